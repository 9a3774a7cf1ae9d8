/*
 * Holds one row read by TMediaData.readAudios, with values set once in the constructor and getters
 * only. data is the file path, and AudioSelectAdapter divides the duration by 1000 to show minutes
 * and seconds.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

/**
 * One audio file of the MediaStore; duration in ms.
 */
public class AudioInfo {
    private String data;
    private String title;
    private String artist;
    private long duration;

    public AudioInfo(String data, String title, String artist, long duration) {
        this.data = data;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }
}
