package com.zenlero.digital.kodakphotoframe.android.mobile.http.api;

import com.zenlero.digital.common.photoframe.bean.CloudFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FileApi {
    /**
     * the frame's cloud album
     */
    @GET("/api/file/album")
    Observable<Result<CloudFileInfo>> getCloudAlbum(
            @Query("userid") String userId,
            @Query("sn") String deviceSn);

    /**
     * photos and videos (multipart: mainFile, previewFile, comment, Type per file; sn, userid)
     */
    @POST("/api/file/upload")
    Observable<Result<Object>> uploadFile(@Body RequestBody body);

    /**
     * songs (previewFile holds the song's info text)
     */
    @POST("/api/file/uploadMusic")
    Observable<Result<Object>> uploadMusicFile(@Body RequestBody body);

    /**
     * id[i] and type[i] name one file
     */
    @FormUrlEncoded
    @POST("/api/file/remove")
    Observable<Result<String>> removeFile(
            @Field("id") List<String> idList,
            @Field("type") List<Integer> typeList);
}
