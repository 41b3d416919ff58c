package com.pelravio.model.display;

/**
 * A report as the new report details layout shows it (data-binding variable "report").
 */
public class DisplayReport {
}
