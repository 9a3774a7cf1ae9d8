/*
 * Built by TMediaData.readPhotoAlbums from the first, newest row of its bucket, counted up by
 * addCount once per image row, then shown by PhotoAlbumSelectAdapter. It is Parcelable so an album
 * can be put into an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image bucket (folder) of the MediaStore: its name, newest image as cover, and image count.
 */
public class PhotoAlbumInfo implements Parcelable {
    private String bucketName;
    private String coverData;
    /**
     * Starts at 0 and grows only through addCount; the loader calls addCount for the first row
     * too, so a bucket with one image shows 1.
     */
    private int count;

    public PhotoAlbumInfo(String bucketName, String coverData) {
        this.bucketName = bucketName;
        this.coverData = coverData;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: name, cover, count.
     */
    protected PhotoAlbumInfo(Parcel in) {
        bucketName = in.readString();
        coverData = in.readString();
        count = in.readInt();
    }

    public static final Creator<PhotoAlbumInfo> CREATOR = new Creator<PhotoAlbumInfo>() {
        @Override
        public PhotoAlbumInfo createFromParcel(Parcel in) {
            return new PhotoAlbumInfo(in);
        }

        @Override
        public PhotoAlbumInfo[] newArray(int size) {
            return new PhotoAlbumInfo[size];
        }
    };

    public String getBucketName() {
        return bucketName;
    }

    public String getCoverData() {
        return coverData;
    }

    public int getCount() {
        return count;
    }

    public void addCount() {
        count++;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketName);
        dest.writeString(coverData);
        dest.writeInt(count);
    }
}
