/*
 * Gives typed access to the update_version_popuwindow layout: a ConstraintLayout root holding five
 * AppCompatTextView fields and two plain View fields. The inflate overloads create the tree and
 * bind walks it, checking seven child IDs in declaration order; the first lookup that returns null
 * stops the walk and raises a NullPointerException naming that resource. Because each field is
 * final and assigned only in the private constructor, a binding either has every view or is never
 * created.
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

public final class UpdateVersionPopuwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIgnore;

  @NonNull
  public final AppCompatTextView tvNewHint;

  @NonNull
  public final AppCompatTextView tvNewHint1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdate;

  /**
   * Typed only as View, so callers needing a subclass method must cast, and the layout can change
   * this element's class without bind failing.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  private UpdateVersionPopuwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvIgnore, @NonNull AppCompatTextView tvNewHint,
      @NonNull AppCompatTextView tvNewHint1, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpdate, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvIgnore = tvIgnore;
    this.tvNewHint = tvNewHint;
    this.tvNewHint1 = tvNewHint1;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionPopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_version_popuwindow, parent, false);
    // Attaching happens through addView after inflation rather than through the inflater, which
    // keeps root as the inflated ConstraintLayout that bind casts; attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionPopuwindowBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_newHint1 is missing, the walk passes tv_ignore and tv_newHint, sets id to
    // R.id.tv_newHint1, finds null and breaks, so the message names tv_newHint1 while later views
    // such as tv_title are never checked.
    missingId: {
      id = R.id.tv_ignore;
      AppCompatTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_newHint;
      AppCompatTextView tvNewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHint == null) {
        break missingId;
      }

      id = R.id.tv_newHint1;
      AppCompatTextView tvNewHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHint1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root passed to
      // bind throws ClassCastException here, after all seven children were found.
      return new UpdateVersionPopuwindowBinding((ConstraintLayout) rootView, tvIgnore, tvNewHint,
          tvNewHint1, tvTitle, tvUpdate, view, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
