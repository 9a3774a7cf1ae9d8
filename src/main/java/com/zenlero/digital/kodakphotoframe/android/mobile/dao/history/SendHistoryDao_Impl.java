/*
 * Implements the send history data access interface against the Room table send_history_table. The
 * constructor builds three reusable statement holders on the one RoomDatabase: an insert adapter,
 * a delete-by-id adapter and a delete-all statement. insert and both delete methods return
 * Completables that write inside a transaction only once subscribed, while deleteAll runs at once
 * on the calling thread. queryAllSendHistoryInfo returns an Observable that reruns its select
 * whenever send_history_table changes.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SendHistoryDao_Impl implements SendHistoryDao {
  // Every adapter and statement here is bound to this database, and it opens and closes each
  // transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryFileInfo> __insertionAdapterOfHistoryFileInfo;

  private final EntityDeletionOrUpdateAdapter<HistoryFileInfo> __deletionAdapterOfHistoryFileInfo;

  // Lets the compiled delete statement be reused between calls; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SendHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryFileInfo = new EntityInsertionAdapter<HistoryFileInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so a record whose id is still 0 does not
        // write 0 as its id. OR ABORT makes a constraint conflict fail the statement with an
        // error.
        return "INSERT OR ABORT INTO `send_history_table` (`id`,`device_sn`,`create_time`,`thumbnails_path`,`type`,`title`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryFileInfo value) {
        stmt.bindLong(1, value.id);
        if (value.deviceSn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceSn);
        }
        stmt.bindLong(3, value.createTime);
        if (value.thumbnailsPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbnailsPath);
        }
        stmt.bindLong(5, value.type);
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTag());
        }
      }
    };
    this.__deletionAdapterOfHistoryFileInfo = new EntityDeletionOrUpdateAdapter<HistoryFileInfo>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; handle binds the given record's id and ignores its other
        // fields.
        return "DELETE FROM `send_history_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryFileInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from send_history_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final HistoryFileInfo historyFileInfo) {
    // fromCallable defers the work: nothing touches the database until the Completable is
    // subscribed, and each subscription runs the insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistoryFileInfo.insert(historyFileInfo);
          // Marking success before endTransaction is what commits. If insert throws, this line is
          // skipped, endTransaction rolls back and the Completable ends with that error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final HistoryFileInfo historyFileInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHistoryFileInfo.handle(historyFileInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<HistoryFileInfo> historyFileInfoList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes each list item inside this one transaction, so if any delete
          // throws, the whole batch rolls back.
          __deletionAdapterOfHistoryFileInfo.handleMultiple(historyFileInfoList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs straight away on the calling thread and blocks it until the table is emptied; it returns
  // nothing to subscribe to.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back for the next call even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<HistoryFileInfo>> queryAllSendHistoryInfo(final String deviceSn) {
    final String _sql = "select `send_history_table`.`id` AS `id`, `send_history_table`.`device_sn` AS `device_sn`, `send_history_table`.`create_time` AS `create_time`, `send_history_table`.`thumbnails_path` AS `thumbnails_path`, `send_history_table`.`type` AS `type`, `send_history_table`.`title` AS `title`, `send_history_table`.`tag` AS `tag` from send_history_table where device_sn=? order by create_time asc";
    // Pooled query with one argument slot. The device_sn value is bound here once and reused by
    // every rerun of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceSn binds NULL, and device_sn = NULL is never true in SQL, so the result is then
    // an empty list.
    if (deviceSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSn);
    }
    // The Observable emits the current rows first, then reruns call whenever Room reports a change
    // to send_history_table. The false argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"send_history_table"}, new Callable<List<HistoryFileInfo>>() {
      @Override
      public List<HistoryFileInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfThumbnailsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails_path");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          // Rows arrive in ascending create_time order. With no matching row the loop never runs,
          // and an empty list, not null, is returned.
          final List<HistoryFileInfo> _result = new ArrayList<HistoryFileInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryFileInfo _item;
            _item = new HistoryFileInfo();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.deviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.thumbnailsPath = _cursor.getString(_cursorIndexOfThumbnailsPath);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setTag(_cursor.getString(_cursorIndexOfTag));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, because every
        // rerun needs the same bound statement.
        _statement.release();
      }
    });
  }
}
