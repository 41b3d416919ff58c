package com.pelravio.scanner.model;

/**
 * The room shown by the scanner main screen (data-binding variable "room").
 */
public class RoomModel {
}
