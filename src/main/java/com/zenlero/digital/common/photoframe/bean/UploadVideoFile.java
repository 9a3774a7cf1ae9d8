package com.zenlero.digital.common.photoframe.bean;

import java.io.File;

/**
 * A video to send to a frame with its cover picture.
 */
public class UploadVideoFile {
    private String fileName;
    private File file;
    private String thumbnailsName;
    private File thumbnailFile;

    public UploadVideoFile(String fileName, File file, String thumbnailsName, File thumbnailFile) {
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

    public File getThumbnailFile() {
        return thumbnailFile;
    }

    public void setThumbnailFile(File thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }
}
