/*
 * Drives the send-history and device-region repositories through the RepositoryManager singleton.
 * An observer is registered before any write, and its emissions are collected so the test can see
 * the list again after inserts and a delete. Writes and emissions do not arrive on the test
 * thread, so each step polls TestCustomApplication.await until the newest emission matches. The
 * region part stores a Locale for a serial and reads it back through queryAll.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;

import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Room layer as the presenters use it: send history written after an upload is observed by the
 * frame's page (again after each change), and a frame's region written by the region screen is
 * read back by Main.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @Test
    public void historyAndRegionAreStoredAndObserved() {
        RepositoryManager manager = RepositoryManager.getInstance();
        // A copy-on-write list lets the observer append from another thread while the test reads
        // the size and last element.
        List<List<HistoryFileInfo>> seen = new CopyOnWriteArrayList<>();
        manager.getSendHistoryRepository().getAllSendHistoryInfo("SN-REPO", new Repository.ObservableCallBack<List<HistoryFileInfo>>() {
            @Override
            public void onResult(List<HistoryFileInfo> result) {
                seen.add(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        // The first emission is the current content; nothing is stored yet for "SN-REPO", so it is
        // an empty list.
        await(() -> seen.size() == 1);
        assertEquals(0, seen.get(0).size());

        for (String title : new String[]{"a.jpg", "b.mp4"}) {
            HistoryFileInfo info = new HistoryFileInfo();
            info.setDeviceSn("SN-REPO");
            // a.jpg gets createTime 1000 and b.mp4 gets 2000; the assertions below expect b.mp4,
            // the later one, at index 1.
            info.setCreateTime(title.startsWith("a") ? 1000 : 2000);
            info.setTitle(title);
            info.setType(1);
            info.setThumbnailsPath("/thumbs/" + title);
            info.setTag("beach");
            manager.getSendHistoryRepository().insert(info);
        }
        // Only the newest emission is checked, because an intermediate one may hold just the first
        // inserted row.
        await(() -> seen.get(seen.size() - 1).size() == 2);
        List<HistoryFileInfo> rows = seen.get(seen.size() - 1);
        assertEquals("/thumbs/b.mp4", rows.get(1).getThumbnailsPath());
        assertEquals("beach", rows.get(1).getTag());

        List<Boolean> deleted = new ArrayList<>();
        // subList(0, 1) passes only the row at index 0, the a.jpg row, so b.mp4 is the one left
        // behind.
        manager.getSendHistoryRepository().deleteList(rows.subList(0, 1), new Repository.CompletableCallBack() {
            @Override
            public void onComplete() {
                deleted.add(true);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        // Waits for both the completion callback and the observer's re-emission, since either may
        // arrive first.
        await(() -> !deleted.isEmpty() && seen.get(seen.size() - 1).size() == 1);
        assertEquals("b.mp4", seen.get(seen.size() - 1).get(0).getTitle());

        manager.getDeviceLocalRepository().insert(new DeviceLocal("SN-REPO", Locale.GERMANY));
        List<DeviceLocal> regions = new CopyOnWriteArrayList<>();
        manager.getDeviceLocalRepository().queryAll(new Repository.ObservableCallBack<List<DeviceLocal>>() {
            @Override
            public void onResult(List<DeviceLocal> result) {
                regions.addAll(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        // The callback adds every row of each emission; only the first row is checked against the
        // stored Locale.
        await(() -> !regions.isEmpty());
        assertEquals(Locale.GERMANY, regions.get(0).getLocale());
    }
}
