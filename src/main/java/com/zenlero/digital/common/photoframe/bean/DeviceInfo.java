package com.zenlero.digital.common.photoframe.bean;

import java.io.Serializable;

/**
 * A frame bound to the user. Spaces are in bytes; select is only used on the share screen.
 */
public class DeviceInfo implements Serializable {
    private String sn;
    private String name;
    private String id;
    private long totalSpace;
    private long usedSpace;
    private boolean select;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
