/*
 * Holds typed references to the views of the activity_user_info layout. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing tree to bind. Both paths end in
 * bind, which resolves each child id one after another, from cl_alter_pass through
 * tv_version_text. The first lookup that returns null aborts the whole binding with a
 * NullPointerException naming that id. Otherwise the private constructor stores all results, and
 * the public final fields stay fixed and non-null for the life of the instance.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

/**
 * Unlike ActivityTrafficExchangeBinding, no public field here points back at the root; the root is
 * reachable only through getRoot.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlterPass;

  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ConstraintLayout clPrivacyAgreement;

  @NonNull
  public final ConstraintLayout clPush;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clVersion;

  /**
   * Bound as a TextView, so the view with id container in the layout must be a TextView or a
   * subclass of it; the lookup is not type-checked at that point, and a mismatch fails on
   * assignment.
   */
  @NonNull
  public final TextView container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLocalNext;

  @NonNull
  public final ImageView ivModifyNick;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivUserBack;

  /**
   * Typed as the platform android.widget.Switch, not an AppCompat switch; the layout's sw_push
   * view has to be that class or a subclass.
   */
  @NonNull
  public final Switch swPush;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPushText;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionText;

  /**
   * Called from bind alone, once each lookup has returned a view; it does no checking of its own
   * and simply copies every argument into the matching field.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlterPass, @NonNull ConstraintLayout clLocal,
      @NonNull ConstraintLayout clPrivacyAgreement, @NonNull ConstraintLayout clPush,
      @NonNull ConstraintLayout clUserAgreement, @NonNull ConstraintLayout clUserInfo,
      @NonNull ConstraintLayout clVersion, @NonNull TextView container,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLocalNext,
      @NonNull ImageView ivModifyNick, @NonNull ImageView ivReturn,
      @NonNull ImageView ivUserBack, @NonNull Switch swPush, @NonNull TextView tvAccount,
      @NonNull TextView tvLocal, @NonNull TextView tvNickname, @NonNull TextView tvPushText,
      @NonNull TextView tvSignOut, @NonNull TextView tvUserInfo, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionText) {
    this.rootView = rootView;
    this.clAlterPass = clAlterPass;
    this.clLocal = clLocal;
    this.clPrivacyAgreement = clPrivacyAgreement;
    this.clPush = clPush;
    this.clUserAgreement = clUserAgreement;
    this.clUserInfo = clUserInfo;
    this.clVersion = clVersion;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivLocalNext = ivLocalNext;
    this.ivModifyNick = ivModifyNick;
    this.ivReturn = ivReturn;
    this.ivUserBack = ivUserBack;
    this.swPush = swPush;
    this.tvAccount = tvAccount;
    this.tvLocal = tvLocal;
    this.tvNickname = tvNickname;
    this.tvPushText = tvPushText;
    this.tvSignOut = tvSignOut;
    this.tvUserInfo = tvUserInfo;
    this.tvVersion = tvVersion;
    this.tvVersionText = tvVersionText;
  }

  /**
   * Returns the same view bind received, cast once to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; the caller is then responsible for
   * adding getRoot() to a view hierarchy.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root even when
    // a parent is given; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Requires a non-null parent when true; the root is added with the layout parameters the
    // inflater generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads views from rootView only, never inflating anything, so it can rebind a tree built
   * earlier; rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id of that view.
    int id;
    // Falling out of this block is the failure path: every success returns from inside it, so any
    // code after the block runs only when a lookup failed.
    missingId: {
      // Lookups run in this order and stop at the first null; if iv_avatar were absent, eight
      // lookups would succeed first and id would then hold R.id.iv_avatar when the block exits.
      id = R.id.cl_alter_pass;
      ConstraintLayout clAlterPass = ViewBindings.findChildViewById(rootView, id);
      if (clAlterPass == null) {
        break missingId;
      }

      id = R.id.cl_local;
      ConstraintLayout clLocal = ViewBindings.findChildViewById(rootView, id);
      if (clLocal == null) {
        break missingId;
      }

      id = R.id.cl_privacy_agreement;
      ConstraintLayout clPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.cl_push;
      ConstraintLayout clPush = ViewBindings.findChildViewById(rootView, id);
      if (clPush == null) {
        break missingId;
      }

      id = R.id.cl_user_agreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.container;
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_local_next;
      ImageView ivLocalNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalNext == null) {
        break missingId;
      }

      id = R.id.iv_modify_nick;
      ImageView ivModifyNick = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyNick == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_user_back;
      ImageView ivUserBack = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBack == null) {
        break missingId;
      }

      id = R.id.sw_push;
      Switch swPush = ViewBindings.findChildViewById(rootView, id);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_push_text;
      TextView tvPushText = ViewBindings.findChildViewById(rootView, id);
      if (tvPushText == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_text;
      TextView tvVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionText == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups; a root of another type fails with
      // ClassCastException even though every child was found.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, clAlterPass, clLocal,
          clPrivacyAgreement, clPush, clUserAgreement, clUserInfo, clVersion, container, ivAvatar,
          ivLocalNext, ivModifyNick, ivReturn, ivUserBack, swPush, tvAccount, tvLocal, tvNickname,
          tvPushText, tvSignOut, tvUserInfo, tvVersion, tvVersionText);
    }
    // Converts the stored id into its full resource name for the message; this call depends on id
    // having been set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
