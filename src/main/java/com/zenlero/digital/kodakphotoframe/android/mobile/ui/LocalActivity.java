/*
 * Lets the user choose a locale for the current device. LocalPresenter loads the full list, or a
 * filtered one while the search box has text, and delivers it to onLocalListResult. That method
 * replaces the adapter's items and its letter-to-position map. The sidebar uses that map to jump
 * to a letter's section. Picking a row, or tapping the auto row once permissionGranted fires, goes
 * through saveLocal, which stores the locale in preferences and in a DeviceLocal record keyed by
 * the device serial. When the screen was opened with isShareActivity, saveLocal also writes it to
 * LocaleDataSp, and then it closes the screen. If CustomApplication.currentDevice is null,
 * saveLocal does nothing and the screen stays open.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.LocalInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.LocalAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.DeviceLocal;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityLocalBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.LocalPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.LocalContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.SidebarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description : 本地化
 */
public class LocalActivity extends BaseMVPActivity<LocalPresenter, ActivityLocalBinding> implements LocalContract.View {

    ImageView mIv_return;
    TextView mTv_title;
    EditText mEt_search;
    TextView mTv_default;
    ConstraintLayout mCl_auto;
    SidebarView mSidebar_view;
    RecyclerView mRecycle_local;

    /**
     * Read from the "isShareActivity" extra, default false; when true, saveLocal also writes the
     * choice to LocaleDataSp.
     */
    private boolean isShareActivity;
    private LocalAdapter localAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        isShareActivity = extras.getBoolean("isShareActivity", false);
    }

    @Override
    protected ActivityLocalBinding getViewBinding() {
        return ActivityLocalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mIv_return = getBinding().ivReturn;
        mTv_title = getBinding().tvTitle;
        mEt_search = getBinding().etSearch;
        mTv_default = getBinding().tvDefault;
        mCl_auto = getBinding().clAuto;
        mSidebar_view = getBinding().sidebarView;
        mRecycle_local = getBinding().recycleLocal;

    }

    @Override
    protected void initView() {

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycle_local.setLayoutManager(linearLayoutManager);
        // Starts with an empty list and an empty header map; both are replaced on each
        // onLocalListResult.
        localAdapter = new LocalAdapter(new ArrayList<>(), this, new ArrayMap<>());
        mRecycle_local.setAdapter(localAdapter);
        toStatusTopMargin((ViewGroup.MarginLayoutParams) mIv_return.getLayoutParams());
    }

    @Override
    public void onLocalListResult(ArrayMap<String, Integer> headMap, List<LocalInfo> countries) {
        // Each result, whether the full list or a search result, fully replaces the adapter's data
        // and letter map.
        if (localAdapter != null)
            localAdapter.setData(countries, headMap);
    }

    @Override
    protected void initData() {
        mPresenter.getLocalList();
    }

    @Override
    protected void initListener() {

        mSidebar_view.setOnSidebarViewListener(new SidebarView.OnSidebarViewListener() {
            @Override
            public void onSelectItem(int index, String key) {
                // The adapter's map gives the first list position for each letter; letters with no
                // entry in the current list are ignored.
                if (localAdapter.getLettes().get(key) != null) {
                    moveToPosition(linearLayoutManager, mRecycle_local, localAdapter.getLettes().get(key));
                }
            }
        });

        mCl_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // checkPermission goes through the base class; the resulting permissionGranted
                // override saves a null locale for the auto row.
                checkPermission();
            }
        });

        localAdapter.setOnItemClickListener(new LocalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LocalInfo data, int position) {
                saveLocal(data.getLocale());
            }
        });

        mEt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with at least one character sends a new search with the whole text;
                // clearing the box reloads the full list.
                if (s.length() >= 1) {
                    LogUtils.i("搜索地区" + s.toString());

                    mPresenter.searchLocalList(s.toString());
                } else {
                    mPresenter.getLocalList();
                }
            }
        });

        // Same view as mIv_return, reached again through the binding.
        getBinding().ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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

    @Override
    protected LocalPresenter createPresenter() {
        return new LocalPresenter();
    }


    /**
     * Supplies the permission list for checkPermission. Both branches return an empty array, so
     * the stored locale for the current device's serial does not change the result.
     */
    protected String[] onPermission() {
        Locale locale = LocaleDataSp.getInstance(CustomApplication.getInstance()).getLocaleData().get(CustomApplication.getInstance().getCurrentDevice().getSn());
        if (locale != null) {
            return new String[]{};
        } else {
            return new String[]{};
        }
    }

    @Override
    protected void permissionGranted() {
        super.permissionGranted();
        // Passes null as the locale; the auto row stores null where a picked row stores its own
        // locale.
        saveLocal(null);
    }

    private void saveLocal(Locale locale) {
        if (CustomApplication.currentDevice != null) {
            if (isShareActivity) {
                // The map passed to setLocaleData holds a single entry: the current device's
                // serial mapped to the chosen locale.
                ArrayMap<String, Locale> data = new ArrayMap<>();
                data.put(CustomApplication.currentDevice.getSn(), locale);
                LocaleDataSp.getInstance(CustomApplication.getInstance()).setLocaleData(data);
            }
            PreferenceUtil.getInstance().setLocal(locale);
            // Records the choice per device, keyed by serial, after also updating the preference
            // value.
            RepositoryManager.getInstance().getDeviceLocalRepository().insert(new DeviceLocal(CustomApplication.currentDevice.getSn(), locale));
            finish();
        }
    }

    /**
     * Brings item n into view in one of three ways. Example with items 5 to 12 visible: for n = 3,
     * scrollToPosition brings it back on screen. For n = 8, child 8 − 5 = 3 is the on-screen view
     * for that item, and scrolling by its top offset puts it at the top. For n = 20,
     * scrollToPosition is used again. n − firstItem is a child index only because attached
     * children are counted from the first visible item.
     */
    public static void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }


}
