/*
 * Process-wide singleton that the base activity fills in onCreate and empties in onDestroy.
 */
package com.zenlero.digital.kodakphotoframe.android.base.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in start order. clear() finishes them all, which ends the app.
 */
public class BaseAppManager {
    private static BaseAppManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    /**
     * Creates the single instance lazily; synchronized so that two threads cannot each make one.
     */
    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void clear() {
        // Loops over a copy so that a removeActivity call during the loop cannot change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
