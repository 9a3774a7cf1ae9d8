/*
 * Binds the detail screen's views into fields of the activity: a title, a list, a pull-to-refresh
 * container, an empty-state layout and four clickable controls. Every click from those four
 * controls goes to the activity's one onClick method, which must tell them apart by the view it
 * receives. All lookups happen in the constructor and fail at once with an exception naming the
 * field if the layout lacks an id or holds a different widget type there. unbind reverses the
 * work: it nulls the fields, detaches the listeners, and can run only once.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class PhotoFrameDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private PhotoFrameDetailsActivity target;

  private View ivReturnView;

  private View tvDeleteView;

  private View tvEditOrCancelView;

  private View btnUploadView;

  public PhotoFrameDetailsActivity_ViewBinding(PhotoFrameDetailsActivity target) {
    // The decor view is the search root, so this constructor only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoFrameDetailsActivity_ViewBinding(final PhotoFrameDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIv_return' and method 'onClick'");
    target.mIv_return = Utils.castView(view, R.id.iv_return, "field 'mIv_return'", ImageView.class);
    ivReturnView = view;
    // All four listeners call the same target.onClick(p0) and pass the clicked view; no control
    // has a method of its own here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTv_delete' and method 'onClick'");
    target.mTv_delete = Utils.castView(view, R.id.tv_delete, "field 'mTv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_or_cancel, "field 'mTv_edit_or_cancel' and method 'onClick'");
    target.mTv_edit_or_cancel = Utils.castView(view, R.id.tv_edit_or_cancel, "field 'mTv_edit_or_cancel'", TextView.class);
    tvEditOrCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtn_upload' and method 'onClick'");
    target.mBtn_upload = Utils.castView(view, R.id.btn_upload, "field 'mBtn_upload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCl_no_content = Utils.findRequiredViewAsType(source, R.id.cl_no_content, "field 'mCl_no_content'", ConstraintLayout.class);
    target.mRecycle_cloud = Utils.findRequiredViewAsType(source, R.id.recycle_cloud, "field 'mRecycle_cloud'", RecyclerView.class);
    target.mSrl_Refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrl_Refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotoFrameDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_return = null;
    target.mTv_title = null;
    target.mTv_delete = null;
    target.mTv_edit_or_cancel = null;
    target.mBtn_upload = null;
    target.mCl_no_content = null;
    target.mRecycle_cloud = null;
    target.mSrl_Refresh = null;

    // The retained view references let this step work even though the activity's fields were
    // already nulled above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEditOrCancelView.setOnClickListener(null);
    tvEditOrCancelView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
