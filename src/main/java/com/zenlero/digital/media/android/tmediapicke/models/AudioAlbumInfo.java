package com.zenlero.digital.media.android.tmediapicke.models;

/**
 * An audio album; only named by AudioCallbacks.onAudioAlbumResult, which no loader type calls.
 */
public class AudioAlbumInfo {
}
