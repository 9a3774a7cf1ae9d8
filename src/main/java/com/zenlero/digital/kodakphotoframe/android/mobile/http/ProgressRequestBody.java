/*
 * Wraps another RequestBody, passing its content type and length through unchanged. While OkHttp
 * writes the body, a forwarding sink counts each chunk and reports the running total to the
 * listener.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends the wrapped body unchanged and reports the bytes written so far to the listener.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once, before writing. If the wrapped body reports -1 for an unknown
        // length, the done flag never becomes true.
        long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counting follows the delegate's write, so a write that throws reports nothing
                // for that chunk. Example: a 1000-byte body passing as chunks of 600 and 400
                // reports (600, 1000, false, 600), then (1000, 1000, true, 400).
                super.write(source, byteCount);
                bytesWritten += byteCount;
                progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength, byteCount);
            }
        });
        requestBody.writeTo(bufferedSink);
        // The flush pushes whatever remains in the wrapping buffer through the counting sink.
        // Without it the last chunk, and with it the done report, could never arrive.
        bufferedSink.flush();
    }
}
