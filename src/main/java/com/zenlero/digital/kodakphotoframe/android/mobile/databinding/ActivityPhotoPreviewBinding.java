/*
 * Binds the photo preview layout to typed fields. inflate builds the tree from
 * activity_photo_preview and passes the root to bind, which looks up eight required children by id
 * in a fixed order. If all are found, the root and children go into the private constructor. If
 * one is missing, the search stops there and a NullPointerException carries that id's resource
 * name. Several ids here are camelCase, such as iv_clearImgSelect and rv_photoPreview, and the
 * fields follow them as they stand.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so the layout's top element must
   * be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final AppCompatImageView ivClearImgSelect;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final RecyclerView rvPhotoPreview;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  private ActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull AppCompatImageView ivClearImgSelect,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivReturn,
      @NonNull RecyclerView rvPhotoPreview, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.ivClearImgSelect = ivClearImgSelect;
    this.ivPreview = ivPreview;
    this.ivReturn = ivReturn;
    this.rvPhotoPreview = rvPhotoPreview;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not taken from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply to the root; addView then
    // attaches only when asked, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the views under rootView, not rootView itself; a null result breaks
      // out with id still set to that lookup, which is the one reported.
      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.iv_clearImgSelect;
      AppCompatImageView ivClearImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivClearImgSelect == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // The list is required like the other views; a layout without rv_photoPreview fails here
      // before the later tag and title views are checked.
      id = R.id.rv_photoPreview;
      RecyclerView rvPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoPreview == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, clTag, ivClearImgSelect,
          ivPreview, ivReturn, rvPhotoPreview, tvTag, tvTitle, vLine);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/cl_tag, and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
