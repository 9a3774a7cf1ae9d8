/*
 * A view binding for the activity_video_edit layout, with nine required child views under a
 * ConstraintLayout root. inflate inflates the layout detached, adds it to the parent only when
 * attachToParent is true, and hands the root to bind. bind looks up each view in a fixed order and
 * builds the binding only when all of them are found. The fields are final and set once in the
 * private constructor, so a binding always refers to the one view tree it was built from.
 */
package com.zenlero.digital.kodakphotoframe.android.smallfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final RecyclerView recycleFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final VideoView videoPreview;

  private ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flVideo, @NonNull ImageView ivPosition,
      @NonNull LinearLayout llSeekBar, @NonNull RecyclerView recycleFrame,
      @NonNull TextView tvCancel, @NonNull TextView tvSecond, @NonNull TextView tvUpload,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flVideo = flVideo;
    this.ivPosition = ivPosition;
    this.llSeekBar = llSeekBar;
    this.recycleFrame = recycleFrame;
    this.tvCancel = tvCancel;
    this.tvSecond = tvSecond;
    this.tvUpload = tvUpload;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here and handled explicitly below, so the
    // root is added at most once. Calling this with a null parent and attachToParent true throws
    // when addView is called.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so when a lookup fails the
    // break leaves id naming the first missing view. For example, if tv_cancel is absent, the
    // exception names tv_cancel even if later views are also missing.
    missingId: {
      id = R.Id.fl_bottom;
      // findChildViewById searches beneath rootView and returns null rather than throwing when
      // nothing matches, which is what the break relies on.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.Id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.Id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.Id.ll_seek_bar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.Id.recycle_frame;
      RecyclerView recycleFrame = ViewBindings.findChildViewById(rootView, id);
      if (recycleFrame == null) {
        break missingId;
      }

      id = R.Id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.Id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.Id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.Id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityVideoEditBinding((ConstraintLayout) rootView, flBottom, flVideo, ivPosition,
          llSeekBar, recycleFrame, tvCancel, tvSecond, tvUpload, videoPreview);
    }
    // This is only reached through a break, and turning the id into a readable resource name makes
    // the error point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
