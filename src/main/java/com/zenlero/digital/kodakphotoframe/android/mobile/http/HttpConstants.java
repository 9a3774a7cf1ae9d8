/*
 * Holds the fixed server base URLs that HttpClient.Build turns into Retrofit services. Most
 * services have a pair, and HttpClient picks between them by whether the app language is Chinese;
 * the log endpoint has a single URL.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http;

public class HttpConstants {

    /**
     * These are used when the language is not Chinese: _1 by getBindApi, _5 by getUserApi and
     * _FILE by getFileApi.
     */
    public static final String BASE_URL_AWS_1 = "https://intl.frame-api.example:9871";
    public static final String BASE_URL_AWS_5 = "https://intl.frame-api.example:9875";
    public static final String BASE_URL_AWS_FILE = "https://intl.frame-api.example:9873";


    /**
     * These are the Chinese-language counterparts of the three URLs above, chosen by the same
     * getters.
     */
    public static final String BASE_URL_ALI_1 = "https://cn.frame-api.example:9871";
    public static final String BASE_URL_ALI_5 = "https://cn.frame-api.example:9875";
    public static final String BASE_URL_ALI_FILE = "https://cn.frame-api.example:9873";

    /**
     * getNewTrafficApi uses this plain-http host for non-Chinese languages.
     */
    public static final String TRAFFIC_EXCHANGE_HOST = "http://intl.frame-api.example:9989";
    public static final String ALI_TRAFFIC_EXCHANGE_HOST = "http://traffic.frame-api.example:9989";
    public static final String TRAFFIC_EXCHANGE_AWS = "https://photo.frame-api.example:9887";

    /**
     * The trailing slash lets Retrofit append the relative path of UserApi.uploadErrorMsg to this
     * URL.
     */
    public static final String UPLOAD_LOG = "http://app.frame-api.example/"; //raise log

    public static final String UPDATE_VERSION_UNCN = "http://notice-intl.frame-api.example:9979"; //update version

    public static final String UPDATE_VERSION_CN = "http://notice-cn.frame-api.example:9979"; //update version

    public static final String UPLOAD_IMG = "http://192.168.110.210:9970/api/v2/resource/pre/url";
}
