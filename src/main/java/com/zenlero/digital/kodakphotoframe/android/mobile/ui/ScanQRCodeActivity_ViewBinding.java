/*
 * Binds the QR scanning screen's toolbar layout, barcode scanner view, viewfinder overlay and two
 * buttons into the activity. Clicks from those buttons, and from a return control, go to the
 * activity's single onClick method. The return control gets a listener but no activity field, so
 * afterwards only this object's retained reference reaches it. Lookups fail at once with an
 * exception, and unbind works only once.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.QrView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  private View ivFlashView;

  private View tvInputCodeView;

  private View ivReturnView;

  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mCl_tool = Utils.findRequiredViewAsType(source, R.id.cl_tool, "field 'mCl_tool'", ConstraintLayout.class);
    target.mBv_barcode = Utils.findRequiredViewAsType(source, R.id.bv_barcode, "field 'mBv_barcode'", DecoratedBarcodeView.class);
    // The overlay is found by the scanner library's viewfinder id and cast to QrView, so the
    // layout must place a QrView under that id or the cast throws.
    target.qrView = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'qrView'", QrView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'mIv_flash' and method 'onClick'");
    target.mIv_flash = Utils.castView(view, R.id.iv_flash, "field 'mIv_flash'", ImageView.class);
    ivFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_code, "field 'mTv_input_code' and method 'onClick'");
    target.mTv_input_code = Utils.castView(view, R.id.tv_input_code, "field 'mTv_input_code'", TextView.class);
    tvInputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field is assigned; the view is kept only to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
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
    ScanQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCl_tool = null;
    target.mBv_barcode = null;
    target.qrView = null;
    target.mIv_flash = null;
    target.mTv_input_code = null;

    ivFlashView.setOnClickListener(null);
    ivFlashView = null;
    tvInputCodeView.setOnClickListener(null);
    tvInputCodeView = null;
    // This is the only place the return control's listener is removed, since the activity holds no
    // field for it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
