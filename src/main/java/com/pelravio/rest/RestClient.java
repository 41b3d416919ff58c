package com.pelravio.rest;

import com.pelravio.rest.service.ApiServiceV2;
import com.pelravio.rest.service.ChatApiService;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The app's Retrofit clients: the REST API, the chat media API and the cloud-functions API, all on
 * the app's server. The address comes from the "pelravio.server" system property (default: this
 * machine, port 8089); setBaseUrl points the clients elsewhere. Calls run on the io scheduler, and
 * every failure reaches the subscriber as a ServerErrorException.
 */
public class RestClient {

    private static String sBaseUrl = System.getProperty("pelravio.server", "http://127.0.0.1:8089/");
    private static Retrofit sRetrofit;
    private static ApiServiceV2 sApi;
    private static ChatApiService sChatApi;

    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        sRetrofit = null;
        sApi = null;
        sChatApi = null;
    }

    private static Retrofit getRetrofit() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new ServerErrorCallAdapterFactory())
                    .build();
        }
        return sRetrofit;
    }

    public static synchronized ApiServiceV2 getAPI() {
        if (sApi == null) {
            sApi = getRetrofit().create(ApiServiceV2.class);
        }
        return sApi;
    }

    /**
     * The cloud functions (e.g. notificationCaller-api) are calls of the same API on the same
     * server.
     */
    public static ApiServiceV2 getCloudFunctionsApi() {
        return getAPI();
    }

    public static synchronized ChatApiService getChatAPI() {
        if (sChatApi == null) {
            sChatApi = getRetrofit().create(ChatApiService.class);
        }
        return sChatApi;
    }

    /**
     * RxJava's adapter, with each failure wrapped in a ServerErrorException.
     */
    private static class ServerErrorCallAdapterFactory extends CallAdapter.Factory {

        private final RxJavaCallAdapterFactory mRxFactory = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<Object, ?> rxAdapter = (CallAdapter<Object, ?>) mRxFactory.get(returnType, annotations, retrofit);
            if (rxAdapter == null || getRawType(returnType) != Observable.class) {
                return rxAdapter;
            }
            return new CallAdapter<Object, Observable<?>>() {
                @Override
                public Type responseType() {
                    return rxAdapter.responseType();
                }

                @Override
                public Observable<?> adapt(Call<Object> call) {
                    return ((Observable<?>) rxAdapter.adapt(call))
                            .onErrorResumeNext(e -> Observable.error(new ServerErrorException(e)));
                }
            };
        }
    }
}
