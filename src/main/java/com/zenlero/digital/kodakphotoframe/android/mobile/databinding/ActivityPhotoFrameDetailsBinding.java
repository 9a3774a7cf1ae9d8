/*
 * Binds the photo frame details layout to typed fields, fourteen required children plus the root.
 * inflate builds the tree from activity_photo_frame_details and hands the root to bind, which
 * fetches each child by id in a fixed order and stops at the first one absent. A complete set
 * builds the holder through the private constructor; otherwise a NullPointerException names the
 * missing id. Because every field is final and checked before construction, code holding an
 * instance can use any field without null checks, and the fields stay pointed at the same views
 * for the life of the holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityPhotoFrameDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ConstraintLayout clNoContent;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivNoPhoto;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView recycleCloud;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditOrCancel;

  @NonNull
  public final TextView tvNoPhoto;

  @NonNull
  public final TextView tvSendHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadPrompt;

  /**
   * Private, so bind is the only route to an instance, and each argument has already been checked
   * as non-null by then.
   */
  private ActivityPhotoFrameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull ConstraintLayout clNoContent,
      @NonNull ConstraintLayout clTool, @NonNull ImageView ivDown, @NonNull ImageView ivNoPhoto,
      @NonNull ImageView ivReturn, @NonNull RecyclerView recycleCloud,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvDelete,
      @NonNull TextView tvEditOrCancel, @NonNull TextView tvNoPhoto, @NonNull TextView tvSendHistory,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadPrompt) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.clNoContent = clNoContent;
    this.clTool = clTool;
    this.ivDown = ivDown;
    this.ivNoPhoto = ivNoPhoto;
    this.ivReturn = ivReturn;
    this.recycleCloud = recycleCloud;
    this.srlRefresh = srlRefresh;
    this.tvDelete = tvDelete;
    this.tvEditOrCancel = tvEditOrCancel;
    this.tvNoPhoto = tvNoPhoto;
    this.tvSendHistory = tvSendHistory;
    this.tvTitle = tvTitle;
    this.tvUploadPrompt = tvUploadPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFrameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFrameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so addView below does the
    // attaching and the returned tree root is always the inflated view, not the parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_photo_frame_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFrameDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent; the first null jumps to the throw with id still holding that
      // lookup's value.
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cl_no_content;
      ConstraintLayout clNoContent = ViewBindings.findChildViewById(rootView, id);
      if (clNoContent == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_no_photo;
      ImageView ivNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // Both the list and the refresh container are required, and each is found by id anywhere
      // under the root, so nesting one inside the other in the layout does not change this lookup.
      id = R.id.recycle_cloud;
      RecyclerView recycleCloud = ViewBindings.findChildViewById(rootView, id);
      if (recycleCloud == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_or_cancel;
      TextView tvEditOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOrCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_photo;
      TextView tvNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_send_history;
      TextView tvSendHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSendHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, every earlier one has already succeeded and the
      // error names tv_upload_prompt.
      id = R.id.tv_upload_prompt;
      TextView tvUploadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPrompt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityPhotoFrameDetailsBinding((ConstraintLayout) rootView, btnUpload,
          clNoContent, clTool, ivDown, ivNoPhoto, ivReturn, recycleCloud, srlRefresh, tvDelete,
          tvEditOrCancel, tvNoPhoto, tvSendHistory, tvTitle, tvUploadPrompt);
    }
    // The full resource name, such as one ending in id/btn_upload when the first lookup failed,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
