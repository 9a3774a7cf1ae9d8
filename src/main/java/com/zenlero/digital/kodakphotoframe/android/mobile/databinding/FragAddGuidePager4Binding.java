/*
 * Binds the frag_add_guide_pager4 layout and exposes only its ConstraintLayout root, since no
 * child views are looked up. Inflation runs through bind, which null-checks and casts the root.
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

public final class FragAddGuidePager4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragAddGuidePager4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddGuidePager4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddGuidePager4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; any parent passed still
    // provides layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.frag_add_guide_pager4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddGuidePager4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if bind is given a view of another type.
    return new FragAddGuidePager4Binding((ConstraintLayout) rootView);
  }
}
