package com.zenlero.digital.kodakphotoframe.android.download;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
