package com.zenlero.digital.kodakphotoframe.android.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.zenlero.digital.common.photoframe.provider.ApplicationContextProvider;
import com.zenlero.digital.common.photoframe.provider.ContextManager;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.DeviceInfoSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.AppRoomDatabase;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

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
                    AppRoomDatabase.class, RepositoryManager.class, DeviceInfoSp.class, LocaleDataSp.class}) {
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

    /** Runs the main looper until done holds: the app's worker threads and the service have answered. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A view or callback whose named methods keep their first argument (their name, when they take
     * none) in reply[0]; its other methods do nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T recorder(Class<T> type, Object[] reply, String... methods) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (Arrays.asList(methods).contains(method.getName())) {
                reply[0] = args == null ? method.getName() : args[0];
            }
            return null;
        });
    }
}
