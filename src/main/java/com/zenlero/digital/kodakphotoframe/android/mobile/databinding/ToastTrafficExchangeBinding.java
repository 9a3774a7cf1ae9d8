/*
 * Wraps the toast_traffic_exchange layout so callers get its LinearLayout root, an image view and
 * a text view as typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree and then hand it to bind, which finds both children by ID and throws if either is absent,
 * so a returned object always holds non-null views.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ToastTrafficExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMgs;

  private ToastTrafficExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvMgs) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvMgs = tvMgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTrafficExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTrafficExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params and the call returns the layout's own root rather than the parent, which is
    // what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.toast_traffic_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTrafficExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view, which the exception message then reports.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_mgs;
      TextView tvMgs = ViewBindings.findChildViewById(rootView, id);
      if (tvMgs == null) {
        break missingId;
      }

      return new ToastTrafficExchangeBinding((LinearLayout) rootView, ivImg, tvMgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
