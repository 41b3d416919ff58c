package com.pelravio.model;

/**
 * The cloud functions' answer: whether the notification went out.
 */
public class ResponseCloudObserver {

    private Boolean Success;

    public Boolean getSuccess() {
        return Success;
    }
}
