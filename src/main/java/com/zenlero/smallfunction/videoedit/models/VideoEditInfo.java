package com.zenlero.smallfunction.videoedit.models;

/**
 * One frame of the edit strip: the saved image's path and its time in the video (ms).
 */
public class VideoEditInfo {
    public String path;
    public long time;
}
