package com.pelravio.model;

/**
 * The cloud functions' answer: whether the notification went out.
 */
public class ResponseCloudObserver {

    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
