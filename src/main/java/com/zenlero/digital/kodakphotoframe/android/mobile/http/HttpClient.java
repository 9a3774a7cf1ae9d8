/*
 * Builds Retrofit service proxies for the app's backend and the OkHttp clients they run on. Each
 * public getter in Build picks a base URL by the app's language, sending Chinese to the ALI or CN
 * constants in HttpConstants and other languages to the AWS, UNCN or plain traffic ones. createApi
 * or createFileApi then wraps that URL in a Retrofit instance with Gson conversion and RxJava 1
 * call adaptation. The general client stamps the stored user token, rewrites Cache-Control and
 * logs form bodies with password values masked. The file client reuses the token and cache
 * interceptor at both levels, skips the body logger and sets its own timeouts and SSL socket
 * factory.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LanguageUtils;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.base.utils.NetworkUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.api.BindApi;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.api.FileApi;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.api.TrafficApi;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.api.UpdateApi;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.api.UserApi;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.glide.module.ProgressInterceptor;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.ALI_TRAFFIC_EXCHANGE_HOST;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.BASE_URL_ALI_1;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.BASE_URL_ALI_5;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.BASE_URL_ALI_FILE;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.BASE_URL_AWS_1;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.BASE_URL_AWS_5;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.BASE_URL_AWS_FILE;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.TRAFFIC_EXCHANGE_HOST;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.UPDATE_VERSION_CN;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.UPDATE_VERSION_UNCN;
import static com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpConstants.UPLOAD_LOG;

/**
 * Holds only static members; the constructor throws, so even reflective instantiation fails, and
 * every entry point lives in the nested Build class.
 */
public class HttpClient {

    /**
     * Holds the last client built by getOkHttpClient; it is overwritten on every call, so each
     * createApi result gets its own freshly built client.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * Stays null until the first getFileOkHttpClient call creates it, and that same instance is
     * returned from then on.
     */
    private static OkHttpClient mFileOkHttpClient;

    private HttpClient() {
        throw new AssertionError();
    }

    public static void uploadFileS3() {

    }

    /**
     * Every getter here builds a new Retrofit proxy on each call, so a caller that wants reuse
     * must keep the returned proxy.
     */
    public static class Build {


        /**
         * Adds the user token header and rewrites Cache-Control depending on network availability.
         */
        private static final Interceptor sRewriteCacheControlInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The user is read from preferences on each request, so a login or logout takes
                // effect on the next call without rebuilding the client.
                UserInfo userInfo = PreferenceUtil.getInstance().getUserInfo();

                // With no user or an empty token the header is still sent, with an empty value,
                // rather than being left out.
                String headerToken = (userInfo != null && !TextUtils.isEmpty(userInfo.userToken))
                        ? userInfo.userToken : "";

                Request request = chain.request();

                // Being offline is only logged here; the request still proceeds, and the branch
                // after proceed decides the response's cache header.
                if (!NetworkUtil.isAvailable(CustomApplication.getInstance().getApplicationContext())) {
                    Logger.e("no network");
                }

                //custom header
                request = request.newBuilder()
                        .header("token", headerToken)
                        .build();

                Response response = chain.proceed(request);
                //online: keep the request's cache policy; offline: allow a cache up to one day old
                if (NetworkUtil.isAvailable(CustomApplication.getInstance().getApplicationContext())) {
                    String cacheControl = request.cacheControl().toString();
                    return response.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {

                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + Constants.CACHE_STALE_SEC)
                            .removeHeader("Pragma")
                            .build();
                }

            }
        };


        /**
         * Logs the request URL together with its decoded body.
         */
        private static final Interceptor sLoggingInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The body is copied into a separate buffer just for logging; chain.proceed below
                // still sends the request's own body.
                final Buffer requestBuffer = new Buffer();
                if (request.body() != null) {
                    request.body().writeTo(requestBuffer);
                } else {
                    // Bodiless requests such as GET log only their URL.
                    Logger.d("LogTAG", "request.body() == null");
                }
                Logger.w(request.url() + (request.body() != null ? "?" + _parseParams(request.body(), requestBuffer) : ""));
                // Because this is registered as a network interceptor, it runs once per network
                // attempt, including retries and redirects, and not for responses served from the
                // cache.
                return chain.proceed(request);
            }
        };


        /**
         * The base URL is fixed when the proxy is built, so a later language change only affects
         * proxies created afterwards.
         */
        public static BindApi getBindApi() {

            if (isCN()) {
                return createApi(BindApi.class, BASE_URL_ALI_1);
            } else {
                return createApi(BindApi.class, BASE_URL_AWS_1);
            }


        }

        public static UpdateApi getUpdateApi() {

            if (isCN()) {
                return createApi(UpdateApi.class, UPDATE_VERSION_CN);
            } else {
                return createApi(UpdateApi.class, UPDATE_VERSION_UNCN);
            }

        }
        /**
         * Only the language code is checked, so zh_CN, zh_TW and any other zh locale give true,
         * while en_US gives false.
         */
        private static boolean isCN(){
            Locale currentLocale = LanguageUtils.getAppContextLanguage();
            String language = currentLocale.getLanguage(); // zh
            if (language.contains("zh")){
                return true;
            }else{
                return false;
            }

        }
        /**
         * Both traffic hosts are plain http, unlike the https bind, user and file hosts.
         */
        public static TrafficApi getNewTrafficApi(){

            if (isCN()) {
                return createApi(TrafficApi.class, ALI_TRAFFIC_EXCHANGE_HOST);
            } else {
                return createApi(TrafficApi.class, TRAFFIC_EXCHANGE_HOST);
            }

        }
        public static UserApi getUserApi() {

            if (isCN()) {
                return createApi(UserApi.class, BASE_URL_ALI_5);
            } else {
                return createApi(UserApi.class, BASE_URL_AWS_5);
            }

        }
        /**
         * upload Log
         */
        public static UserApi getLogApi() {
            // Unlike the other getters, this ignores the language and always uses UPLOAD_LOG on
            // the general client.
            return createApi(UserApi.class, UPLOAD_LOG);
        }

        /**
         * This is the only getter routed through the file client, with its longer connect timeout
         * and its own SSL socket factory.
         */
        public static FileApi getFileApi() {
            if (isCN()) {
                return createFileApi(FileApi.class, BASE_URL_ALI_FILE);
            } else {
                return createFileApi(FileApi.class, BASE_URL_AWS_FILE);
            }
        }


        /**
         * Each call builds a new Retrofit and, through getOkHttpClient, a new OkHttpClient; Gson
         * parses the bodies and the RxJava adapter makes the interface methods return rx
         * Observables.
         */
        private static <T> T createApi(Class<T> tClass, String baseUrl) {

            Retrofit retrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();

            return retrofit.create(tClass);
        }

        /**
         * Matches createApi except for the client, which here is the shared file client.
         */
        private static <T> T createFileApi(Class<T> tClass, String baseUrl) {

            Retrofit retrofit = new Retrofit.Builder()
                    .client(getFileOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();

            return retrofit.create(tClass);
        }

        /**
         * get OkHttp Client
         *
         * @return okhttpclient
         */
        public static OkHttpClient getOkHttpClient() {
            // Application interceptors run in the order added: host, library logger, token and
            // cache, then progress. sLoggingInterceptor is a network interceptor, so it sees the
            // request only after OkHttp has added its own headers, wherever it sits in this list.
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HostInterceptor())
                    .addInterceptor(gethttpLoggingInterceptor())
                    .addInterceptor(sRewriteCacheControlInterceptor)
                    .addNetworkInterceptor(sLoggingInterceptor)
                    .addInterceptor(new ProgressInterceptor())
                    .hostnameVerifier(getHostnameVerifier())
                    .retryOnConnectionFailure(true)
                    .build();
            return mOkHttpClient;

        }

        //Log interceptor
        private static LoggingInterceptor gethttpLoggingInterceptor() {
            // Because loggable(false) switches this logger off, request bodies on the general
            // client reach the log only through sLoggingInterceptor.
            return new LoggingInterceptor.Builder()
                    .loggable(false)
                    .setLevel(Level.BASIC)
                    .log(Log.INFO)
                    .request("request")
                    .response("response")
                    .build();
        }

        public static OkHttpClient getFileOkHttpClient() {
            if (null == mFileOkHttpClient) {
                // The same token and cache interceptor is registered at both levels; header()
                // replaces rather than appends, so the token is still sent once. Connects may take
                // 20 s and reads and writes 10 s each, while the general client keeps OkHttp's
                // defaults.
                mFileOkHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new HostInterceptor())
                        .addInterceptor(gethttpLoggingInterceptor())
                        .addInterceptor(sRewriteCacheControlInterceptor)
                        .addNetworkInterceptor(sRewriteCacheControlInterceptor)
                        .addInterceptor(new ProgressInterceptor())
                        .sslSocketFactory(getSSLSocketFactory())
                        .hostnameVerifier(getHostnameVerifier())
                        .connectTimeout(20000, TimeUnit.MILLISECONDS)
                        .readTimeout(10000, TimeUnit.MILLISECONDS)
                        .writeTimeout(10000, TimeUnit.MILLISECONDS)
                        .retryOnConnectionFailure(true)
                        .build();
            }
            return mFileOkHttpClient;
        }

        /**
         * Returns the top-level "f" value of a JSON request body, so {"f":"login"} gives login;
         * malformed JSON, a missing f or an IO error gives an empty string.
         */
        public static String getPhpFunction(Request request, String func) {
            try {
                final Buffer requestBuffer = new Buffer();

                // The body must not be null, since the resulting NullPointerException is not
                // caught; writing into a fresh buffer leaves the request itself unchanged.
                request.body().writeTo(requestBuffer);
                // This decodes with the platform default charset, which is not necessarily UTF-8.
                String originJson = requestBuffer.readString(Charset.defaultCharset());
                JSONObject     jsonObject = new JSONObject(originJson);
                return jsonObject.getString("f");

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";

        }

        /**
         * Typed bodies other than multipart are masked and then URL-decoded; multipart bodies and
         * untyped ones return the literal text null, so their contents never reach the log.
         */
        private static String _parseParams(RequestBody body, Buffer requestBuffer) throws UnsupportedEncodingException {
            if (body.contentType() != null && !body.contentType().toString().contains("multipart")) {
                // Masking runs on the still-encoded text, so an encoded & or = inside a value
                // cannot split a pair; decoding afterwards turns a%40b into a@b. A malformed
                // escape such as a lone % makes decode throw IllegalArgumentException.
                return URLDecoder.decode(_maskPasswords(requestBuffer.readUtf8()), "UTF-8");
            }
            return "null";
        }

        /**
         * Only a key spelled exactly password is masked; newPassword, or an encoded form of the
         * key, stays visible.
         */
        private static String _maskPasswords(String encoded) {
            // The limit of -1 keeps trailing empty pieces, so a=1& rebuilds as a=1& rather than
            // a=1.
            String[] pairs = encoded.split("&", -1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pairs.length; i++) {
                String pair = pairs[i];
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no = and pairs with an empty key, so password=abc
                // becomes password=*** while a bare password stays as it is.
                if (eq > 0 && "password".equals(pair.substring(0, eq))) {
                    pair = pair.substring(0, eq + 1) + "***";
                }
                // Separators go only between pairs, which restores the original joins.
                if (i > 0) {
                    sb.append('&');
                }
                sb.append(pair);
            }
            return sb.toString();
        }

        public static SSLSocketFactory getSSLSocketFactory() {
            try {

                SSLContext sslContext = SSLContext.getInstance("SSL");
                // null trust managers: the platform's default certificate checks apply
                sslContext.init(null, null, new SecureRandom());

                return sslContext.getSocketFactory();
            } catch (Exception e) {
                // Initialization failures are rethrown unchecked, so they surface when
                // getFileOkHttpClient first builds its client.
                throw new RuntimeException(e);
            }
        }

        /**
         * for https
         */
        private static HostnameVerifier getHostnameVerifier() {
            // The platform default verifier requires the certificate to match the host name in the
            // URL.
            return HttpsURLConnection.getDefaultHostnameVerifier();
        }
    }

}
