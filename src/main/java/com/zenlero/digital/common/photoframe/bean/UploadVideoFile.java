package com.zenlero.digital.common.photoframe.bean;

import java.io.File;

/**
 * A video to send to a frame with its cover picture: the file and thumbnail fields of a photo's.
 */
public class UploadVideoFile extends UploadPhotoFile {

    public UploadVideoFile(String fileName, File file, String thumbnailsName, File thumbnailFile) {
        super(fileName, file, thumbnailsName, thumbnailFile);
    }
}
