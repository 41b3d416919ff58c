/*
 * Resolves media for reports and chat as Rx observables that do their blocking work on the io
 * scheduler. getImageURL passes any path starting with "http" straight through, and otherwise
 * blocks on Firebase Storage for the download URL of folder/path. getAudioFileForChat downloads
 * the url with a shared OkHttp client and streams the body into the file MediaCacheManager picks
 * for it, then emits that file.
 */
package com.pelravio.firebase;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.pelravio.util.MediaCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Report and chat media: an image's address (a web address as it is, otherwise the file stored
 * under Firebase Storage's <folder>/<path>), and chat audio downloaded once into the cache folder.
 */
public class FireStorage {

    /**
     * One client is shared by all instances, so every download reuses the same connection pool.
     */
    private static final OkHttpClient sHttp = new OkHttpClient();

    public Observable<String> getImageURL(String folder, String path) {
        if (path.startsWith("http")) {
            return Observable.just(path);
        }
        return Observable.fromCallable(() -> {
            // Tasks.await blocks the calling thread until the task finishes and throws if it
            // fails, which is why the work runs on Schedulers.io; the exception reaches the
            // subscriber as onError.
            Uri uri = Tasks.await(FirebaseStorage.getInstance().getReference().child(folder).child(path).getDownloadUrl());
            return uri.toString();
        }).subscribeOn(Schedulers.io());
    }

    public Observable<File> getAudioFileForChat(String url, String fileName) {
        return Observable.fromCallable(() -> {
            File file = MediaCacheManager.getFileForChatAudio(url, fileName);
            try (Response response = sHttp.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an IOException that reaches the subscriber as
                    // onError, e.g. "Download failed: 404".
                    throw new java.io.IOException("Download failed: " + response.code());
                }
                // The output stream is opened only after a successful response, so an HTTP error
                // neither creates nor truncates the file.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return file;
        }).subscribeOn(Schedulers.io());
    }
}
