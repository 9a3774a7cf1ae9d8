/*
 * Room entity mapping a frame's SN to the Locale chosen for it, one row per SN in
 * device_local_table.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Locale;

/**
 * The region chosen for a frame, by its SN. The locale is stored as JSON (DeviceLocalConverters).
 */
@Entity(tableName = "device_local_table")
public class DeviceLocal {

    /**
     * The SN is the primary key, so an insert with REPLACE for an existing SN overwrites that
     * frame's earlier region.
     */
    @PrimaryKey
    @NonNull
    private String sn;

    @ColumnInfo(name = "local")
    private Locale locale;

    public DeviceLocal() {
    }

    @Ignore
    public DeviceLocal(@NonNull String sn, Locale locale) {
        this.sn = sn;
        this.locale = locale;
    }

    @NonNull
    public String getSn() {
        return sn;
    }

    public void setSn(@NonNull String sn) {
        this.sn = sn;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
