/*
 * Retrofit interface for account actions: registration, email captcha, login, password reset,
 * profile queries and edits, avatar upload and error-log upload. getUserApi builds it on a base
 * URL chosen by language, while getLogApi builds the same interface on UPLOAD_LOG, so the proxy
 * used decides which host a method reaches. Form fields named password are masked as *** in the
 * body log written by HttpClient's network interceptor. A multipart avatar body is logged as null
 * instead of its content.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.api;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface UserApi {
    /**
     * register
     */
    @FormUrlEncoded
    @POST("/api/users/add")
    Observable<Result<UserInfo>> registerUser(
            @FieldMap Map<String, String> params);

    /**
     * send email captcha
     */
    @FormUrlEncoded
    @POST("/api/emailCaptcha")
    Observable<Result<String>> emailCaptcha(
            @Field("emailAddress") String userName);

    /**
     * The check posts the address under the key email, whereas emailCaptcha above sends it as
     * emailAddress.
     */
    @FormUrlEncoded
    @POST("/api/emailCaptcha/check")
    Observable<Result<String>> emailCaptchaCheck(
            @Field("email") String mail,
            @Field("captchaCode") String captchaCode);

    /**
     * Both login methods post to the same path and differ only in whether the identifier is sent
     * as email or cellNumber.
     */
    @FormUrlEncoded
    @POST("/api/users/checkLogin")
    Observable<Result<UserInfo>> loginByEmail(
            @Field("email") String mail,
            @Field("password") String pwd);

    @FormUrlEncoded
    @POST("/api/users/checkLogin")
    Observable<Result<UserInfo>> loginByCellNumber(
            @Field("cellNumber") String phone,
            @Field("password") String pwd);

    /**
     * Password resets use PUT with form fields, and because the new password goes under password,
     * the request log shows it as ***.
     */
    @FormUrlEncoded
    @PUT("/api/users/password/byEmail")
    Observable<Result<String>> resetPassByEmail(
            @Field("email") String mail,
            @Field("password") String newPwd);

    /**
     * mobile phone number
     */
    @FormUrlEncoded
    @PUT("/api/users/password/byCellNumber")
    Observable<Result<String>> resetPassByCellNumber(
            @Field("cellNumber") String phone,
            @Field("password") String newPwd);

    /**
     * The id fills the path, which keeps its trailing slash; Retrofit URL-encodes the value, so an
     * id containing / cannot add path segments.
     */
    @GET("/api/user/{id}/")
    Observable<Result<UserInfo>> queryUserInfo(
            @Path("id") String userId);

    /**
     * modify
     */
    @FormUrlEncoded
    @PUT("/api/users/")
    Observable<Result<String>> updateUserInfo(
            @Field("username") String userName,
            @Field("icon") String icon,
            @Field("cellModel") String cellModel,
            @Field("region") String region,
            @Field("password") String pwd,
            @Field("jpushId") String jpushId,
            @Field("id") String userId);

    /**
     * modify
     */
    @FormUrlEncoded
    @PUT("/api/users/update")
    Observable<Result<String>> updateUserInfo(
            @FieldMap Map<String, String> params);

    /**
     * upload avatar
     */
    @POST("api/user/uploadIcon")
    Observable<Result<UserInfo>> uploadAvatar(
            @Body RequestBody file);

    /**
     * APP upload error log
     */
    @FormUrlEncoded
    @POST("v1/common/logs/android/koda")
    Observable<Result> uploadErrorMsg(
            @Field("errorMsg") String errorMsg);
}
