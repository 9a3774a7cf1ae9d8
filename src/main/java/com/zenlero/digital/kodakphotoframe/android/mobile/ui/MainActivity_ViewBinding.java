/*
 * Binds the home screen into MainActivity fields: the logo, the user icon, the cl_no_content
 * container with its image and two texts, the iv_down image, the device list, its swipe-refresh
 * layout and the parent layout. Two views send clicks to onClick(View): the user icon and
 * cl_home_add. The cl_home_add view is wired only for clicks and has no activity field, so the
 * activity can reach it only through the view passed to onClick. unbind() nulls the ten fields and
 * removes both listeners, and it can run only once.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivUserView;

  private View clHomeAddView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mIv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'mIv_user' and method 'onClick'");
    target.mIv_user = Utils.castView(view, R.id.iv_user, "field 'mIv_user'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCl_no_content = Utils.findRequiredViewAsType(source, R.id.cl_no_content, "field 'mCl_no_content'", ConstraintLayout.class);
    target.mIv_home_def = Utils.findRequiredViewAsType(source, R.id.iv_home_def, "field 'mIv_home_def'", ImageView.class);
    target.mTv_no_bound = Utils.findRequiredViewAsType(source, R.id.tv_no_bound, "field 'mTv_no_bound'", TextView.class);
    target.mTv_add_hint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'mTv_add_hint'", TextView.class);
    target.mIv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIv_down'", ImageView.class);
    // The field name differs from the layout id: recyclerView is filled from recycle_devices.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_devices, "field 'recyclerView'", RecyclerView.class);
    target.mSrl_Refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrl_Refresh'", SwipeRefreshLayout.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    // The description names only the method because this view is kept solely in clHomeAddView for
    // listener removal and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.cl_home_add, "method 'onClick'");
    clHomeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_logo = null;
    target.mIv_user = null;
    target.mCl_no_content = null;
    target.mIv_home_def = null;
    target.mTv_no_bound = null;
    target.mTv_add_hint = null;
    target.mIv_down = null;
    target.recyclerView = null;
    target.mSrl_Refresh = null;
    target.clParent = null;

    // Both listeners are removed through the retained views, and clHomeAddView is the only handle
    // to the add view at this point.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    clHomeAddView.setOnClickListener(null);
    clHomeAddView = null;
  }
}
