/*
 * Retrofit declarations for binding a frame to a user by SN or by the code the frame shows, and
 * for unbinding it. Each is a form-encoded POST whose reply arrives as a Result.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.api;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * These methods return RxJava 1 Observables, unlike the RxJava 2 types the DAOs use.
 */
public interface BindApi {
    /**
     * bind by the frame's SN (its QR code)
     */
    @FormUrlEncoded
    @POST("/api/bind/sn")
    Observable<Result<BindPair>> bindDeviceSn(
            @Field("user_id") String userId,
            @Field("device_sn") String sn);

    /**
     * bind by the code the frame shows
     */
    @FormUrlEncoded
    @POST("/api/bind/code")
    Observable<Result<BindPair>> bindDeviceCode(
            @Field("user_id") String userId,
            @Field("random_code") String randomCode);

    /**
     * The frame is named by SN together with the user id; the obj of the reply is a String.
     */
    @FormUrlEncoded
    @POST("/api/unbind")
    Observable<Result<String>> unBindDevice(
            @Field("user_id") String userId,
            @Field("device_sn") String sn);
}
