package com.pelravio.model;

/**
 * The server's answer to a municipal report (/app/ws/municipalReport).
 */
public class MunicipalReport {
}
