package com.pelravio.rest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The failure of a REST call. An HTTP error status carries the server's message, read from the
 * error body {"error": "..."}; any other failure (network, parsing) is kept as the cause with no
 * message.
 */
public class ServerErrorException extends RuntimeException {

    private final boolean mHttpError;
    private final String mError;

    public ServerErrorException(Throwable cause) {
        super(cause.getMessage(), cause);
        mHttpError = cause instanceof HttpException;
        mError = mHttpError ? readError(((HttpException) cause).response()) : null;
    }

    private static String readError(Response<?> response) {
        try {
            JsonObject body = new Gson().fromJson(response.errorBody().string(), JsonObject.class);
            return body.has("error") && !body.get("error").isJsonNull() ? body.get("error").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isHttpError() {
        return mHttpError;
    }

    public String getError() {
        return mError;
    }
}
