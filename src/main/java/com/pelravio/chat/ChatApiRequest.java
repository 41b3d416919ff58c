/*
 * Collects the parts of a multipart upload. Each text field becomes a text/plain part, and the
 * file becomes an octet-stream form part that carries the file's own name. Both adders return the
 * request, so calls can chain.
 */
package com.pelravio.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A multipart upload to the chat API: text fields for the body and one file part.
 */
public class ChatApiRequest {

    /**
     * Keyed by field name, so adding the same name twice keeps only the last value.
     */
    private final Map<String, RequestBody> body = new HashMap<>();
    private MultipartBody.Part file;

    public ChatApiRequest addBodyParam(String name, String value) {
        body.put(name, RequestBody.create(MediaType.parse("text/plain"), value));
        return this;
    }

    /**
     * Only one file part is kept, so a second call replaces the first.
     */
    public ChatApiRequest addFile(String name, File file) {
        this.file = MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public Map<String, RequestBody> getBody() {
        return body;
    }

    public MultipartBody.Part getFile() {
        return file;
    }
}
