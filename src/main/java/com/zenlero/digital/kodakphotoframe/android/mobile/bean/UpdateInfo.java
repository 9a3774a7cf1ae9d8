package com.zenlero.digital.kodakphotoframe.android.mobile.bean;

/**
 * The self-update server's answer. Only UpdateUtil, which is left out of the build, reads its
 * fields; MainActivity merely declares one.
 */
public class UpdateInfo {
}
