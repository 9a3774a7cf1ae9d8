/*
 * Looks up the toolbar, QR-code, device-code and return views under a root view and stores them in
 * AddFrameActivity fields. Clicks on the last three all go to the activity's single onClick(View),
 * which receives the clicked view so it can tell them apart. The constructor does every lookup at
 * once, and unbind() undoes it exactly once, throwing on a second call.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class AddFrameActivity_ViewBinding implements Unbinder {
  private AddFrameActivity target;

  /**
   * Keeps the clicked view apart from the activity field, so unbind() can still detach the
   * listener after it has nulled that field.
   */
  private View clQrCodeView;

  private View clDeviceCodeView;

  private View ivReturnView;

  public AddFrameActivity_ViewBinding(AddFrameActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddFrameActivity_ViewBinding(final AddFrameActivity target, View source) {
    this.target = target;

    View view;
    target.mCl_tool = Utils.findRequiredViewAsType(source, R.id.cl_tool, "field 'mCl_tool'", ConstraintLayout.class);
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.cl_qr_code, "field 'mCl_qr_code' and method 'onClick'");
    target.mCl_qr_code = Utils.castView(view, R.id.cl_qr_code, "field 'mCl_qr_code'", ConstraintLayout.class);
    clQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_device_code, "field 'mCl_device_code' and method 'onClick'");
    target.mCl_device_code = Utils.castView(view, R.id.cl_device_code, "field 'mCl_device_code'", ConstraintLayout.class);
    clDeviceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIv_return' and method 'onClick'");
    target.mIv_return = Utils.castView(view, R.id.iv_return, "field 'mIv_return'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and then clears it, so a second unbind() hits the null check and throws.
    AddFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCl_tool = null;
    target.mCl_qr_code = null;
    target.mCl_device_code = null;
    target.mIv_return = null;

    clQrCodeView.setOnClickListener(null);
    clQrCodeView = null;
    clDeviceCodeView.setOnClickListener(null);
    clDeviceCodeView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
