/*
 * Opens one Room database holding two entities, with a DAO for each, as a double-checked lazy
 * singleton; DeviceLocalConverters converts column types that Room cannot store directly.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.history.SendHistoryDao;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.local.DeviceLocalConverters;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.local.DeviceLocalDao;

/**
 * The app's Room database: send history and frame regions. Room's builder loads the
 * AppRoomDatabase_Impl beside it.
 */
@Database(entities = {HistoryFileInfo.class, DeviceLocal.class}, version = 1, exportSchema = false)
@TypeConverters({DeviceLocalConverters.class})
public abstract class AppRoomDatabase extends RoomDatabase {

    // volatile, so a thread that sees the field set also sees the fully built database under
    // double-checked locking.
    private static volatile AppRoomDatabase instance;

    public abstract SendHistoryDao sendHistoryDao();

    public abstract DeviceLocalDao deviceDao();

    public static AppRoomDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                // Checked again under the lock, because another thread may have built the database
                // between the first check and taking the lock.
                if (instance == null) {
                    // Version 1 with no migrations given, so changing an entity needs a version
                    // bump and a migration, or Room fails when it opens the database; build()
                    // defers opening the file until first use.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class,
                            "app_room_database").build();
                }
            }
        }
        return instance;
    }
}
