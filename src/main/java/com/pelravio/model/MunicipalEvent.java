package com.pelravio.model;

/**
 * A municipal event (data-binding variable "municipalEvent").
 */
public class MunicipalEvent {
}
