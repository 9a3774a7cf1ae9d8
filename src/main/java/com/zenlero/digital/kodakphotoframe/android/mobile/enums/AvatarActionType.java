package com.zenlero.digital.kodakphotoframe.android.mobile.enums;

/**
 * Where a new avatar comes from: picked in the album or taken with the camera.
 */
public enum AvatarActionType {
    Album,
    Camera
}
