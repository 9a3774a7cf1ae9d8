/*
 * Gives typed references to the seven named views of the activity_device_bind layout, among them a
 * Button, an EditText and a ConstraintLayout, under a ConstraintLayout root. The inflate overloads
 * create the tree and pass its root to bind, which looks each view up once and builds the instance
 * only when all are present. The first missing view ends the lookups with an exception. No
 * listeners or input handling are set up here; callers read and wire the fields.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityDeviceBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBindDevice;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final EditText etDeviceCode;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvInputDeviceCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  private ActivityDeviceBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBindDevice, @NonNull ConstraintLayout clTool,
      @NonNull EditText etDeviceCode, @NonNull ImageView ivReturn,
      @NonNull TextView tvInputDeviceCode, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.btnBindDevice = btnBindDevice;
    this.clTool = clTool;
    this.etDeviceCode = etDeviceCode;
    this.ivReturn = ivReturn;
    this.tvInputDeviceCode = tvInputDeviceCode;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is in no
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_bind, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is btn_bind_device, cl_tool, et_device_code, iv_return, tv_input_device_code,
      // tv_title, view1; e.g. if et_device_code is absent, id is left at it and the last four are
      // never searched.
      id = R.id.btn_bind_device;
      Button btnBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnBindDevice == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.et_device_code;
      // The lookup casts to EditText on assignment, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      EditText etDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceCode == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_input_device_code;
      TextView tvInputDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDeviceCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityDeviceBindBinding((ConstraintLayout) rootView, btnBindDevice, clTool,
          etDeviceCode, ivReturn, tvInputDeviceCode, tvTitle, view1);
    }
    // Only reached via break; id still holds the failed lookup, which getResourceName turns into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
