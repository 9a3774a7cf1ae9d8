/*
 * Folder names for the cache subdirectories where cropped and rotated photos are kept during
 * editing.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

public interface PhotoEditSaveFileDir {
    /**
     * 缓存裁剪文件夹路径
     */
    String cropFileParent = "CropImage";
    /**
     * 缓存旋转文件夹路径
     */
    String rotationFileParent = "RotationImage";
}
