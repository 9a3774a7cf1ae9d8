package com.zenlero.digital.media.android.tmediapicke.models;

/**
 * A video bucket; only named by VideoCallbacks.onVideoAlbumResult, which no loader type calls.
 */
public class VideoAlbumInfo {
}
