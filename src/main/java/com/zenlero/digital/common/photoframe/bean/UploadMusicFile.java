package com.zenlero.digital.common.photoframe.bean;

import java.io.File;

/**
 * A song to send to a frame; infoStr is "title musicSeparator artist musicSeparator duration".
 */
public class UploadMusicFile {
    private String fileName;
    private File file;
    private String infoStr;

    public UploadMusicFile(String fileName, File file, String infoStr) {
        this.fileName = fileName;
        this.file = file;
        this.infoStr = infoStr;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public String getInfoStr() {
        return infoStr;
    }
}
