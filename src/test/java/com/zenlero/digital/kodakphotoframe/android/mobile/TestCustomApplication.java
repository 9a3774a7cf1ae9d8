package com.zenlero.digital.kodakphotoframe.android.mobile;

import android.content.pm.ProviderInfo;

import com.blankj.utilcode.util.Utils;
import com.zenlero.digital.common.photoframe.provider.ApplicationContextProvider;
import com.zenlero.digital.common.photoframe.provider.ContextManager;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.AppRoomDatabase;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for each test (it takes Test + the manifest's Application by
 * name). Android starts an app in a new process and creates the manifest's providers before
 * onCreate; Robolectric keeps static fields from test to test and creates no providers. So the
 * singletons holding the last test's context are dropped, and ApplicationContextProvider is
 * created first, as is utilcode's (its provider only calls Utils.init).
 */
public class TestCustomApplication extends CustomApplication {

    @Override
    public void onCreate() {
        try {
            for (Class<?> holder : new Class<?>[]{ContextManager.class, PreferenceUtil.class,
                    AppRoomDatabase.class, RepositoryManager.class}) {
                Field instance = holder.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".contextprovider";
        new ApplicationContextProvider().attachInfo(this, info);
        Utils.init(this);
        super.onCreate();
    }
}
