/*
 * Binds the activity_scan_qrcode layout, giving typed access to a DecoratedBarcodeView from the
 * journeyapps barcode scanner library, a nested ConstraintLayout, two image views, three text
 * views and a plain View. Callers either use one of the inflate overloads, which inflate the tree
 * and hand its root to bind, or call bind directly on an already inflated root. bind checks all
 * eight children in order and builds the holder only when every one exists. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * ViewBinding for {@link R.layout#activity_scan_qrcode}.
 */
public final class ActivityScanQrcodeBinding implements ViewBinding {
  /**
   * Distinct from clTool: this is the layout's root, while clTool is a ConstraintLayout found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's DecoratedBarcodeView, so the view with id bv_barcode must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DecoratedBarcodeView bvBarcode;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvInputCode;

  @NonNull
  public final TextView tvQrPrompt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMidLine;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView bvBarcode, @NonNull ConstraintLayout clTool,
      @NonNull ImageView ivFlash, @NonNull ImageView ivReturn, @NonNull TextView tvInputCode,
      @NonNull TextView tvQrPrompt, @NonNull TextView tvTitle, @NonNull View vMidLine) {
    this.rootView = rootView;
    this.bvBarcode = bvBarcode;
    this.clTool = clTool;
    this.ivFlash = ivFlash;
    this.ivReturn = ivReturn;
    this.tvInputCode = tvInputCode;
    this.tvQrPrompt = tvQrPrompt;
    this.tvTitle = tvTitle;
    this.vMidLine = vMidLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself, not parent, is returned and bound; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    // Calls addView on parent directly, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can name whichever id failed.
    int id;
    missingId: {
      id = R.id.bv_barcode;
      DecoratedBarcodeView bvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (bvBarcode == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_input_code;
      TextView tvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_prompt;
      TextView tvQrPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mid_line;
      View vMidLine = ViewBindings.findChildViewById(rootView, id);
      if (vMidLine == null) {
        break missingId;
      }

      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, bvBarcode, clTool, ivFlash,
          ivReturn, tvInputCode, tvQrPrompt, tvTitle, vMidLine);
    }
    // For example, a root lacking tv_qr_prompt arrives here with id equal to R.id.tv_qr_prompt. In
    // that case tv_title and v_mid_line are never looked up, and the message ends in
    // id/tv_qr_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
