/*
 * Pairs a file on disk with the name it is uploaded under and a kind. The kind is stored but has
 * no getter, and Pictures is its only value.
 */
package com.zenlero.digital.common.photoframe.bean;

import java.io.File;

/**
 * A file to upload under the given name (the avatar).
 */
public class UploadFile {
    private String fileName;
    private File file;
    private FileType type;

    public UploadFile(String fileName, File file, FileType type) {
        this.fileName = fileName;
        this.file = file;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public enum FileType {
        Pictures
    }
}
