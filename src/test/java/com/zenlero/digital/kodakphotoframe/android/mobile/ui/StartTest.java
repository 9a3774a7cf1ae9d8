/*
 * Drives the launcher flow through Robolectric. Each launch() builds SplashActivity, checks that
 * it finishes, and returns the class of the activity it started. The @Before method sets the
 * preferences singleton's first-start flag to false and clears any saved user, which is the state
 * in which the guide is expected. The single test walks the guide's pager to its last page and
 * taps go. It then relaunches to check that the guide is skipped: the splash goes to Login without
 * a user and to Main once a UserInfo is stored.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start from the manifest's launcher: the guide on a first start, "go" to Login; a later start
 * skips the guide, to Main when a user is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void newUser() {
        PreferenceUtil.getInstance().setIsfirst(false);
        PreferenceUtil.getInstance().setUserInfo(null);
    }

    /**
     * Returns the class named by the splash screen's next started intent. The splash must already
     * be finishing after setup, so any route that leaves it open fails here.
     */
    private Class<?> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return classOf(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Turns the intent's component name into a Class so that assertEquals compares classes. An
     * unknown name becomes an AssertionError instead of a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartShowsTheGuideAndGoLeadsToLogin() {
        assertEquals(GuideActivity.class, launch());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        View go = guide.findViewById(R.id.bt_go);
        // The go button stays hidden until the pager reaches index 3, the last of its 4 pages.
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertEquals(LoginActivity.class, classOf(shadowOf(guide).getNextStartedActivity()));
        assertTrue(guide.isFinishing());

        // Relaunching checks that the guide is not shown again. Nothing resets the preferences
        // between launches, so whatever the guide stored on go carries over.
        assertEquals(LoginActivity.class, launch());
        // An empty UserInfo is enough to route to Main, so the presence of a saved user decides
        // the route, not its fields.
        PreferenceUtil.getInstance().setUserInfo(new UserInfo());
        assertEquals(MainActivity.class, launch());
    }
}
