package com.pelravio.model;

import java.util.List;

/**
 * The server's answer to the connect call (/app/ws/user/connect): the user's session settings as
 * key/value pairs.
 */
public class KeyValueList {

    private List<KeyValueData> Data;

    public List<KeyValueData> getData() {
        return Data;
    }
}
