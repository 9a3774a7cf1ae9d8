/*
 * Room DAO over send_history_table: inserts and deletes returned as Completables, a blocking
 * delete of every row, and a per-frame history stream.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.history;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Implemented by the committed SendHistoryDao_Impl.
 */
@Dao
public interface SendHistoryDao {

    @Insert
    Completable insert(HistoryFileInfo historyFileInfo);

    @Delete
    Completable delete(HistoryFileInfo historyFileInfo);

    @Delete
    Completable delete(List<HistoryFileInfo> historyFileInfoList);

    /**
     * Returns void, so it runs on the calling thread at once, and Room rejects it on the main
     * thread.
     */
    @Query("delete from send_history_table")
    void deleteAll();

    /**
     * Each change to send_history_table makes this Observable query again and emit that frame's
     * whole list.
     */
    @Query("select * from send_history_table where device_sn=:deviceSn order by create_time asc")
    Observable<List<HistoryFileInfo>> queryAllSendHistoryInfo(String deviceSn);
}
