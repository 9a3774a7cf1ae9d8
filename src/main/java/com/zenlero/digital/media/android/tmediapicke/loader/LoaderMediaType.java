package com.zenlero.digital.media.android.tmediapicke.loader;

/**
 * What TMediaData.load() reads from the MediaStore, and which callback gets it.
 */
public enum LoaderMediaType {
    PHOTO,
    PHOTO_ALBUM,
    VIDEO,
    AUDIO
}
