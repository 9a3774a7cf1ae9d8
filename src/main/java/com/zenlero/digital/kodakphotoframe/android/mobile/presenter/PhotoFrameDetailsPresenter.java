/*
 * Loads two sets of data for one device: its cloud album from the server and its local send
 * history from the repository. The album's picture, video and music lists are merged into one list
 * in that order, and each item gets a display name before the view sees it. Send history is
 * grouped by creation time on an IO thread, then sorted and delivered on the UI thread. A counter
 * field lets only the newest history delivery reach the view. Deleting history entries reports
 * success or failure back to the view.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.presenter;

import com.zenlero.digital.common.photoframe.bean.CloudFileInfo;
import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.CollectionUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.Repository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.manager.RxScheduler;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.PhotoFrameDetailsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoFrameDetailsPresenter extends BasePresenter<PhotoFrameDetailsContract.View> implements PhotoFrameDetailsContract.Presenter {
    /**
     * Counts onResult deliveries from the history query. Each grouping task keeps the value it
     * started with and is dropped on the UI thread if a later delivery has moved the counter on.
     */
    private int historyEmission;

    @Override
    public void getCloudAlbum(String deviceSN, String userId) {
        // The manager takes userId first and deviceSN second, the reverse of this method's
        // parameter order.
        HttpDeviceManager.getInstance().getCloudAlbum(userId, deviceSN, new HttpManager.CallBack<Result<CloudFileInfo>>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.i("请求失败" + e.getMessage());
                if (mMvpView == null)
                    return;
                mMvpView.getCloudFileFailure(e);
            }

            @Override
            public void onSuccess(Result<CloudFileInfo> objectResult) {
                if (mMvpView == null)
                    return;
                // Pictures come first, then videos, then music. Lists that CollectionUtils.isEmpty
                // reports as empty add nothing, so an album with no music yields only pictures and
                // videos.
                List<CloudFileItemInfo> list = new ArrayList<>();
                LogUtils.i("请求成功", GsonUtil.gsonString(objectResult.getObj()));
                if (!CollectionUtils.isEmpty(objectResult.getObj().getPicture())) {
                    list.addAll(objectResult.getObj().getPicture());
                }
                if (!CollectionUtils.isEmpty(objectResult.getObj().getVideo())) {
                    list.addAll(objectResult.getObj().getVideo());
                }
                if (!CollectionUtils.isEmpty(objectResult.getObj().getMusic())) {
                    list.addAll(objectResult.getObj().getMusic());
                }
                // The display name is the text after the last "/" up to the last "." after it:
                // ".../albums/beach.jpg" becomes "beach", ".../albums/notes" stays "notes".
                for (CloudFileItemInfo info : list) {
                    String address = info.getResourceAddress();
                    // A dot only ends the name when it comes after the last slash, so
                    // ".../v1.2/notes" gives "notes" and does not stop at the directory's dot.
                    // With no slash at all the name starts at index 0, so "a.jpg" gives "a".
                    int end = address.lastIndexOf(".") > address.lastIndexOf("/") ? address.lastIndexOf(".") : address.length();
                    info.setFileName(address.substring(address.lastIndexOf("/") + 1, end));
                }

                // The names are set on the item objects taken from the response, and those same
                // objects are handed to the view.
                mMvpView.getCloudFileSuccess(list);
            }

        });
    }

    @Override
    public void deleteSendHistory(List<HistoryFileInfo> historyFileInfoList) {
        // The repository reports completion without a value, so the view gets only a success or
        // failure signal.
        RepositoryManager.getInstance().getSendHistoryRepository().deleteList(historyFileInfoList, new Repository.CompletableCallBack() {
            @Override
            public void onError(Throwable e) {
                LogUtils.i("删除失败" + e.getMessage());
                if (mMvpView != null) {
                    mMvpView.deleteSendHistoryFailure();
                }
            }

            @Override
            public void onComplete() {
                LogUtils.i("删除成功");
                if (mMvpView != null) {
                    mMvpView.deleteSendHistorySuccess();
                }
            }
        });
    }

    @Override
    public void getSendHistory(String deviceSN) {
        // Each onResult call is treated as a fresh delivery and starts its own grouping task.
        RepositoryManager.getInstance().getSendHistoryRepository().getAllSendHistoryInfo(deviceSN, new Repository.ObservableCallBack<List<HistoryFileInfo>>() {
            @Override
            public void onError(Throwable e) {
                if (mMvpView != null) {
                    mMvpView.getSendHistoryFailure(e);
                }
            }

            @Override
            public void onResult(List<HistoryFileInfo> historyFileInfoList) {
                if (mMvpView != null) {
                    // Each change is grouped on its own IO thread; only the newest is delivered.
                    int emission = ++historyEmission;
                    // The captured emission is compared again in doOnUIThread. For example, with
                    // deliveries 1 and 2, if task 1 finishes after task 2, historyEmission is
                    // already 2, so task 1's groups are discarded.
                    RxScheduler.doTask(new RxScheduler.Task<List<SendHistoryInfo>>() {
                        @Override
                        public List<SendHistoryInfo> doOnIOThread() {
                            // Group the history files by their creation time
                            Map<Long, SendHistoryInfo> infoMap = new HashMap<>();
                            for (HistoryFileInfo info : historyFileInfoList) {
                                // The key is the creation time, so only files with exactly equal
                                // times share a group. Within a group, files keep their input order.
                                if (infoMap.containsKey(info.getCreateTime())) {
                                    infoMap.get(info.getCreateTime()).getUploadFileInfoList().add(info);
                                } else {
                                    // A new group starts with this file. For example, create times
                                    // 100, 100, 200 give a group of two at 100 and a group of one
                                    // at 200.
                                    SendHistoryInfo sendHistoryInfo = new SendHistoryInfo(info.getCreateTime(), new ArrayList<>());
                                    sendHistoryInfo.getUploadFileInfoList().add(info);
                                    infoMap.put(info.getCreateTime(), sendHistoryInfo);
                                }
                            }

                            // The order here follows HashMap iteration, which is unspecified; the
                            // sort before delivery sets the final order.
                            return new ArrayList<>(infoMap.values());
                        }

                        @Override
                        public void doOnUIThread(List<SendHistoryInfo> result) {
                            if (mMvpView != null && emission == historyEmission) {
                                // The sort uses SendHistoryInfo's own Comparable ordering, and it
                                // runs only for the result that will actually be shown.
                                Collections.sort(result);
                                mMvpView.getSendHistorySuccess(result);
                            }
                        }
                    });

                }
            }
        });
    }
}
