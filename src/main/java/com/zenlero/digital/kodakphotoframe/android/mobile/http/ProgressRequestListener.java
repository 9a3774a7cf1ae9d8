package com.zenlero.digital.kodakphotoframe.android.mobile.http;

/**
 * Told of every chunk of a request body written out.
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done, long byteCount);
}
