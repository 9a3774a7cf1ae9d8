/*
 * Binds the frag_add_guide_pager1 layout, whose single required child is the guide image ivGuide1.
 * The inflate overloads create the tree and defer to bind, which returns a binding only when that
 * image is found beneath the root and the root is a ConstraintLayout.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class FragAddGuidePager1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide1;

  private FragAddGuidePager1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide1) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddGuidePager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddGuidePager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, not the parent;
    // attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_add_guide_pager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddGuidePager1Binding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A missing iv_guide1 breaks out of this block and becomes a NullPointerException carrying the
    // id's resource name.
    missingId: {
      id = R.id.iv_guide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      return new FragAddGuidePager1Binding((ConstraintLayout) rootView, ivGuide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
