package com.pelravio.util;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance.
 */
public class GsonHelper {

    public static final Gson gson = new Gson();
}
