/*
 * Asks an update server for the latest app version and, when it is newer, shows a dialog,
 * downloads the APK and installs it. One lazily created instance keeps the last parsed response
 * and the dialog. checkUpdate fills both, and update reads both, so update must run only after a
 * check has found a newer version. Download progress is sent to the dialog, which is dismissed
 * when the download completes or fails.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.bean.UpdateInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.UpdateDialog;
import com.google.gson.Gson;
import com.qiuguo.download.DownloadManager;
import com.qiuguo.download.DownloadService;
import com.qiuguo.download.OkHttpClientManager;

import java.io.File;

public class UpdateUtil {
    private static UpdateUtil updateUtil;
    private UpdateInfo updateInfo;
    private UpdateDialog updateDialog;
    private UpdateUtil (){

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized UpdateUtil getInstance() {
        if (updateUtil == null) {
            updateUtil = new UpdateUtil();
        }
        return updateUtil;
    }

    public void checkUpdate(Context mContext){
        OkHttpClientManager.getAsyn("http://app.update-server.example/v1/version/app/bwjbsw", new OkHttpClientManager.OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // Replaces any earlier result, because the download callbacks read this shared
                // field.
                updateInfo = gson.fromJson(response.toString(), UpdateInfo.class);

                // A non-zero code is treated as a server error, and its message is shown as a
                // toast.
                if (updateInfo.code != 0){
                    com.blankj.utilcode.util.ToastUtils.showShort(updateInfo.message);
                }else {
                    int versionCode = AppUtils.getAppVersionCode();
                    // Only a strictly higher server version counts: server 12 against installed 12
                    // shows nothing.
                    if (updateInfo.data.versionCode > versionCode){
                        updateDialog = new UpdateDialog(mContext);
                        // Clicking the dialog's action switches its view for the update type and
                        // starts the download.
                        updateDialog.setClickLisener(() -> {
                            updateDialog.setVisiable(updateInfo.data.updateType);
                            update(mContext);
                        });
                        // Type 1 starts downloading at once, and the dialog is still shown below
                        // so progress is visible.
                        if (updateInfo.data.updateType == 1){//直接开始下载更新
                            updateDialog.setVisiable(updateInfo.data.updateType);
                            update(mContext);
                        }
                        updateDialog.show();
                    }
                }
            }

            @Override
            public void onFail(String err) {
                // Uses this package's ToastUtils, unlike the fully qualified one above.
                ToastUtils.showShortToast(err);
            }
        });
    }


    private void update(Context mContext){
        String s = updateInfo.data.downloadUrl;
        // Takes the text after the last "/", e.g. ".../app.apk" gives "app.apk". With no slash,
        // lastIndexOf returns -1 and the whole URL is used.
        String fileName = s.substring(s.lastIndexOf("/") + 1, s.length());
        DownloadService.deleteOrUpdate();
        DownloadManager.getInstance().downLoadApk(mContext, fileName,
                updateInfo.data.downloadUrl, new DownloadManager.ProgressCallback() {
                    @Override
                    public void startDownload() {

                    }

                    @Override
                    public void progress(int progress) {
                        updateDialog.setProgress(progress);
                    }

                    @Override
                    public void complete(File apkFile, String filePath, String name) {
                        // Dismisses the dialog before handing the file to the system installer.
                        if (updateDialog!=null)updateDialog.dismiss();
                        AppUtils.installApp(apkFile);
                    }

                    @Override
                    public void fail(String err) {
                        ToastUtils.showShortToast(err);
                        if (updateDialog!=null)updateDialog.dismiss();
                    }
                });
    }
}
