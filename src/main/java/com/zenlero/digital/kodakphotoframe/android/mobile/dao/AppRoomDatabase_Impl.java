/*
 * Sets up the app's Room database at schema version 1. On first creation it makes both tables and
 * Room's master table, and stores the identity hash there. On every open it keeps the database
 * handle and starts the invalidation tracker over send_history_table and device_local_table, so
 * the DAOs' observable queries emit again after writes to either table. clearAllTables empties
 * both tables in one transaction. Each DAO accessor builds one DAO over this database on first
 * call and returns that same instance afterwards.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.history.SendHistoryDao;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.history.SendHistoryDao_Impl;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.local.DeviceLocalDao;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.local.DeviceLocalDao_Impl;

/**
 * What Room's compiler would generate for AppRoomDatabase (no annotation processor runs here):
 * the tables of HistoryFileInfo and DeviceLocal as the *Dao_Impl classes read and write them, the
 * invalidation tracker over both, and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Cached DAO. It is volatile so that the unlocked first check in sendHistoryDao sees a fully
  // built object that another thread published.
  private volatile SendHistoryDao _sendHistoryDao;

  private volatile DeviceLocalDao _deviceLocalDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version 1 and the identity hash given below must match what the master table stores.
    // RoomOpenHelper compares them on open to detect a schema that differs from these statements.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must match what the DAO implementations read
        // and write. AUTOINCREMENT keeps ids of deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `send_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_sn` TEXT, `create_time` INTEGER NOT NULL, `thumbnails_path` TEXT, `type` INTEGER NOT NULL, `title` TEXT, `tag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_local_table` (`sn` TEXT NOT NULL, `local` TEXT, PRIMARY KEY(`sn`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes the same identity hash that RoomOpenHelper receives below, so later opens accept
        // this schema.
        _db.execSQL(RoomMasterTable.createInsertQuery("ba7e0892921184578cba80a5732f1127"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `send_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_local_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class gets the opened database before the tracker is initialised on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "ba7e0892921184578cba80a5732f1127");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables named here notify observers; a query over a table left out here would not
    // re-emit after writes.
    return new InvalidationTracker(this, "send_history_table", "device_local_table");
  }

  @Override
  public void clearAllTables() {
    // The base class rejects this call on the main thread. Both deletes run in one transaction, so
    // either both tables end up empty or neither changes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `send_history_table`");
      _db.execSQL("DELETE FROM `device_local_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public SendHistoryDao sendHistoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each building one.
    if (_sendHistoryDao != null) {
      return _sendHistoryDao;
    }
    synchronized (this) {
      if (_sendHistoryDao == null) {
        _sendHistoryDao = new SendHistoryDao_Impl(this);
      }
      return _sendHistoryDao;
    }
  }

  @Override
  public DeviceLocalDao deviceDao() {
    if (_deviceLocalDao != null) {
      return _deviceLocalDao;
    }
    synchronized (this) {
      if (_deviceLocalDao == null) {
        _deviceLocalDao = new DeviceLocalDao_Impl(this);
      }
      return _deviceLocalDao;
    }
  }
}
