/*
 * Wraps the layout_upload layout in a holder with typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and returns an
 * instance only when all of them are found. clUpload and the private root field hold the same
 * ConstraintLayout. If tv_upload or tv_x is missing, bind throws a NullPointerException that names
 * that id.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class LayoutUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvX;

  /**
   * Only assigns fields. Both TextView parameters have the same type, so swapping them at the call
   * in bind would still compile.
   */
  private LayoutUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpload, @NonNull TextView tvUpload, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.clUpload = clUpload;
    this.tvUpload = tvUpload;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and parent only supplies layout parameters. This keeps the
    // returned view as the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_upload, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The root itself is cast and used as clUpload. This throws ClassCastException before any
      // lookup if the layout's top view is not a ConstraintLayout.
      ConstraintLayout clUpload = (ConstraintLayout) rootView;

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_x;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      return new LayoutUploadBinding((ConstraintLayout) rootView, clUpload, tvUpload, tvX);
    }
    // id still holds the lookup that failed. For example, if tv_upload is found but tv_x is not,
    // the message names tv_x.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
