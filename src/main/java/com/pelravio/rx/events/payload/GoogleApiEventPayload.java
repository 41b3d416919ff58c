package com.pelravio.rx.events.payload;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Data of the GoogleApiManager's connected event (7000): the connected client.
 */
public class GoogleApiEventPayload {

    private final GoogleApiClient client;

    public GoogleApiEventPayload(GoogleApiClient client) {
        this.client = client;
    }

    public GoogleApiClient getClient() {
        return client;
    }
}
