/*
 * Prepares photo and video files and sends them to a frame device. Progress and outcome go both to
 * the attached view and to an optional SetUploadFile listener. Photos are recompressed to WebP on
 * an IO thread and posted in one request, and its Subscription is kept for unSubscribe. A second
 * photo path asks a server for one put URL per file and sends each file separately, counting
 * completions in a shared field. Videos are compressed one by one, and their single request starts
 * only after every compression callback has fired. Successful uploads are recorded in the
 * send-history repository.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.constant.MemoryConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.bean.UploadVideoFile;
import com.zenlero.digital.common.photoframe.provider.ContextManager;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.OkHttpClientManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.manager.RxScheduler;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.CompressorUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Utils;
import com.zenlero.smallfunction.videoedit.util.VideoCompressorUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Results reach two receivers: mMvpView from BasePresenter, checked for null before each use, and
 * the optional setUploadFile listener; either may be absent, and the upload callbacks still run
 * when both are.
 */
public class UploadFilePresenter extends BasePresenter<UploadPhotoContract.View> implements UploadPhotoContract.Presenter {
    /**
     * Set only by uploadPhotoFile, after its compression loop has finished on the IO thread, so an
     * unSubscribe call before that point finds null or the previous request and does not stop the
     * new one.
     */
    private Subscription subscription;
    /**
     * Optional extra receiver; null means only the view is told. In both photo paths, history
     * saving is tied to this listener's success branch.
     */
    private SetUploadFile setUploadFile;

    /**
     * Callback for receivers other than the view; uploading gets a whole percent, 0 to 100 while
     * progress stays within total.
     */
    public interface SetUploadFile {
        void uploading(int progress);

        void uploadSuccess();

        void uploadFail(String msg);
    }

    /**
     * Returns at once, because compression and the request start on an IO thread. The list is
     * changed in place: each entry's file, name and thumbnail are replaced before sending, and the
     * history rows use those new names.
     */
    @Override
    public void uploadPhotoFile(String deviceSN, String userId, List<UploadPhotoFile> files) {


        RxScheduler.doOnIOThread(() -> {

            // Compressed copies are written to the app's external Pictures directory under their
            // new WebP names.
            String absolutePath = ContextManager.get().getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

            // WEBP_LOSSY exists only from API 30 (R), where plain WEBP is deprecated; older
            // devices use WEBP.
            Bitmap.CompressFormat compressFormat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP;

            for (UploadPhotoFile photoFile : files) {
                String absoluteFilePath = photoFile.getFile().getAbsolutePath();
                File compressionPhotoFile = new File(absoluteFilePath);
                boolean isCompress = true;
                String fileName = photoFile.getFileName();
                // The base name is the text before the first dot: 'IMG_7.HEIC' gives 'IMG_7.webp',
                // and 'a.b.jpg' gives 'a.webp'.
                String[] split = fileName.split("\\.");
                String newName = split[0] + ".webp";
                String thumbnailFilePath = absolutePath + File.separator + newName;
                // Files that CompressorUtils reports as iOS formats are converted whatever their
                // size; other files only when they are at least MemoryConstants.MB long, so a 900
                // KB JPEG is sent untouched under its own name.
                if (CompressorUtils.isIOSFormat(fileName)) {
                    try {
                        // Passes 1920 and 1280 as size bounds and quality 95; if it throws, the
                        // assignment never happens and compressionPhotoFile still points at the
                        // original file.
                        compressionPhotoFile = CompressorUtils.compressImage(compressionPhotoFile, 1920, 1280, compressFormat, 95, thumbnailFilePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        isCompress = false;
                    }
                } else {
                    if (compressionPhotoFile.length() >= MemoryConstants.MB) {
                        try {
                            compressionPhotoFile = CompressorUtils.compressImage(compressionPhotoFile, 1920, 1280, compressFormat, 95, thumbnailFilePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            isCompress = false;
                        }
                    } else {
                        isCompress = false;
                    }
                }
                // With no compressed copy, the entry keeps its original name, matching the
                // original file that is sent.
                if (!isCompress) {
                    newName = fileName;
                }

                // The same file serves as both the upload body and the thumbnail, as the existing
                // comment notes, so saveUploadFile later records this path.
                photoFile.setFile(compressionPhotoFile);
                photoFile.setFileName(newName);
                //将图片文件也作为缩略图
                photoFile.setThumbnailFile(compressionPhotoFile);
                photoFile.setThumbnailsName(newName);
            }


            // Runs on the IO thread; the returned Subscription replaces any earlier one.
            subscription = HttpDeviceManager.getInstance().uploadPhotoFile(userId, deviceSN, files, new HttpManager.FileCallBack<Result<Object>>() {
                @Override
                public void onProgress(long progress, long total) {
                    if (setUploadFile != null) {
                        // progress * 100 / total uses long arithmetic, so 512 of 2048 bytes gives
                        // 25; a total of zero would throw ArithmeticException.
                        setUploadFile.uploading((int) (progress * 100 / total));
                    }
                    if (mMvpView == null) {
                        return;
                    }
                    mMvpView.uploadFileProgress((int) (progress * 100 / total));
                }

                @Override
                public void onSuccess(Result<Object> objectResult) {
                    if (setUploadFile != null) {
                        // Code "215" selects the text_frame_space_no message, and any other
                        // failure code gets the generic upload-failed text; the view branch below
                        // uses the same mapping.
                        if (objectResult.isSuccess()) {
                            setUploadFile.uploadSuccess();
                            saveUploadFile(files, deviceSN);
                        } else if (objectResult.getCode().equals("215")) {
                            setUploadFile.uploadFail(CustomApplication.getInstance().getString(R.string.text_frame_space_no));
                        } else {
                            setUploadFile.uploadFail(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                        }
                    }
                    if (mMvpView == null) {
                        return;
                    }
                    // Unlike the listener branch, the view branch passes over a null result
                    // without telling the view anything.
                    if (objectResult != null) {
                        if (objectResult.isSuccess()) {
                            mMvpView.uploadFileSuccess();
                            // the listener's branch above has saved them already
                            if (setUploadFile == null) {
                                saveUploadFile(files, deviceSN);
                            }
                        } else if (objectResult.getCode().equals("215")) {
                            mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_frame_space_no));
                        } else {
                            mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Every transport error maps to the network-error text for both receivers,
                    // whatever the exception.
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                    if (setUploadFile != null) {
                        setUploadFile.uploadFail(CustomApplication.getInstance().getString(R.string.text_network_error));
                    }
                    if (mMvpView == null) {
                        return;
                    }
                    mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_network_error));
                }
            });

        });
    }

    /**
     * Cancels only the request started by uploadPhotoFile; the S3 and video uploads keep no handle
     * here and run to their end.
     */
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    private Handler mHandler = new Handler();
    //计数用
    int number = 0;

    /**
     * Two-phase upload: one POST asks for a put URL per file, then each file is sent to its own
     * URL. Unlike uploadPhotoFile, it does no compression and builds the request on the caller's
     * thread.
     */
    @Override
    public void uploadPhotoFileS3(String deviceSN, String userId, List<UploadPhotoFile> files) {
        //处理多个path
        JSONArray jsonArray = new JSONArray();
        number = 0;
        try {
            for (UploadPhotoFile photoFile : files) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("comment", "");
                // Only each file's name is sent at this step; fileSize is always 0 and the other
                // fields are fixed values.
                jsonObject.put("fileName", Utils.getFileName(photoFile.getFile().getAbsolutePath()));
                jsonObject.put("fileSize", 0);
                jsonObject.put("type", "1");
                jsonObject.put("previewString", "1");
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Body shape: {"urls":[...one object per file, in list order...], "userId":...,
            // "sn":..., "brand":...}.
            JSONObject jsonObjectS3 = new JSONObject();
            jsonObjectS3.put("urls", jsonArray);
            jsonObjectS3.put("userId", userId);
            jsonObjectS3.put("sn", deviceSN);
            jsonObjectS3.put("brand", "koda");
            LogUtils.d("---", jsonObjectS3.toString());
            OkHttpClientManager.postAsyn("http://203.0.113.10:9970/api/v2/resource/pre/url", jsonObjectS3.toString(), new OkHttpClientManager.OnResponseListener() {
                @Override
                public void onSuccess(Object object) {
                    Gson gson = new Gson();
                    // Gson parses obj into generic structures, so the URL list arrives as an
                    // ArrayList of LinkedTreeMap rather than a typed bean.
                    Result result = gson.fromJson(object.toString(), Result.class);
                    if (result.isSuccess()) {
                        ArrayList obj = (ArrayList) result.getObj();
                        int total= files.size();
                        // Entry i of the reply is paired with files.get(i), so the server must
                        // return at least as many entries as there are files, in the same order;
                        // fewer would throw IndexOutOfBoundsException.
                        for (int i = 0; i < files.size(); i++) {
                            LinkedTreeMap urlLinkedTreeMap = (LinkedTreeMap) obj.get(i);
                            String putPreUrl = (String) urlLinkedTreeMap.get("putPreUrl");
                            String resource = (String) urlLinkedTreeMap.get("resource");

                            final UploadPhotoFile uploadPhotoFile = files.get(i);
                            // 上传图片
                            OkHttpClientManager.postAsynImg(putPreUrl, files, uploadPhotoFile.getFile(), new OkHttpClientManager.OnResponseListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    // The response is read as a status code string; only 200
                                    // counts, and anything else goes to onFail with that string as
                                    // its message. A non-numeric string would throw
                                    // NumberFormatException from Integer.valueOf.
                                    if (Integer.valueOf((String) object) == 200) {
                                        number++;
                                        Log.d("---", "上传成功");
                                        if (mMvpView != null) {
                                            // Integer percent of finished files: with total 4, the
                                            // third success gives 300 / 4 = 75.
                                            int progress = number * 100 / total;
                                            Log.d("---", "" + progress);
                                            mMvpView.uploadFileProgress(progress);
                                        }
                                        // Success is reported once, when the last file lands. If
                                        // any file fails, number never reaches total, so success
                                        // is never reported and each failing file sends its own
                                        // failure.
                                        if(number==total) {
                                            if (setUploadFile != null) {
                                                setUploadFile.uploadSuccess();
                                                // History is saved here only when a listener is set;
                                                // with just a view, this path writes no history.
                                                saveUploadFile(files, deviceSN);
                                            }

                                            if (mMvpView == null) {
                                                return;
                                            }
                                            mMvpView.uploadFileSuccess();
                                        }
                                    } else {
                                        onFail((String) object);
                                    }
                                }

                                @Override
                                public void onFail(String msg) {
                                    // Reached both for transport errors and for non-200 codes, and
                                    // reports the same network-error text either way.
                                    Log.d("---", msg);
                                    if (setUploadFile != null) {
                                        setUploadFile.uploadFail(CustomApplication.getInstance().getString(R.string.text_network_error));
                                    }
                                    if (mMvpView == null) {
                                        return;
                                    }
                                    mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_network_error));
                                }
                            });
                        }


                    } else {
                        // The pre-URL server returned a failure result, so no file was sent.
                        if (setUploadFile != null) {
                            setUploadFile.uploadFail(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                        }
                        if (mMvpView != null) {
                            mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                        }
                    }

                }

                @Override
                public void onFail(String msg) {
                    LogUtils.d(msg);
                    if (setUploadFile != null) {
                        setUploadFile.uploadFail(CustomApplication.getInstance().getString(R.string.text_network_error));
                    }
                    if (mMvpView == null) {
                        return;
                    }
                    mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_network_error));
                }
            });
        } catch (Exception e) {
            // An exception while building the body or starting the request is only printed;
            // neither receiver is told.
            e.printStackTrace();
        }


    }


    /**
     * On an IO thread, shrinks each thumbnail synchronously and starts one asynchronous
     * compression per video; the compression callbacks edit the list in place.
     */
    @Override
    public void uploadVideoFile(String deviceSN, String userId, List<UploadVideoFile> files) {
        RxScheduler.doOnIOThread(() -> {
            // the list is sent once, when every video's compression has ended
            AtomicInteger compressed = new AtomicInteger();
            for (UploadVideoFile videoFile : files) {
                File thumbnailFile = videoFile.getThumbnailFile();

                File compressionThumbnailFile = CompressorUtils.compressionThumbnail(thumbnailFile);
                videoFile.setThumbnailFile(compressionThumbnailFile);

                String absoluteFilePath = videoFile.getFile().getAbsolutePath();
                String videoFileName = videoFile.getFileName();
                File cropFile = new File(absoluteFilePath);

                // Source videos are queued for deletion after the upload ends. The queues are
                // fields, so they also collect files from any other call still in flight.
                cropVideoList.add(cropFile);

                String[] split = videoFileName.split("\\.");
                String newName = split[0];
                // Removing the file name from the path leaves its directory: '/x/clip.mov' named
                // 'clip.mov' gives '/x/', so the output is '/x/compress_clip.mp4'.
                String videoOutputPath = absoluteFilePath.replace(videoFileName, "");
                String compressVideoFileName = "compress_" + newName + ".mp4";
                String compressVideoFilePath = videoOutputPath + compressVideoFileName;

                //压缩视频
                File compressFile = new File(compressVideoFilePath);
                compressVideoList.add(compressFile);
                VideoCompressorUtils.compressVideo(absoluteFilePath, compressVideoFilePath, new VideoCompressorUtils.CompressorListener() {
                    @Override
                    public void onSuccess() {
                        Log.d("zoro", "Compression successful.");
                        // The compressed file replaces the original only on success; after a
                        // failure, the original path and name are uploaded.
                        videoFile.setFile(compressFile);
                        videoFile.setFileName(compressVideoFileName);

                        // With 3 videos, the third callback to finish, success or failure, brings
                        // the count to 3 and starts the upload; an empty list never starts one.
                        if (compressed.incrementAndGet() == files.size()) {
                            uploadVideoFiles(deviceSN, userId, files);
                        }
                    }

                    @Override
                    public void onFailure() {
                        Log.e("zoro", "Compression failed.");
                        if (compressed.incrementAndGet() == files.size()) {
                            uploadVideoFiles(deviceSN, userId, files);
                        }
                    }
                });
            }

        });
    }


    /**
     * Sends the prepared videos in one request. Unlike the photo path, it never tells the
     * SetUploadFile listener and keeps no Subscription.
     */
    private void uploadVideoFiles(String deviceSN, String userId, List<UploadVideoFile> files) {
        HttpDeviceManager.getInstance().uploadVideoFile(userId, deviceSN, files, new HttpManager.FileCallBack<Result<Object>>() {
            @Override
            public void onProgress(long progress, long total) {
                if (mMvpView == null) {
                    return;
                }

                mMvpView.uploadFileProgress((int) (progress * 100 / total));
            }

            @Override
            public void onSuccess(Result<Object> objectResult) {
                LogUtils.i("长传成功" + GsonUtil.gsonString(objectResult.getObj()));
                // Without a view, the temporary and source files are still deleted, but no history
                // is saved.
                if (mMvpView == null) {
                    deleteCropVideoList();
                    deleteCompressVideoList();
                    return;
                }

                if (objectResult != null) {
                    if (objectResult.isSuccess()) {
                        mMvpView.uploadFileSuccess();
                        // All rows of one upload share a single timestamp. Type 2 is used for
                        // videos here (1 for photos, 3 for music), and the thumbnail path is the
                        // compressed thumbnail set earlier.
                        long nowMills = System.currentTimeMillis();
                        for (UploadVideoFile file : files) {
                            HistoryFileInfo info = new HistoryFileInfo();
                            info.setDeviceSn(deviceSN);
                            info.setCreateTime(nowMills);
                            info.setTitle(file.getFileName());
                            info.setType(2);
                            info.setThumbnailsPath(file.getThumbnailFile().getPath());
                            RepositoryManager.getInstance().getSendHistoryRepository().insert(info);
                        }
                    } else if (objectResult.getCode().equals("215")) {
                        mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_frame_space_no));
                    } else {
                        mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_upload_failed));
                    }

                    // Deletion follows every non-null result, failed or not; a null result leaves
                    // the files and queues in place.
                    deleteCropVideoList();
                    deleteCompressVideoList();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("上传失败");
                if (mMvpView == null) {
                    deleteCropVideoList();
                    deleteCompressVideoList();
                    return;
                }

                mMvpView.uploadFileFailure(CustomApplication.getInstance().getString(R.string.text_network_error));

                deleteCropVideoList();
                deleteCompressVideoList();
            }
        });
    }

    private List<File> cropVideoList = new ArrayList<>();
    private List<File> compressVideoList = new ArrayList<>();

    /**
     * Deletes the source video files queued in uploadVideoFile, skipping any already gone, then
     * empties the queue.
     */
    private void deleteCropVideoList() {
        for (File file : cropVideoList) {
            if (file.exists()) {
                file.delete();
            }
        }
        cropVideoList.clear();
    }


    /**
     * Does the same for the compressed outputs; an output whose compression failed may not exist
     * and is skipped.
     */
    private void deleteCompressVideoList() {
        for (File file : compressVideoList) {
            if (file.exists()) {
                file.delete();
            }
        }
        compressVideoList.clear();
    }

    /**
     * Writes one type-1 history row per photo, all with one timestamp, using the name and
     * thumbnail each entry holds at that moment; after uploadPhotoFile, that is the WebP name,
     * such as 'IMG_7.webp', when a copy was made.
     */
    private void saveUploadFile(List<UploadPhotoFile> files, String deviceSN) {
        long nowMills = TimeUtils.getNowMills();
        for (UploadPhotoFile photoFile : files) {
            HistoryFileInfo info = new HistoryFileInfo();
            info.setDeviceSn(deviceSN);
            info.setCreateTime(nowMills);
            info.setTitle(photoFile.getFileName());
            info.setType(1);
            info.setThumbnailsPath(photoFile.getThumbnailFile().getPath());
            info.setTag(photoFile.getTag());
            RepositoryManager.getInstance().getSendHistoryRepository().insert(info);
        }
    }

    /**
     * Callbacks read the field when they fire, so a new listener also receives events from uploads
     * already running.
     */
    public void setUploadFile(SetUploadFile setUploadFile) {
        this.setUploadFile = setUploadFile;
    }

}
