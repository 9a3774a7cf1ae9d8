/*
 * Gives typed, final references to the fifteen named views of the activity_add_frame layout and to
 * its ConstraintLayout root. Both inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind can also be called on a tree inflated elsewhere. bind looks up each
 * view once, in a fixed order, and creates an instance only when every lookup succeeds; otherwise
 * it throws, naming the first missing id.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityAddFrameBinding implements ViewBinding {
  /**
   * Top of the bound tree: the same object bind received, cast to ConstraintLayout, and what
   * getRoot hands back for the caller to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceCode;

  @NonNull
  public final ConstraintLayout clDivideLine;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final ImageView ivDeviceCodeIcon;

  @NonNull
  public final TextView ivDeviceCodeText;

  @NonNull
  public final ImageView ivQrCodeIcon;

  @NonNull
  public final TextView ivQrCodeText;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvSelectPrompt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final TextView vText;

  @NonNull
  public final View vTopLine;

  private ActivityAddFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceCode, @NonNull ConstraintLayout clDivideLine,
      @NonNull ConstraintLayout clQrCode, @NonNull ConstraintLayout clTool,
      @NonNull ImageView ivBindIcon, @NonNull ImageView ivDeviceCodeIcon,
      @NonNull TextView ivDeviceCodeText, @NonNull ImageView ivQrCodeIcon,
      @NonNull TextView ivQrCodeText, @NonNull ImageView ivReturn, @NonNull TextView tvSelectPrompt,
      @NonNull TextView tvTitle, @NonNull View vBottomLine, @NonNull TextView vText,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clDeviceCode = clDeviceCode;
    this.clDivideLine = clDivideLine;
    this.clQrCode = clQrCode;
    this.clTool = clTool;
    this.ivBindIcon = ivBindIcon;
    this.ivDeviceCodeIcon = ivDeviceCodeIcon;
    this.ivDeviceCodeText = ivDeviceCodeText;
    this.ivQrCodeIcon = ivQrCodeIcon;
    this.ivQrCodeText = ivQrCodeText;
    this.ivReturn = ivReturn;
    this.tvSelectPrompt = tvSelectPrompt;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vText = vText;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any parent and
    // belongs to no hierarchy until the caller adds getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always left to the addView call below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_add_frame, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in field order, cl_device_code first and v_top_line last; if both
    // cl_qr_code and tv_title were absent, the block is left at cl_qr_code and tv_title is never
    // looked up.
    missingId: {
      id = R.id.cl_device_code;
      // findChildViewById searches the views below rootView, not rootView itself; if rootView is
      // not a ViewGroup, every lookup returns null and cl_device_code is the id reported.
      ConstraintLayout clDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceCode == null) {
        break missingId;
      }

      id = R.id.cl_divide_line;
      ConstraintLayout clDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (clDivideLine == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.iv_bind_icon;
      ImageView ivBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBindIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_code_icon;
      ImageView ivDeviceCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_code_text;
      TextView ivDeviceCodeText = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCodeText == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_icon;
      ImageView ivQrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_text;
      TextView ivQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeText == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_select_prompt;
      TextView tvSelectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_text;
      TextView vText = ViewBindings.findChildViewById(rootView, id);
      if (vText == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAddFrameBinding((ConstraintLayout) rootView, clDeviceCode, clDivideLine,
          clQrCode, clTool, ivBindIcon, ivDeviceCodeIcon, ivDeviceCodeText, ivQrCodeIcon,
          ivQrCodeText, ivReturn, tvSelectPrompt, tvTitle, vBottomLine, vText, vTopLine);
    }
    // Runs only after a break, with id holding the failed lookup's id; getResourceName gives its
    // full name in package:type/entry form, so if only v_text were absent the message would end in
    // :id/v_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
