/*
 * Binds the wg_sidebar layout, whose RelativeLayout root contains a LinearLayout and a title
 * TextView exposed as final fields. Inflation always ends in bind, which checks the layout
 * container first and then the title, throwing with the resource name of whichever is missing
 * first.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class WgSidebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nothing in this class adds children to this layout; whatever it holds beyond the XML is up to
   * the code that uses the binding.
   */
  @NonNull
  public final LinearLayout wgSidebarLayout;

  @NonNull
  public final TextView wgSidebarTitle;

  private WgSidebarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout wgSidebarLayout,
      @NonNull TextView wgSidebarTitle) {
    this.rootView = rootView;
    this.wgSidebarLayout = wgSidebarLayout;
    this.wgSidebarTitle = wgSidebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wg_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgSidebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wg_sidebar_layout;
      LinearLayout wgSidebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (wgSidebarLayout == null) {
        break missingId;
      }

      id = R.id.wg_sidebar_title;
      TextView wgSidebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (wgSidebarTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, otherwise
      // ClassCastException is thrown after both children were found.
      return new WgSidebarBinding((RelativeLayout) rootView, wgSidebarLayout, wgSidebarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
