/*
 * TMediaData calls onStarted from load() itself, before the query is queued, then either
 * onAudioResult with the tracks newest first or onError.
 */
package com.zenlero.digital.media.android.tmediapicke.callbacks;

import com.zenlero.digital.media.android.tmediapicke.models.AudioAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;

import java.util.List;

/**
 * Audio results of TMediaData, called on the main thread.
 */
public interface AudioCallbacks {
    void onAudioResult(List<AudioInfo> audioInfoList);

    void onAudioAlbumResult(List<AudioAlbumInfo> audioAlbumInfoList);

    void onStarted();

    void onError(Throwable throwable);
}
