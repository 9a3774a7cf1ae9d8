/*
 * Inflates the guide layout through its generated binding under a plain Application, so the app's
 * own start-up does not run. It checks that R.id.bt_go finds the binding's btGo view and that
 * R.id.guide_view_pager resolves to that entry name.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityGuideBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource APK that aapt builds keeps the committed R numbers: a layout inflates and binds by them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceBuildTest {
    @Test
    public void layoutFromTheResourceApkBindsCommittedIds() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityGuideBinding binding = ActivityGuideBinding.inflate(inflater);
        View go = binding.getRoot().findViewById(R.id.bt_go);
        assertNotNull(go);
        // The same object proves that the id in R and the id the binding uses are the same number.
        assertEquals(binding.btGo, go);
        assertEquals("guide_view_pager", go.getResources().getResourceEntryName(R.id.guide_view_pager));
    }
}
