/*
 * Implements the device_local_table data access interface, where each row links an sn string to a
 * Locale stored as text through DeviceLocalConverters. insert, delete and deleteBySn return
 * Completables that run their write in a transaction only when subscribed, while deleteAll runs
 * immediately on the calling thread. queryAll and queryDeviceInfoBySn return Observables that
 * rerun their select whenever device_local_table changes. Writes and reads convert the local
 * column through the same converter instance, so both directions must agree on one string format.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.local;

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

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceLocalDao_Impl implements DeviceLocalDao {
  private final RoomDatabase __db;

  private final DeviceLocalConverters __deviceLocalConverters = new DeviceLocalConverters();

  private final EntityInsertionAdapter<DeviceLocal> __insertionAdapterOfDeviceLocal;

  private final EntityDeletionOrUpdateAdapter<DeviceLocal> __deletionAdapterOfDeviceLocal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySn;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceLocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLocal = new EntityInsertionAdapter<DeviceLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a conflict on a unique or primary key deletes the old row and writes
        // this one in its place instead of failing.
        return "INSERT OR REPLACE INTO `device_local_table` (`sn`,`local`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLocal value) {
        if (value.getSn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSn());
        }
        // The Locale is converted to a string by objectToString before binding, and a null result
        // is bound as NULL.
        final String _tmp;
        _tmp = __deviceLocalConverters.objectToString(value.getLocale());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDeviceLocal = new EntityDeletionOrUpdateAdapter<DeviceLocal>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on sn alone, so every row carrying the given entity's sn is removed.
        return "DELETE FROM `device_local_table` WHERE `sn` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLocal value) {
        if (value.getSn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSn());
        }
      }
    };
    // Runs the same delete as the entity adapter, but from a bare sn string, so callers need no
    // DeviceLocal object.
    this.__preparedStmtOfDeleteBySn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device_local_table where sn=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device_local_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final DeviceLocal deviceLocal) {
    // Deferred until subscribed, and each subscription runs the insert again in its own
    // transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceLocal.insert(deviceLocal);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final DeviceLocal deviceInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose sn is null binds NULL, which matches no row, so nothing is deleted.
          __deletionAdapterOfDeviceLocal.handle(deviceInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteBySn(final String deviceSn) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound inside call, so each subscription binds its
        // own sn. It is released in finally even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySn.acquire();
        int _argIndex = 1;
        if (deviceSn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceSn);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBySn.release(_stmt);
        }
      }
    });
  }

  // Runs at once and blocks the caller; unlike deleteBySn, it is not wrapped in a Completable.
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<DeviceLocal>> queryAll() {
    final String _sql = "select `device_local_table`.`sn` AS `sn`, `device_local_table`.`local` AS `local` from device_local_table";
    // Zero argument slots because this select has no placeholders, and the rows come back in no
    // stated order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"device_local_table"}, new Callable<List<DeviceLocal>>() {
      @Override
      public List<DeviceLocal> call() throws Exception {
        // Runs again after every change to device_local_table and builds a new list each time, so
        // an empty table yields an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final List<DeviceLocal> _result = new ArrayList<DeviceLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceLocal _item;
            _item = new DeviceLocal();
            _item.setSn(_cursor.getString(_cursorIndexOfSn));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocale);
            // The stored text goes back through stringToObject, the inverse of the objectToString
            // used when binding.
            _item.setLocale(__deviceLocalConverters.stringToObject(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<DeviceLocal> queryDeviceInfoBySn(final String deviceSn) {
    final String _sql = "select `device_local_table`.`sn` AS `sn`, `device_local_table`.`local` AS `local` from device_local_table where sn=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSn == null) {
      // A null deviceSn binds NULL, which matches no row under SQL equality.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSn);
    }
    return RxRoom.createObservable(__db, false, new String[]{"device_local_table"}, new Callable<DeviceLocal>() {
      @Override
      public DeviceLocal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final DeviceLocal _result;
          // Only the first matching row is read, and any further rows with the same sn are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new DeviceLocal();
            _result.setSn(_cursor.getString(_cursorIndexOfSn));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLocale);
            _result.setLocale(__deviceLocalConverters.stringToObject(_tmp));
          } else {
            // With no matching row, the callable returns null instead of a DeviceLocal.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only once this callable is garbage collected, because every
        // rerun reuses the same bound statement.
        _statement.release();
      }
    });
  }
}
