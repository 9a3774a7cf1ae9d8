/*
 * Binds the activity_video_select layout's views to final fields in the same way: inflate builds
 * the tree, and bind finds each child by id in order. bind throws a NullPointerException naming
 * the first id it cannot find and otherwise returns an instance whose fields are all set. The
 * constructor is private, so instances come only from these static methods.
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

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind sets no adapter or layout manager on this view; it only finds it by id.
   */
  @NonNull
  public final RecyclerView recycleVideoSelect;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Reached from bind only after all lookups succeed; the arguments are stored as given.
   */
  private ActivityVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReturn, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleVideoSelect, @NonNull TextView textViewError,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.progressBar = progressBar;
    this.recycleVideoSelect = recycleVideoSelect;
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
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    // parent must be non-null when this is true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id of that view.
    int id;
    // A failed lookup breaks out of this block with id naming that view, e.g. an absent
    // text_view_error leaves id at R.id.text_view_error after three successful lookups.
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

      id = R.id.recycle_video_select;
      RecyclerView recycleVideoSelect = ViewBindings.findChildViewById(rootView, id);
      if (recycleVideoSelect == null) {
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

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // at this point.
      return new ActivityVideoSelectBinding((ConstraintLayout) rootView, ivReturn, progressBar,
          recycleVideoSelect, textViewError, tvTitle, vLine);
    }
    // Runs only after a break and turns the numeric id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
