package com.pelravio.ui.view.listener;

/**
 * Gets the address of an image once it is known.
 */
public interface OnImageDownloadStatus {
    void onImageDownloaded(String imagePath);
}
