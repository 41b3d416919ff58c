package com.pelravio.model;

/**
 * A municipality shown by the municipal screen (data-binding variable "city").
 */
public class CityData {
}
