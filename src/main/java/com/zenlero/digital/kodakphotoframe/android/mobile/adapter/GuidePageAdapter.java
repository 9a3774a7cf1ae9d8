/*
 * Serves guide pages to a pager from a caller-supplied map of position to GuideFragment, with only
 * the current page resumed. getItem uses the position as the map key and the count is the map
 * size, so keys are expected to run from 0 to size minus 1.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenlero.digital.kodakphotoframe.android.mobile.ui.GuideFragment;

import java.util.WeakHashMap;

public class GuidePageAdapter extends FragmentPagerAdapter {
    private WeakHashMap<Integer, GuideFragment> mSavedFragment;

    public GuidePageAdapter(FragmentManager fm, WeakHashMap<Integer, GuideFragment> list) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mSavedFragment = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mSavedFragment.get(position);
    }

    @Override
    public int getCount() {
        return mSavedFragment.size();
    }
}
