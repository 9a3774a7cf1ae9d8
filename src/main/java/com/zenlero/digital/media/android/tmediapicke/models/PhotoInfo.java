package com.zenlero.digital.media.android.tmediapicke.models;

/**
 * One image of the MediaStore.
 */
public class PhotoInfo {
    private String data;
    private String thumbnailsData;

    public PhotoInfo(String data) {
        this.data = data;
        // MediaStore keeps no thumbnail files since Android 10: the image is its own thumbnail.
        this.thumbnailsData = data;
    }

    public String getData() {
        return data;
    }

    public String getThumbnailsData() {
        return thumbnailsData;
    }
}
