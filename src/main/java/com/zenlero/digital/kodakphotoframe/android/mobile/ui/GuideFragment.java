/*
 * Builds the pages of the guide. buildGuideFragment stores the page index in the arguments, and
 * onCreateView inflates the layout at that index of PAGES. Because the index is kept in the
 * arguments, a fragment the system recreates shows the same page.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

/**
 * One page of the first-run guide: page index i shows frag_add_guide_pager(i + 1).
 */
public class GuideFragment extends Fragment {
    private static final String INDEX = "index";
    private static final int[] PAGES = {R.layout.frag_add_guide_pager1, R.layout.frag_add_guide_pager2,
            R.layout.frag_add_guide_pager3, R.layout.frag_add_guide_pager4};

    public static GuideFragment buildGuideFragment(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The index must lie in 0 to 3, or the array lookup throws. A fragment built without
        // buildGuideFragment has no arguments, so requireArguments throws.
        return inflater.inflate(PAGES[requireArguments().getInt(INDEX)], container, false);
    }
}
