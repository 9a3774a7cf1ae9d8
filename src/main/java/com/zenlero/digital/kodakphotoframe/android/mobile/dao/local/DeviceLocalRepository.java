/*
 * Wraps the device locale data access object from the shared AppRoomDatabase and hands each
 * Observable or Completable it returns to a helper inherited from Repository.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.local;

import android.app.Application;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.AppRoomDatabase;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.Repository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class DeviceLocalRepository extends Repository {

    private DeviceLocalDao deviceLocalDao;

    public DeviceLocalRepository(Application application) {
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        // deviceDao supplies the DeviceLocalDao that every method in this class uses.
        this.deviceLocalDao = db.deviceDao();

    }

    public void insert(DeviceLocal deviceLocal) {
        Completable completable = deviceLocalDao.insert(deviceLocal);
        // Passes true and a null callback to the inherited completable helper, so callers learn
        // nothing of the result.
        completable(completable,true,null);
    }

    public void queryAll(ObservableCallBack<List<DeviceLocal>> callBack) {
        Observable<List<DeviceLocal>> observable = deviceLocalDao.queryAll();
        // Unlike the other repository queries, this one goes through observableIOThread.
        observableIOThread(observable,  callBack);
    }

    public void delete(String sn, CompletableCallBack callBack) {
        // Deletes by sn through deleteBySn, not through a DeviceLocal object.
        Completable completable = deviceLocalDao.deleteBySn(sn);
        completableUiThread(completable,callBack);
    }
}
