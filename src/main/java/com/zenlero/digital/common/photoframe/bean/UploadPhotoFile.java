/*
 * Mutable holder for a photo and its thumbnail, each kept both as a name and as a File. Every
 * field has a getter and a setter, so the empty constructor lets callers fill the object piece by
 * piece. Because it implements Serializable and File is Serializable too, a whole instance can be
 * put into a Bundle or Intent as a Serializable extra.
 */
package com.zenlero.digital.common.photoframe.bean;

import java.io.File;
import java.io.Serializable;

/**
 * A photo to send to a frame with its thumbnail and tag; selected marks it on the preview strip.
 */
public class UploadPhotoFile implements Serializable {
    private String fileName;
    private File file;
    private String thumbnailsName;
    private File thumbnailFile;
    private String tag;
    private boolean selected;

    /**
     * Leaves every reference field null and selected false, for callers that set the fields one by
     * one.
     */
    public UploadPhotoFile() {
    }

    /**
     * Tag stays null and selected stays false; only the file and thumbnail pairs are set here.
     */
    public UploadPhotoFile(String fileName, File file, String thumbnailsName, File thumbnailFile) {
        this.fileName = fileName;
        this.file = file;
        this.thumbnailsName = thumbnailsName;
        this.thumbnailFile = thumbnailFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getThumbnailsName() {
        return thumbnailsName;
    }

    public void setThumbnailsName(String thumbnailsName) {
        this.thumbnailsName = thumbnailsName;
    }

    public File getThumbnailFile() {
        return thumbnailFile;
    }

    public void setThumbnailFile(File thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
