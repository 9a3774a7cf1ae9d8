/*
 * Room entity for one row of send_history_table. A row records the frame a file was sent to, the
 * send time, the thumbnail path, the media type, the title and the tag. Room maps the public
 * fields directly and the private ones through their getter and setter pairs.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One file sent to a frame. Files sent together share their createTime. type: 1 photo, 2 video,
 * 3 music.
 */
@Entity(tableName = "send_history_table")
public class HistoryFileInfo {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "device_sn")
    public String deviceSn;

    /**
     * Stored as INTEGER NOT NULL. queryAllSendHistoryInfo orders by it ascending, so the oldest
     * sends come first.
     */
    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "thumbnails_path")
    public String thumbnailsPath;

    /**
     * INTEGER NOT NULL, so a type that was never set is stored as 0.
     */
    public int type;

    /**
     * Private, so Room maps it through getTitle and setTitle; renaming either accessor breaks the
     * mapping.
     */
    private String title;

    private String tag;

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getThumbnailsPath() {
        return thumbnailsPath;
    }

    public void setThumbnailsPath(String thumbnailsPath) {
        this.thumbnailsPath = thumbnailsPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
