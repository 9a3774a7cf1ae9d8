/*
 * TMediaData calls onStarted from load() itself, before the query is queued, then either
 * onVideoResult with the videos newest first or onError.
 */
package com.zenlero.digital.media.android.tmediapicke.callbacks;

import com.zenlero.digital.media.android.tmediapicke.models.VideoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.List;

/**
 * Video results of TMediaData, called on the main thread.
 */
public interface VideoCallbacks {
    void onVideoResult(List<VideoInfo> videoInfoList);

    void onVideoAlbumResult(List<VideoAlbumInfo> videoAlbumInfoList);

    void onStarted();

    void onError(Throwable throwable);
}
