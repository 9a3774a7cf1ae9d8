/*
 * Binds the choice dialog layout: a RecyclerView, a title, a cancel text and a divider on a
 * ConstraintLayout root. Both inflate overloads end in bind, which fetches the four children by ID
 * in a fixed order. bind constructs the binding only when all of them exist, so its fields are
 * never null.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class LayoutSecondDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleChoos;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private LayoutSecondDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleChoos, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.recycleChoos = recycleChoos;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. The addView below attaches the root when asked, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_second_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The current ID is kept in id before each lookup, and a break leaves it there. So the
      // thrown message names the first missing view: tv_cancel when both tv_cancel and tv_title
      // are absent.
      id = R.id.recycle_choos;
      RecyclerView recycleChoos = ViewBindings.findChildViewById(rootView, id);
      if (recycleChoos == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Cast after all lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than at the start.
      return new LayoutSecondDialogBinding((ConstraintLayout) rootView, recycleChoos, tvCancel,
          tvTitle, vLine);
    }
    // Reached only via break; the ID becomes its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
