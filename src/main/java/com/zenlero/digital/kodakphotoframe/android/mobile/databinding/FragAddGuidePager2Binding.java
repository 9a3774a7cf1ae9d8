/*
 * Binds the frag_add_guide_pager2 layout, which exposes no child views, only its ConstraintLayout
 * root. Inflating defers to bind, which just checks for null and casts.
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

public final class FragAddGuidePager2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragAddGuidePager2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddGuidePager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddGuidePager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_add_guide_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddGuidePager2Binding bind(@NonNull View rootView) {
    // Guards direct callers that pass null despite the annotation, failing with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new FragAddGuidePager2Binding((ConstraintLayout) rootView);
  }
}
