/*
 * Pairs a creation time with the history file records sent at that time, and orders such pairs
 * newest first when a list of them is sorted.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean;

import java.util.List;

public class SendHistoryInfo implements Comparable<SendHistoryInfo>{

    private long createTime;

    private List<HistoryFileInfo> uploadFileInfoList;

    public SendHistoryInfo(long createTime, List<HistoryFileInfo> uploadFileInfoList) {
        this.createTime = createTime;
        this.uploadFileInfoList = uploadFileInfoList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<HistoryFileInfo> getUploadFileInfoList() {
        return uploadFileInfoList;
    }

    public void setUploadFileInfoList(List<HistoryFileInfo> uploadFileInfoList) {
        this.uploadFileInfoList = uploadFileInfoList;
    }

    /**
     * Swapping the arguments reverses the order: this at 200 against o at 100 gives
     * Long.compare(100, 200) = -1, so 200 sorts first.
     */
    @Override
    public int compareTo(SendHistoryInfo o) {
        return Long.compare(o.getCreateTime(), createTime);
    }
}
