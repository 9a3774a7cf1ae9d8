/*
 * Shows a four-page first-run walkthrough. initGuide builds one GuideFragment per page index, and
 * initView hands them to a GuidePageAdapter in the ViewPager. It also adds one indicator dot per
 * page and sets the page-0 hint texts. After that, the page-change listener keeps the dots, the
 * two hint lines and the go button in step with the selected page. The go button appears only on
 * the last page; pressing it stores the first-run flag and replaces this screen with MainActivity
 * if user info is stored, otherwise with LoginActivity.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.GuidePageAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityGuideBinding;

import java.util.WeakHashMap;

/**
 * @description 引导页
 */
public class GuideActivity extends BaseAppCompatActivity<ActivityGuideBinding> implements View.OnClickListener {

    ViewPager guideViewPager;
    LinearLayout llIndicate;
    Button btGo;
    TextView tvHint1;
    TextView tvHint2;

    /**
     * Maps page index to fragment; its size is also the number of indicator dots initDotViews
     * creates, so initGuide must fill it before initView runs.
     */
    private WeakHashMap<Integer, GuideFragment> mSavedFragment;

    /**
     * One params object is shared by every dot: wrap-content size with 10-pixel left and right
     * margins.
     */
    private LinearLayout.LayoutParams dotParams;


    @Override
    protected boolean isStatusTransparent() {
        return true;
    }

    @Override
    protected ActivityGuideBinding getViewBinding() {
        return ActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        guideViewPager = getBinding().guideViewPager;
        llIndicate = getBinding().llIndicate;
        btGo = getBinding().btGo;
        tvHint1 = getBinding().tvHint1;
        tvHint2 = getBinding().tvHint2;
        btGo.setOnClickListener(this);
        initGuide();
    }

    /**
     * 初始化引导页
     */
    private void initGuide() {

        mSavedFragment = new WeakHashMap<>();

        // Page indices 0 to 3 match the four cases handled in onPageSelected.
        for (int i = 0; i < 4; i++) {
            mSavedFragment.put(i, GuideFragment.buildGuideFragment(i));
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView() {
        GuidePageAdapter adapter = new GuidePageAdapter(getSupportFragmentManager(), mSavedFragment);
        guideViewPager.setAdapter(adapter);

        dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.leftMargin = 10;
        dotParams.rightMargin = 10;

        initDotViews();
        initViewListener();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initViewListener() {

        guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Dots are updated first, then the hint texts and the go button for that index.
                // Any index outside 0 to 3 changes only the dots.
                selectNavImage(position);
                switch (position) {
                    case 0:
                        tvHint1.setText(R.string.text_guide1_hint1);
                        tvHint2.setText(R.string.text_guide1_hint2);
                        btGo.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvHint1.setText(R.string.text_guide2_hint1);
                        tvHint2.setText(R.string.text_guide2_hint2);
                        btGo.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvHint1.setText(R.string.text_guide3_hint1);
                        tvHint2.setText(R.string.text_guide3_hint2);
                        btGo.setVisibility(View.GONE);
                        break;
                    // Last page: the second hint is cleared and the go button shown; every earlier
                    // page hides it again, so swiping back removes it.
                    case 3:
                        tvHint1.setText(R.string.text_guide4_hint1);
                        tvHint2.setText("");
                        btGo.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void initDotViews() {

        // Returns early if dots already exist, so a repeated call does not add a second row.
        if (llIndicate.getChildCount() > 0) {
            return;
        }

        ImageView dotView;
        for (int i = 0; i < mSavedFragment.size(); i++) {
            dotView = new ImageView(mContext);
            // Page 0 is highlighted and its hints set here, matching what case 0 of onPageSelected
            // would show.
            if (i == 0) {
                dotView.setImageResource(R.drawable.ic_guide_point_select);
                tvHint1.setText(R.string.text_guide1_hint1);
                tvHint2.setText(R.string.text_guide1_hint2);
            } else {
                dotView.setImageResource(R.drawable.ic_guide_point_normal);
            }
            dotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            llIndicate.addView(dotView, dotParams);
        }
    }

    /**
     * Highlights exactly one dot. For example, position 2 with four dots marks dot 2 as selected
     * and dots 0, 1 and 3 as normal. A position with no matching dot leaves all dots normal.
     */
    public void selectNavImage(int position) {
        for (int i = 0; i < llIndicate.getChildCount(); i++) {
            ImageView dotView = (ImageView) llIndicate.getChildAt(i);
            if (i == position) {
                dotView.setImageResource(R.drawable.ic_guide_point_select);
            } else {
                dotView.setImageResource(R.drawable.ic_guide_point_normal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_go) {

            // Stores the first-run flag as true before leaving, and readyGoThenKill closes this
            // screen as it opens the next.
            PreferenceUtil.getInstance().setIsfirst(true);
            if (PreferenceUtil.getInstance().getUserInfo() != null)
                readyGoThenKill(MainActivity.class);
            else readyGoThenKill(LoginActivity.class);

        }
    }
}
