/*
 * Binds the photo selection layout to typed fields, seven children found by id plus the root
 * itself. inflate builds the tree from activity_photo_select and passes it to bind. bind checks
 * each child in order and throws, naming the first one missing. layoutImageSelect is unlike the
 * other fields: it is the root view, not a child, so getRoot and that field hold the same object.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clear button is typed AppCompatImageView while ivReturn is a plain ImageView, so the
   * layout element behind each id must match these types.
   */
  @NonNull
  public final AppCompatImageView ivClearImgSelect;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Set from the root rather than a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutImageSelect;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView recycleImageSelect;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ActivityPhotoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClearImgSelect, @NonNull ImageView ivReturn,
      @NonNull ConstraintLayout layoutImageSelect, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView recycleImageSelect, @NonNull TextView tvError, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClearImgSelect = ivClearImgSelect;
    this.ivReturn = ivReturn;
    this.layoutImageSelect = layoutImageSelect;
    this.pbProgress = pbProgress;
    this.recycleImageSelect = recycleImageSelect;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root, and addView attaches it afterwards when
    // requested; that step throws with a null parent.
    View root = inflater.inflate(R.layout.activity_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null if the id is absent; the first
      // null breaks out with id still naming that view.
      id = R.id.iv_clearImgSelect;
      AppCompatImageView ivClearImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivClearImgSelect == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // No lookup here because findChildViewById never returns the root itself, and id is left
      // unchanged, so this step cannot be the one reported as missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutImageSelect = (ConstraintLayout) rootView;

      // The progress bar and the error text are both required, so the layout must always contain
      // them, whatever this screen shows at a given moment.
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.recycle_image_select;
      RecyclerView recycleImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (recycleImageSelect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root appears twice, once as the private root and once as layoutImageSelect, and both
      // refer to the same view.
      return new ActivityPhotoSelectBinding((ConstraintLayout) rootView, ivClearImgSelect, ivReturn,
          layoutImageSelect, pbProgress, recycleImageSelect, tvError, tvTitle, vLine);
    }
    // The full resource name, for example one ending in id/pb_progress, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
