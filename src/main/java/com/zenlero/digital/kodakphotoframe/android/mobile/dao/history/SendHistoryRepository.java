/*
 * Wraps the send history data access object taken from the shared AppRoomDatabase. Each Observable
 * or Completable it returns is passed, with the caller's callback, to helper methods inherited
 * from Repository.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.history;

import android.app.Application;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.AppRoomDatabase;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.Repository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;

import io.reactivex.Observable;

import java.util.List;

public class SendHistoryRepository extends Repository {

    private SendHistoryDao sendHistoryDao;

    public SendHistoryRepository(Application application) {
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        this.sendHistoryDao = db.sendHistoryDao();
    }

    public void getAllSendHistoryInfo(String sn, ObservableCallBack<List<HistoryFileInfo>> callBack) {
        // This Observable emits again on each change to send_history_table, not just once.
        Observable<List<HistoryFileInfo>> observable = sendHistoryDao.queryAllSendHistoryInfo(sn);
        observableUiThread(observable, callBack);
    }

    public void insert(HistoryFileInfo historyFileInfo) {
        // Unlike the delete methods, insert takes no callback and passes true and null to the
        // helper.
        completable(sendHistoryDao.insert(historyFileInfo),true,null);
    }

    public void delete(HistoryFileInfo historyFileInfo, CompletableCallBack callBack) {
        completableUiThread(sendHistoryDao.delete(historyFileInfo),callBack);
    }
    public void deleteList(List<HistoryFileInfo>  historyFileInfoList, CompletableCallBack callBack) {
        completableUiThread(sendHistoryDao.delete(historyFileInfoList),callBack);
    }
}
