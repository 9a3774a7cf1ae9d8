/*
 * Wires the device-binding screen: the toolbar, return icon, device-code text field and bind
 * button are looked up and stored in DeviceBindActivity. Clicks on the return icon and on the bind
 * button both go to the activity's onClick(View). unbind() must run only once; afterwards those
 * four fields are null and both listeners are removed.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class DeviceBindActivity_ViewBinding implements Unbinder {
  private DeviceBindActivity target;

  private View ivReturnView;

  private View btnBindDeviceView;

  public DeviceBindActivity_ViewBinding(DeviceBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBindActivity_ViewBinding(final DeviceBindActivity target, View source) {
    this.target = target;

    View view;
    target.mCl_tool = Utils.findRequiredViewAsType(source, R.id.cl_tool, "field 'mCl_tool'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIv_return' and method 'onClick'");
    target.mIv_return = Utils.castView(view, R.id.iv_return, "field 'mIv_return'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field gets no listener here, and its content is reachable only through this field,
    // so the activity must read it before unbind() clears it.
    target.mEt_device_code = Utils.findRequiredViewAsType(source, R.id.et_device_code, "field 'mEt_device_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_device, "field 'mBtn_bind_device' and method 'onClick'");
    target.mBtn_bind_device = Utils.castView(view, R.id.btn_bind_device, "field 'mBtn_bind_device'", Button.class);
    btnBindDeviceView = view;
    // Sends clicks to the same onClick target as the return icon, which gets the clicked view as
    // its argument to separate the two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCl_tool = null;
    target.mIv_return = null;
    target.mEt_device_code = null;
    target.mBtn_bind_device = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    btnBindDeviceView.setOnClickListener(null);
    btnBindDeviceView = null;
  }
}
