/*
 * Binds the activity_crop_edit layout: a ConstraintLayout root, an AppCompatTextView and an
 * included sub-layout whose own views are reached through a nested LayoutUploadBinding. bind finds
 * the include's root view first, binds it with LayoutUploadBinding.bind, then looks up the text
 * view.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityCropEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the views inside the include, built from the view whose id is include; it is not
   * itself a view.
   */
  @NonNull
  public final LayoutUploadBinding include;

  @NonNull
  public final AppCompatTextView tvTag;

  private ActivityCropEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUploadBinding include, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.include = include;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before tv_tag is checked, so anything LayoutUploadBinding.bind throws for views
      // inside the include passes straight out of this method, past the missing-id handling here.
      LayoutUploadBinding binding_include = LayoutUploadBinding.bind(include);

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The include binding, not its root view, is stored, so callers reach the included views as
      // fields of include.
      return new ActivityCropEditBinding((ConstraintLayout) rootView, binding_include, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
