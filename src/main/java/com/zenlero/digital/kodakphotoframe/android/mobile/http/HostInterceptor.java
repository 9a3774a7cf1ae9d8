package com.zenlero.digital.kodakphotoframe.android.mobile.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The setting that points the app at a cloud service on this machine: with the system property
 * cloud.host set (e.g. -Dcloud.host=127.0.0.1:9870) every request goes over plain http to that
 * host and port, whatever address the code names; without it the given addresses stay.
 */
public class HostInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String host = System.getProperty("cloud.host");
        if (host == null || host.isEmpty()) {
            return chain.proceed(chain.request());
        }
        HttpUrl local = HttpUrl.get("http://" + host + "/");
        HttpUrl url = chain.request().url().newBuilder()
                .scheme("http").host(local.host()).port(local.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
