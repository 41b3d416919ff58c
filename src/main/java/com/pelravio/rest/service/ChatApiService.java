package com.pelravio.rest.service;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * Uploads of chat media: the request's body fields and the file as a multipart part.
 */
public interface ChatApiService {

    @Multipart
    @POST("chat/mobile/image")
    Observable<ResponseBody> sendImageMessage(@PartMap Map<String, RequestBody> body, @Part MultipartBody.Part file);

    @Multipart
    @POST("chat/mobile/audio")
    Observable<ResponseBody> sendAudioMessage(@PartMap Map<String, RequestBody> body, @Part MultipartBody.Part file);
}
