/*
 * Retrofit interface for the version-notice query built by HttpClient.Build.getUpdateApi; all six
 * arguments become query parameters, and Gson maps the reply onto UpdateVersionInfo.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.api;

import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.UpdateVersionInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UpdateApi {

    @GET("/api/news/getWithNum")
    Observable<UpdateVersionInfo> updateVersion(@Query("startNum") int startNum, @Query("endNum") int endNum, @Query("platform") int platform, @Query("type") int type, @Query("sortKey") String sortKey, @Query("sortStyle") String sortStyle);
}
