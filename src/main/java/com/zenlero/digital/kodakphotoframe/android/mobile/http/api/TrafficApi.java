/*
 * Retrofit interface for the traffic-exchange endpoints, built by
 * HttpClient.Build.getNewTrafficApi against a plain-http host chosen by language. Each call
 * returns an RxJava 1 Observable that sends the request when subscribed.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.api;

import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface TrafficApi {

    /**
     * new version
     */
    @Headers({"Accept:application/json", "Content-Type:application/json;"})
    @POST("/app-api/api/apiGateWay")
    Observable<Result> newTrafficExchange(@Body
            RequestBody params);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path; the traffic
     * hosts have no path, so it resolves the same as a leading-slash path would.
     */
    @FormUrlEncoded
    @POST("api/spaceCode/activeSpaceCode")
    Observable<Result<String>> trafficExchange(@FieldMap Map<String, String> params);
}
