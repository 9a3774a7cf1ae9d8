/*
 * Wraps the Context that ApplicationContextProvider holds in a process-wide singleton built on
 * first use. Other code can then reach the Application and package name without being handed a
 * Context.
 */
package com.zenlero.digital.common.photoframe.provider;

import android.app.Application;
import android.content.Context;

public class ContextManager {

    /**
     * volatile makes the double-checked locking in get() publish the fully built instance to other
     * threads.
     */
    private static volatile ContextManager instance;

    private Context mContext;

    private ContextManager(Context context) {
        mContext = context;
    }

    public static ContextManager get() {
        if (instance == null) {
            synchronized (ContextManager.class) {
                if (instance == null) {
                    Context context = ApplicationContextProvider.mContext;
                    // Fails if called before the provider has set its context; nothing is cached
                    // on failure, so a later call tries again.
                    if (context == null) {
                        throw new IllegalStateException(
                                "context == null");
                    }
                    instance = new ContextManager(context);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public Application getApplication() {
        // Casts the application context to Application.
        return (Application) mContext.getApplicationContext();
    }

    public String getPackageName() {
        return getApplication().getPackageName();
    }
}
