/*
 * Gives typed references to the six named views of the activity_audio_select layout, among them a
 * ProgressBar, a RecyclerView and two TextViews, under a ConstraintLayout root. The two inflate
 * overloads pass the new root to bind, which fetches the views once and returns an instance only
 * when every one was found. Nothing here sets an adapter, visibility or text; the fields only
 * expose the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityAudioSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleAudioSelect;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ActivityAudioSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReturn, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleAudioSelect, @NonNull TextView textViewError,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.progressBar = progressBar;
    this.recycleAudioSelect = recycleAudioSelect;
    this.textViewError = textViewError;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; the parent, when given, only shapes the root's
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_audio_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups run in declaration order; e.g. with progress_bar missing, the block is left at
    // the second lookup, id stays R.id.progress_bar, and the four later views are never searched.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_audio_select;
      RecyclerView recycleAudioSelect = ViewBindings.findChildViewById(rootView, id);
      if (recycleAudioSelect == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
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

      // Reached only when all six views were found; the root must also be a ConstraintLayout or
      // the cast throws.
      return new ActivityAudioSelectBinding((ConstraintLayout) rootView, ivReturn, progressBar,
          recycleAudioSelect, textViewError, tvTitle, vLine);
    }
    // Turns the failed id into its resource name so the message names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
