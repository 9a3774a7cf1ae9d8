/*
 * Sets SN-1 as the current frame, opens LocalActivity and drives its region list three ways. It
 * checks a letter head in the adapter, then touches the side letter bar at the height of "F" and
 * waits for the list to scroll there. It then types a search and taps the only result. The tap
 * must finish the screen, put France's country into PreferenceUtil and store a DeviceLocal row for
 * SN-1 that queryAll returns.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.LocalAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.Repository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The region screen: the country list with its letter heads, the letter bar, the search, and the
 * chosen region stored for the current frame.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalActivityTest {

    @Test
    public void regionIsChosenByLetterBarSearchAndList() {
        DeviceInfo frame = new DeviceInfo();
        frame.setSn("SN-1");
        CustomApplication.getInstance().setCurrentDevice(frame);
        LocalActivity activity = Robolectric.buildActivity(LocalActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_local);
        LocalAdapter adapter = (LocalAdapter) list.getAdapter();
        // The list loads asynchronously; more than 100 items means the country list is in.
        await(() -> adapter.getItemCount() > 100);
        // getLettes maps a letter to the adapter position of its head row, and view type 1 marks a
        // head.
        int headF = adapter.getLettes().get("F");
        assertEquals(1, adapter.getItemViewType(headF));

        View letters = activity.findViewById(R.id.wg_sidebar_layout);
        // y is the centre of slot index 5 when the bar's height is split into 27 equal slots; the
        // next assertion shows that slot is F.
        float y = letters.getHeight() * 5.5f / 27;
        long now = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state; x = 5 stays inside the
        // bar.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("F", ((TextView) activity.findViewById(R.id.wg_sidebar_title)).getText().toString());
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // The scroll comes after the touch, so this waits until the list has left the top, then
        // head F must be on screen.
        await(() -> layout.findFirstVisibleItemPosition() > 0);
        assertTrue(layout.findFirstVisibleItemPosition() <= headF && headF <= layout.findLastVisibleItemPosition());

        ((TextView) activity.findViewById(R.id.et_search)).setText("Fran");
        // Filtering by "Fran" leaves exactly one item once it has run.
        await(() -> adapter.getItemCount() == 1);
        // A view holder exists only after the list has laid out the filtered item.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView france = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("France", france.getText().toString());
        france.performClick();

        assertTrue(activity.isFinishing());
        // The chosen region is written to preferences as well as to the repository checked below.
        assertEquals(Locale.FRANCE.getCountry(), PreferenceUtil.getInstance().getLocal().getCountry());
        List<DeviceLocal> stored = new CopyOnWriteArrayList<>();
        RepositoryManager.getInstance().getDeviceLocalRepository().queryAll(new Repository.ObservableCallBack<List<DeviceLocal>>() {
            @Override
            public void onResult(List<DeviceLocal> result) {
                stored.addAll(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        await(() -> !stored.isEmpty());
        assertEquals("SN-1", stored.get(0).getSn());
        // The stored Locale's country is "FR", matching France.
        assertEquals("FR", stored.get(0).getLocale().getCountry());
    }
}
