package com.zenlero.digital.kodakphotoframe.android.mobile.manager;

/**
 * What the frame page's upload sheet was asked for; it picks the permission and the screen.
 */
public enum MediaActionType {
    Camera, Album, Video, Music
}
