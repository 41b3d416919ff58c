package com.pelravio.model;

/**
 * The server's answer to a phone registration (/app/register/phone).
 */
public class Registration {
}
