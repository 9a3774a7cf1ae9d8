/*
 * Holds typed references to the views of the activity_register layout, so callers reach its
 * buttons, text fields, images and labels without looking them up by id. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up all seventeen required children
 * in a fixed order and builds the holder through the private constructor, so bind is the only way
 * to get an instance. If any child is absent, bind stops at that id and throws
 * NullPointerException with its resource name. Otherwise getRoot returns the ConstraintLayout root
 * that bind was given.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

/**
 * ViewBinding for {@link R.layout#activity_register}.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind stores the same object it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding always points at
   * the views of the one tree it was bound to. None of them can be null, because bind refuses to
   * build an instance when any lookup fails.
   */
  @NonNull
  public final Button btComplete;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivAcceptSelect;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAcceptText;

  @NonNull
  public final TextView tvAddHead;

  @NonNull
  public final TextView tvNoVerificationAction;

  @NonNull
  public final TextView tvRegisterStep;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvReturnLogin;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btComplete,
      @NonNull Button btNext, @NonNull EditText etNewPassword, @NonNull EditText etNickName,
      @NonNull EditText etUserName, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivAcceptSelect, @NonNull ImageView ivHeadPortrait,
      @NonNull ImageView ivLogo, @NonNull TextView tvAcceptText, @NonNull TextView tvAddHead,
      @NonNull TextView tvNoVerificationAction, @NonNull TextView tvRegisterStep,
      @NonNull TextView tvRegisterTitle, @NonNull TextView tvReturnLogin, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.btNext = btNext;
    this.etNewPassword = etNewPassword;
    this.etNickName = etNickName;
    this.etUserName = etUserName;
    this.etVerificationCode = etVerificationCode;
    this.ivAcceptSelect = ivAcceptSelect;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLogo = ivLogo;
    this.tvAcceptText = tvAcceptText;
    this.tvAddHead = tvAddHead;
    this.tvNoVerificationAction = tvNoVerificationAction;
    this.tvRegisterStep = tvRegisterStep;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvReturnLogin = tvReturnLogin;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the inflated root
   * is not added to any parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, keeps the returned view the layout's
    // own root rather than the parent, which is what bind must receive. The parent still informs
    // the root's layout parameters, and the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id whose view was
    // missing, which the error message reports.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out to the throw below.
    // Only the path where all seventeen views are found reaches the return inside it.
    missingId: {
      id = R.id.bt_complete;
      // findChildViewById returns null when no view with this id is found under rootView; that
      // null is the signal to stop.
      Button btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_accept_select;
      ImageView ivAcceptSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptSelect == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_accept_text;
      TextView tvAcceptText = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptText == null) {
        break missingId;
      }

      id = R.id.tv_add_head;
      TextView tvAddHead = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHead == null) {
        break missingId;
      }

      id = R.id.tv_no_verification_action;
      TextView tvNoVerificationAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVerificationAction == null) {
        break missingId;
      }

      id = R.id.tv_register_step;
      TextView tvRegisterStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterStep == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_login;
      TextView tvReturnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLogin == null) {
        break missingId;
      }

      // view1 and view2 are typed as plain View, so any view class carrying these ids satisfies
      // the lookup.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed some other view that happens to contain all these ids.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btComplete, btNext,
          etNewPassword, etNickName, etUserName, etVerificationCode, ivAcceptSelect, ivHeadPortrait,
          ivLogo, tvAcceptText, tvAddHead, tvNoVerificationAction, tvRegisterStep, tvRegisterTitle,
          tvReturnLogin, view1, view2);
    }
    // getResourceName gives the full package:type/entry name, so a missing bt_next yields a name
    // ending in id/bt_next. The local String reuses the label's name, which Java allows because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view in declaration order, so only that one is reported
    // even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
