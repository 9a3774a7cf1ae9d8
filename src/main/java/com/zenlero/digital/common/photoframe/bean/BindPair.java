package com.zenlero.digital.common.photoframe.bean;

/**
 * The user-frame pair the bind calls return.
 */
public class BindPair {
    private String device_sn;

    public String getDevice_sn() {
        return device_sn;
    }
}
