package com.pelravio.util;

import com.pelravio.PelraVioApplication;

import java.io.File;

/**
 * Where downloaded media is kept on the device.
 */
public class MediaCacheManager {

    /**
     * The cache file of a chat audio message: its file name, or else the last part of its url.
     */
    public static File getFileForChatAudio(String url, String fileName) {
        String name = fileName == null || fileName.isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : fileName;
        File dir = new File(PelraVioApplication.getAppContext().getCacheDir(), "chat_audio");
        dir.mkdirs();
        return new File(dir, name);
    }
}
