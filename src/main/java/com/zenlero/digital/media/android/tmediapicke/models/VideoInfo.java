/*
 * Filled by TMediaData.readVideos, one object per MediaStore video row, newest first, and passed
 * between components as a Parcelable. The id, path and duration are set once in the constructor.
 * They are written to and read from a Parcel in the same order, id, data, duration, so changing
 * one side alone would shift the fields.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of the MediaStore: its _ID (for its content Uri), file path and duration in ms.
 */
public class VideoInfo implements Parcelable {
    private String id;
    private String data;
    private long duration;

    public VideoInfo(String id, String data, long duration) {
        this.id = id;
        this.data = data;
        this.duration = duration;
    }

    /**
     * Must read in exactly the order writeToParcel writes; the String, String, long sequence is
     * what keeps duration from being read as text.
     */
    protected VideoInfo(Parcel in) {
        id = in.readString();
        data = in.readString();
        duration = in.readLong();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(data);
        dest.writeLong(duration);
    }
}
