/*
 * Binds one device row layout: a ConstraintLayout root, a look-over button, two icons, and the
 * frame name and model texts. inflate expands layout_device_item and passes the tree to bind. bind
 * finds each child by ID and stops at the first one that is missing; otherwise it builds an
 * instance whose fields all refer to views in that tree.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class LayoutDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLookOver;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFrameName;

  @NonNull
  public final TextView tvModel;

  private LayoutDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLookOver,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull TextView tvFrameName,
      @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.btnLookOver = btnLookOver;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvFrameName = tvFrameName;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here. With attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the missing view.
      // Lookup order decides which ID is reported when several are absent: with iv_icon and
      // tv_model both gone, the message names iv_icon.
      id = R.id.btn_look_over;
      Button btnLookOver = ViewBindings.findChildViewById(rootView, id);
      if (btnLookOver == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_frame_name;
      TextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five children are found, so a root of
      // another type passes the lookups and fails here with ClassCastException.
      return new LayoutDeviceItemBinding((ConstraintLayout) rootView, btnLookOver, ivIcon, ivMore,
          tvFrameName, tvModel);
    }
    // Reached only through a break, since success returns inside the block; the resource name
    // makes the message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
