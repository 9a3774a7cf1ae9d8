/*
 * Supplies the shared screen scaffolding. Each screen is registered with BaseAppManager for its
 * lifetime and keeps a typed view binding for its subclass. EventCenter events posted on EventBus
 * arrive on the main thread. Navigation helpers start another screen with optional extras, and can
 * also close the current one or wait for a result. The status-bar style is chosen before the
 * content view is set.
 */
package com.zenlero.digital.kodakphotoframe.android.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.kodakphotoframe.android.base.R;
import com.zenlero.digital.kodakphotoframe.android.base.ui.BaseAppManager;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens. onCreate takes the extras, sets the status bar and the binding's root as
 * the content, registers for EventBus when asked, then runs init, initView, initData and
 * initListener in that order.
 */
public abstract class BaseAppCompatActivity<B extends ViewBinding> extends HelperActivity {

    protected Context mContext;

    private B binding;

    /**
     * The screen's open and close animation. No screen asks for one: every screen returns null
     * from getOverridePendingTransitionMode and false from toggleOverridePendingTransition.
     */
    public enum TransitionMode {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so BaseAppManager.clear() reaches every screen
        // that is between those two calls.
        BaseAppManager.getInstance().addActivity(this);
        mContext = this;

        // Extras are read before any view exists, so getBundleExtras can only store values for the
        // init hooks to use later.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        // Three exclusive modes checked in order: a hidden status bar wins over a transparent one,
        // and either of them replaces the default colour.
        if (isHideStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isStatusTransparent()) {
            // Lays the content out under the bar with dark icons, so views at the top need
            // toStatusTopMargin to stay clear of the bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStartBack));
            // This boolean resource decides whether the default bar colour needs dark icons.
            if (getResources().getBoolean(R.bool.colorStartBackModel)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        binding = getViewBinding();
        setContentView(binding.getRoot());

        // Registered before the init hooks so that events posted during them still reach
        // onEventComing.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        init(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must give the same answer as in onCreate; otherwise the unregister is either skipped or
        // made for an object that was never registered.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        BaseAppManager.getInstance().removeActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    /**
     * Null until onCreate reaches getViewBinding; the init hooks run after that point and can use
     * it.
     */
    protected B getBinding() {
        return binding;
    }

    protected boolean isStatusTransparent() {
        return false;
    }

    protected boolean isHideStatusBar() {
        return false;
    }

    /**
     * Moves a view down by the status bar's height, for screens drawn under a transparent bar.
     */
    protected void toStatusTopMargin(ViewGroup.MarginLayoutParams params) {
        // Looks up the platform status-bar height by name; if the lookup fails the id is 0 and the
        // margin is left unchanged. The height is added to the existing margin, so a second call
        // doubles the offset.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            params.topMargin += getResources().getDimensionPixelSize(resourceId);
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts the next screen before finishing this one, so the new screen opens on top while this
     * one closes.
     */
    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected abstract B getViewBinding();

    /**
     * Called with the launch intent's extras, only when there are some.
     */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract boolean toggleOverridePendingTransition();

    /**
     * Read in both onCreate and onDestroy, so it must return a constant.
     */
    protected abstract boolean isBindEventBusHere();

    /**
     * Runs on the main thread for each non-null EventCenter posted while this screen is
     * registered.
     */
    protected abstract void onEventComing(EventCenter eventCenter);
}
