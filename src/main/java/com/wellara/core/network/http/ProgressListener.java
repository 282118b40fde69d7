package com.wellara.core.network.http;

/**
 * Follows one upload: its start, the bytes written so far, and its end or failure.
 */
public interface ProgressListener {
    void onStart();

    void onProgress(long totalSize, long currentSize);

    void onFinished();

    void onFailure(int errorCode, String message);
}
