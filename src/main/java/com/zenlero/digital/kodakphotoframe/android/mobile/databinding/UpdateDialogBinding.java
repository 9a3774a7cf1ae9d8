/*
 * Binds the update_dialog layout, exposing the update button, the close image, the progress bar
 * and its surrounding RelativeLayout as final fields next to the LinearLayout root. Callers either
 * inflate a fresh tree or pass an existing root to bind; both paths end in bind, which looks each
 * child up in a fixed order and fails fast with the resource name of the first one not found. The
 * fields are set once in the private constructor, so an instance keeps pointing at the same views
 * for its whole life.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeProgress;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView ivClose, @NonNull ProgressBar progress,
      @NonNull RelativeLayout relativeProgress) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.progress = progress;
    this.relativeProgress = relativeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the caller must add the returned view wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, close image, progress bar, then its container; if the button and image
    // exist but the progress bar does not, id still holds R.id.progress when the block is left,
    // and that name goes into the exception.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relative_progress;
      RelativeLayout relativeProgress = ViewBindings.findChildViewById(rootView, id);
      if (relativeProgress == null) {
        break missingId;
      }

      return new UpdateDialogBinding((LinearLayout) rootView, btnUpdate, ivClose, progress,
          relativeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
