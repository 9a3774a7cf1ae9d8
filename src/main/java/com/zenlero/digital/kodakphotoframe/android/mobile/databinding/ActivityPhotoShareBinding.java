/*
 * Binds the photo share layout to typed fields. inflate builds the tree from activity_photo_share
 * and passes the root to bind, which looks up eight required children by id in a fixed order. If
 * all are found, the private constructor stores them; if one is missing, a NullPointerException
 * names the first missing one. etInputTag is an AppCompatEditText, so it is the editable field
 * here, and rvPhotoFrame is the only list.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityPhotoShareBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and cast to ConstraintLayout in bind, which throws
   * ClassCastException for any other top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInputTag;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final RecyclerView rvPhotoFrame;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * Field named view after the layout id view, as it stands; it is only a View, so nothing more
   * specific can be called on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewTitleBg;

  private ActivityPhotoShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInputTag, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPhoto, @NonNull RecyclerView rvPhotoFrame,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSend, @NonNull View view,
      @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.etInputTag = etInputTag;
    this.ivLogo = ivLogo;
    this.ivPhoto = ivPhoto;
    this.rvPhotoFrame = rvPhotoFrame;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.view = view;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the attach step below decides; the parent only resolves the
    // root's layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_photo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView and breaks out on the first null, leaving id set to
      // that view for the message.
      id = R.id.et_inputTag;
      AppCompatEditText etInputTag = ViewBindings.findChildViewById(rootView, id);
      if (etInputTag == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rv_photoFrame;
      RecyclerView rvPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoFrame == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The id is named view, so the message for this step names a resource ending in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_titleBg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every public field is set
      // before the instance exists.
      return new ActivityPhotoShareBinding((ConstraintLayout) rootView, etInputTag, ivLogo, ivPhoto,
          rvPhotoFrame, tvCancel, tvSend, view, viewTitleBg);
    }
    // getResourceName yields the full name, for example one ending in id/et_inputTag, and throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
