/*
 * Makes plain OkHttp calls through one shared client that carries HostInterceptor. The two methods
 * send a JSON POST and a raw file PUT. Both enqueue their call and report the outcome through the
 * same OnResponseListener.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.manager;

import android.os.Handler;
import android.os.Looper;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.HostInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp calls outside Retrofit. postAsyn answers on OkHttp's thread (the crash report
 * posts it while the main thread may be gone) with the reply's text; postAsynImg answers on the
 * main thread with the HTTP status as a String.
 */
public class OkHttpClientManager {

    /**
     * One client for the whole process, so both methods share its connection pool and the host
     * redirect.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HostInterceptor())
            .build();

    public interface OnResponseListener {
        void onSuccess(Object object);

        void onFail(String msg);
    }

    /**
     * The JSON goes as a UTF-8 body. A transport failure reports the exception's text; a non-2xx
     * reply reports its status and body, for example "500 " followed by the reply text.
     */
    public static void postAsyn(String url, String json, OnResponseListener listener) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so a failing reply still carries its
                // text. Reading it all also closes the response.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    listener.onSuccess(body);
                } else {
                    listener.onFail(response.code() + " " + body);
                }
            }
        });
    }

    /**
     * Puts the file to a pre-signed address.
     */
    public static void postAsynImg(String url, List<UploadPhotoFile> files, File file, OnResponseListener listener) {
        // A handler over the main looper, so both outcomes reach the listener on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        // The file is sent as the raw body of an HTTP PUT with type application/octet-stream.
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFail(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed without reading it, since only the status is passed on.
                // Every status, including error codes, reaches onSuccess, so the listener has to
                // check the code itself.
                response.close();
                main.post(() -> listener.onSuccess(String.valueOf(response.code())));
            }
        });
    }
}
