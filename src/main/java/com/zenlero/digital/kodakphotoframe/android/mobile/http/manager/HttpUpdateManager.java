/*
 * Checks for a newer app version through the update API, using one shared instance created lazily
 * with double-checked locking.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http.manager;

import com.zenlero.digital.kodakphotoframe.android.mobile.http.HttpClient;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.UpdateVersionInfo;

public class HttpUpdateManager extends HttpManager {
    private static volatile HttpUpdateManager mSingleton = null;

    private HttpUpdateManager() {
    }

    public static HttpUpdateManager getInstance() {
        if (mSingleton == null) {
            synchronized (HttpUpdateManager.class) {
                if (mSingleton == null) {
                    mSingleton = new HttpUpdateManager();
                }
            }
        }
        return mSingleton;
    }

    public void checkNewVersion(CallBack<UpdateVersionInfo> callBack){
        // The query arguments are fixed, so every check sends the same request, and the callback
        // gets UpdateVersionInfo directly rather than wrapped in Result.
        request(HttpClient.Build.getUpdateApi().updateVersion(0,1,2,2,"createTime","DESC"),callBack);
    }
}
