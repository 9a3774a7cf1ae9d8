/*
 * Binds the activity_rotation_edit layout to typed fields for its two image views and one text
 * view. inflate builds the tree, optionally adds it to a parent and passes the root to bind. bind
 * looks up each child by id and builds the holder only when all three are found; otherwise it
 * throws, naming the first missing id.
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

/**
 * ViewBinding for {@link R.layout#activity_rotation_edit}.
 */
public final class ActivityRotationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivRotation;

  @NonNull
  public final AppCompatTextView tvTag;

  private ActivityRotationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivRotation,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivRotation = ivRotation;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the returned view is the layout's
    // root, not the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_rotation_edit, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotationEditBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks to the throw after this block, with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_rotation;
      AppCompatImageView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRotationEditBinding((ConstraintLayout) rootView, ivPreview, ivRotation,
          tvTag);
    }
    // For example, a root without iv_rotation produces a message ending in id/iv_rotation, and
    // tv_tag is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
