/*
 * Binds the frag_add_guide_pager3 layout, which has no required child views; the binding only
 * carries its ConstraintLayout root. Both inflate overloads end in bind, which checks for null and
 * casts.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class FragAddGuidePager3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragAddGuidePager3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddGuidePager3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddGuidePager3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is left to the code below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_add_guide_pager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddGuidePager3Binding bind(@NonNull View rootView) {
    // Rejects a null view from direct callers with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragAddGuidePager3Binding((ConstraintLayout) rootView);
  }
}
