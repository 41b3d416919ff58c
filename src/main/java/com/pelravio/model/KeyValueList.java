package com.pelravio.model;

/**
 * The server's answer to the connect call (/app/ws/user/connect).
 */
public class KeyValueList {
}
