package com.zenlero.digital.media.android.tmediapicke.callbacks;

import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.util.List;

/**
 * Photo and photo album results of TMediaData, called on the main thread.
 */
public interface PhotoCallbacks {
    void onPhotoAlbumResult(List<PhotoAlbumInfo> photoAlbumInfoList);

    void onPhotoResult(List<PhotoInfo> photoInfoList);

    void onStarted();

    void onError(Throwable throwable);
}
