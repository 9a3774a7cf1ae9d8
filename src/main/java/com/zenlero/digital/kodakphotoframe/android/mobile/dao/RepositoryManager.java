/*
 * Holds one process-wide pair of repositories, for send history and for frame regions. The pair is
 * built lazily on the first getInstance call from the application that ContextManager supplies,
 * then returned unchanged on every later call.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao;

import android.app.Application;

import com.zenlero.digital.common.photoframe.provider.ContextManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.history.SendHistoryRepository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.local.DeviceLocalRepository;

/**
 * The app's repositories, over the one database of the application.
 */
public class RepositoryManager {

    /**
     * volatile lets the unlocked check in getInstance see a fully constructed manager published by
     * another thread.
     */
    private static volatile RepositoryManager instance;

    private final SendHistoryRepository sendHistoryRepository;

    private final DeviceLocalRepository deviceLocalRepository;

    private RepositoryManager(Application application) {
        sendHistoryRepository = new SendHistoryRepository(application);
        deviceLocalRepository = new DeviceLocalRepository(application);
    }

    public static RepositoryManager getInstance() {
        if (instance == null) {
            synchronized (RepositoryManager.class) {
                if (instance == null) {
                    // Runs at most once. The second null check inside the lock stops two threads
                    // that both saw null from each building a manager.
                    instance = new RepositoryManager(ContextManager.get().getApplication());
                }
            }
        }
        return instance;
    }

    public SendHistoryRepository getSendHistoryRepository() {
        return sendHistoryRepository;
    }

    public DeviceLocalRepository getDeviceLocalRepository() {
        return deviceLocalRepository;
    }
}
