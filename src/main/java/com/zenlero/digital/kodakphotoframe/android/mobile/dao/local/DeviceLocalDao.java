/*
 * Room DAO over device_local_table, keyed by SN, with Completable writes, a blocking delete of
 * every row, and observable queries for all rows or for one SN.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Implemented by the committed DeviceLocalDao_Impl.
 */
@Dao
public interface DeviceLocalDao {

    /**
     * REPLACE turns insert into an upsert: a row with the same sn is replaced instead of failing
     * on the key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(DeviceLocal deviceLocal);

    @Delete
    Completable delete(DeviceLocal deviceInfo);

    @Query("delete from device_local_table where sn=:deviceSn")
    Completable deleteBySn(String deviceSn);

    /**
     * Returns void, so it runs immediately on the calling thread, and Room rejects it on the main
     * thread.
     */
    @Query("delete from device_local_table")
    void deleteAll();

    @Query("select * from device_local_table")
    Observable<List<DeviceLocal>> queryAll();

    /**
     * Queries again after each change to device_local_table and emits that SN's row.
     */
    @Query("select * from device_local_table where sn=:deviceSn")
    Observable<DeviceLocal> queryDeviceInfoBySn(String deviceSn);
}
