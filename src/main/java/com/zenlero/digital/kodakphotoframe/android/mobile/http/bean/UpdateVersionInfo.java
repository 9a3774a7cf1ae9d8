package com.zenlero.digital.kodakphotoframe.android.mobile.http.bean;

import java.util.List;

/**
 * The newest version notices, newest first; message is "success" when the query worked.
 */
public class UpdateVersionInfo {
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int versionCode;
        private String versionName;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
