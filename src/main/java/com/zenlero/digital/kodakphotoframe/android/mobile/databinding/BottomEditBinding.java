/*
 * Holds typed references to the views of the bottom_edit layout: three image controls, a
 * completion text view and a background view. Both inflate overloads build the view tree and pass
 * it to bind, which looks up the five children in a fixed order and throws on the first one
 * missing, so a returned binding has every field set.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class BottomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditCrop;

  @NonNull
  public final AppCompatImageView ivEditRotation;

  @NonNull
  public final AppCompatImageView ivEditTag;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final View viewBg;

  private BottomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditCrop, @NonNull AppCompatImageView ivEditRotation,
      @NonNull AppCompatImageView ivEditTag, @NonNull AppCompatTextView tvComplete,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivEditCrop = ivEditCrop;
    this.ivEditRotation = ivEditRotation;
    this.ivEditTag = ivEditTag;
    this.tvComplete = tvComplete;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; a non-null parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.bottom_edit, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEditBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // For example, if iv_editCrop is found but iv_editRotation is not, id stays at
      // R.id.iv_editRotation, the last three lookups are skipped and the message ends in
      // id/iv_editRotation.
      id = R.id.iv_editCrop;
      AppCompatImageView ivEditCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCrop == null) {
        break missingId;
      }

      id = R.id.iv_editRotation;
      AppCompatImageView ivEditRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRotation == null) {
        break missingId;
      }

      id = R.id.iv_editTag;
      AppCompatImageView ivEditTag = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTag == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new BottomEditBinding((ConstraintLayout) rootView, ivEditCrop, ivEditRotation,
          ivEditTag, tvComplete, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
