package com.zenlero.digital.kodakphotoframe.android.mobile.uitls.glide.module;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Download progress hook of the HTTP clients. Nothing in the app registers a progress listener,
 * so responses pass through unchanged.
 */
public class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
