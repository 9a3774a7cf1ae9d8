/*
 * Builds and sends the photo-frame device requests: binding a device by serial number or random
 * code, unbinding it, fetching its cloud album, uploading photos, videos and music, deleting cloud
 * files and exchanging traffic. Each method gets a typed API from HttpClient.Build, takes an
 * RxJava Observable from it and passes that with the caller's callback to the inherited request or
 * requestFile helper. The upload methods first pack every list item into one multipart body and
 * append the shared sn and userid fields. They then wrap the body in ProgressRequestBody so that
 * progress reaches callBack.onProgress on the main thread. One shared instance is reached through
 * getInstance.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.common.photoframe.bean.CloudFileInfo;
import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.common.photoframe.bean.UploadMusicFile;
import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.bean.UploadVideoFile;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpClient;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.ProgressRequestBody;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.ProgressRequestListener;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;

public class HttpDeviceManager extends HttpManager {
    /**
     * Volatile so that threads reading it outside the lock see the instance built inside the lock
     * fully constructed.
     */
    private static volatile HttpDeviceManager mSingleton = null;

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating one.
     */
    public static HttpDeviceManager getInstance() {
        if (mSingleton == null) {
            synchronized (HttpDeviceManager.class) {
                if (mSingleton == null) {
                    mSingleton = new HttpDeviceManager();
                }
            }
        }
        return mSingleton;
    }
    /**
     * 绑定设备 使用二维码扫码绑定 1 扫描SN 号可直接绑定
     */
    public void bindDeviceSn(String userId,String sn,CallBack<Result<BindPair>> callBack){
        Observable<Result<BindPair>> observable = HttpClient.Build.getBindApi()
                .bindDeviceSn(userId,sn);
        request(observable,callBack);
    }

    /**
     * 通过设备上自带的随机码绑定
     */
    public void bindDeviceCode(String userId ,String randomCode,CallBack<Result<BindPair>> callBack){
        Observable<Result<BindPair>> observable = HttpClient.Build
                .getBindApi().bindDeviceCode(userId,randomCode);
        request(observable,callBack);
    }

    /**
     * 与设备解除绑定
     */
    public void unBindDevice(String userId,String sn ,CallBack<Result<String>> callBack){
        // The result payload is a plain String, unlike the bind calls, which carry a BindPair.
        Observable<Result<String>> observable = HttpClient.Build.getBindApi().unBindDevice(userId,sn);
        request(observable,callBack);
    }

    /**
     * 获取云端相册
     */
    public void getCloudAlbum(String userId, String deviceSn, CallBack<Result<CloudFileInfo>> callBack) {
        Observable<Result<CloudFileInfo>> observable = HttpClient.Build.getFileApi()
                .getCloudAlbum(userId, deviceSn);
        request(observable, callBack);
    }

    /**
     * 上传图片
     * 上传图片要同时上传图片和缩略图，不会单独上传缩率图，也不会单独上传图片
     */
    public Subscription uploadPhotoFile(String userId, String deviceSn, List<UploadPhotoFile> uploadPhotoFileList, FileCallBack<Result<Object>> callBack) {
        Observable<Result<Object>> observable;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        Iterator<UploadPhotoFile> files = uploadPhotoFileList.iterator();
        UploadPhotoFile info;
        // Each item appends four parts in a fixed order (mainFile, previewFile, comment, Type),
        // repeated per item, so two photos give eight parts, plus sn and userid for ten in all; an
        // empty list still sends sn and userid with no files.
        while (files.hasNext()) {
            info = files.next();
            // 设置 mainFile
            String mainFileName = info.getFileName();  //文件名
            File mainFile = info.getFile();         //主文件对象
            // 设置 previewFile
            String previewFileName = info.getThumbnailsName(); //缩略图文件名
            File previewFile = info.getThumbnailFile();    //缩率图
            // Without an explicit name, the main part uses the file's own name on disk.
            if (mainFileName == null) {
                mainFileName = mainFile.getName();
            }
            builder.addFormDataPart("mainFile", mainFileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"), mainFile));
            // The fallback preview name prefixes the thumbnail's own name, so a.jpg becomes
            // Thumbnailsa.jpg.
            if (previewFileName == null) {
                previewFileName = "Thumbnails" + previewFile.getName();
            }
            builder.addFormDataPart("previewFile", previewFileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"), previewFile));
            // 设置 comment 注意comment不能为空
            builder.addFormDataPart("comment", TextUtils.isEmpty(info.getTag()) ? " " : info.getTag());
            // 设置 Type，图片类型
            builder.addFormDataPart("Type", "1");
        }

        // 标示设备，表示传到哪个设备
        builder.addFormDataPart("sn", deviceSn);
        // 标示用户，此处为服务器返回用户唯一标示
        builder.addFormDataPart("userid", userId);
        // Built only after sn and userid are appended, once for the whole batch rather than once
        // per file.
        MultipartBody requestBody = builder.build();
        // The listener forwards only bytesWritten and contentLength (done and byteCount are
        // dropped) and posts them to a Handler on the main looper, so onProgress runs on the UI
        // thread whatever thread writes the body.
        ProgressRequestBody body = new ProgressRequestBody(requestBody, (bytesWritten, contentLength, done, byteCount) -> {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onProgress(bytesWritten, contentLength));
        });
        // The progress-wrapping body is sent rather than requestBody; sending requestBody directly
        // would bypass the listener.
        observable = HttpClient.Build.getFileApi().uploadFile(body);
        // This is the only upload that returns its Subscription from requestFile, so a caller can
        // hold it for the photo upload.
        return requestFile(observable, callBack);
    }


    /**
     * 上传视频
     */
    public void uploadVideoFile(String userId, String deviceSn, List<UploadVideoFile> uploadVideoFileList, FileCallBack<Result<Object>> callBack) {
        Observable<Result<Object>> observable;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        Iterator<UploadVideoFile> files = uploadVideoFileList.iterator();
        UploadVideoFile info;
        // Same part order as the photo upload, but the file names are passed as given, with no
        // fallback to the files' own names.
        while (files.hasNext()) {
            info = files.next();
            // 设置 mainFile
            String mainFileName = info.getFileName();  //文件名
            File mainFile = info.getFile();         //主文件对象
            // 设置 previewFile
            String previewFileName = info.getThumbnailsName(); //缩略图文件名
            File previewFile = info.getThumbnailFile();    //缩率图
            builder.addFormDataPart("mainFile", mainFileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"), mainFile));
            builder.addFormDataPart("previewFile", previewFileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"), previewFile));
            // 设置 comment 注意comment不能为空
            builder.addFormDataPart("comment", TextUtils.isEmpty("comment") ? " " : "comment");
            // 设置 Type，视频类型
            builder.addFormDataPart("Type", "3");
        }

        // 标示设备，表示传到哪个设备
        builder.addFormDataPart("sn", deviceSn);
        // 标示用户，此处为服务器返回用户唯一标示
        builder.addFormDataPart("userid", userId);
        MultipartBody requestBody = builder.build();
        // Same main-thread progress forwarding as the photo upload, written with anonymous
        // classes.
        ProgressRequestBody body = new ProgressRequestBody(requestBody, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done, long byteCount) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onProgress(bytesWritten, contentLength);
                    }
                });

            }
        });
        observable = HttpClient.Build.getFileApi().uploadFile(body);
        // Uses request rather than requestFile and returns nothing, so results reach the caller
        // only through callBack.
        request(observable, callBack);
    }

    /**
     * Uploads music in the same per-item part layout as photos and videos, but each item's
     * previewFile part is a plain text field holding the music info string instead of a thumbnail
     * file, and the body goes to a separate music endpoint.
     */
    public void uploadMusicFile(String userId, String deviceSn, List<UploadMusicFile> uploadMusicFileList, FileCallBack<Result<Object>> callBack) {
        Observable<Result<Object>> observable;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        Iterator<UploadMusicFile> files = uploadMusicFileList.iterator();
        UploadMusicFile info;
        while (files.hasNext()) {
            info = files.next();
            // 设置 mainFile
            String mainFileName = info.getFileName();  //文件名
            File mainFile = info.getFile();         //主文件对象
            // 设置 previewFile
            String musicInfo = info.getInfoStr(); //音乐信息
            //音乐无缩略图
            builder.addFormDataPart("mainFile", mainFileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"), mainFile));
            // The two-argument addFormDataPart adds a text field, not a file part.
            builder.addFormDataPart("previewFile", musicInfo);
            // 设置 comment 注意comment不能为空
            builder.addFormDataPart("comment", TextUtils.isEmpty("comment") ? " " : "comment");
            // 设置 Type，音乐类型
            builder.addFormDataPart("Type", "2");
        }

        // 标示设备，表示传到哪个设备
        builder.addFormDataPart("sn", deviceSn);
        // 标示用户，此处为服务器返回用户唯一标示
        builder.addFormDataPart("userid", userId);
        MultipartBody requestBody = builder.build();
        // Logs the builder and the built body by their toString text before the progress wrapper
        // is made.
        LogUtils.i(builder.toString()+"音乐信息"+requestBody.toString());
        ProgressRequestBody body = new ProgressRequestBody(requestBody, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done, long byteCount) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onProgress(bytesWritten, contentLength);
                    }
                });

            }
        });
        // Music goes to uploadMusicFile, not to the uploadFile endpoint used for photos and
        // videos.
        observable = HttpClient.Build.getFileApi().uploadMusicFile(body);
        request(observable, callBack);
    }

    /**
     * 删除文件 单个删除，
     */
    public void removeFile(CloudFileItemInfo infos, CallBack<Result<String>> cb) {
        // Wraps the single item in a one-element list so that both overloads send the same request
        // shape.
        List<CloudFileItemInfo> arrayList = new ArrayList<>();
        arrayList.add(infos);
        removeFile(arrayList, cb);
    }

    /**
     * 删除指定的多个文件
     */
    public void removeFile(List<CloudFileItemInfo> uploadFileList, CallBack<Result<String>> cb) {
        // idList and typeList are parallel: entry i of each comes from the same item, so id and
        // type pair up by position; an empty input sends two empty lists.
        List<String> idList = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();
        for (CloudFileItemInfo itemInfo : uploadFileList) {
            idList.add(itemInfo.getId());
            typeList.add(itemInfo.getType());
        }
        Observable<Result<String>> observable = HttpClient.Build.getFileApi()
                .removeFile(idList, typeList);
        request(observable, cb);
    }

    /**
     * 调用接口，对设备进行交换流量
     */
    public void newTrafficExchange(RequestBody requestBody, CallBack<Result> callBack) {
        // Takes a body the caller has already built and returns a raw Result, so no field layout
        // or payload type is fixed here.
        Observable<Result> observable = HttpClient.Build.getNewTrafficApi()
                .newTrafficExchange(requestBody);
        request(observable,callBack);
    }
}
