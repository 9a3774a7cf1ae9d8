/*
 * Binds the wg_sidebar_item layout, a LinearLayout root with a title TextView inside. Its bind
 * needs only one child lookup, because wgSidebarItemRoot is the root view itself rather than a
 * descendant, and it throws with the resource name if the title is absent.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class WgSidebarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both this field and getRoot() return the one LinearLayout.
   */
  @NonNull
  public final LinearLayout wgSidebarItemRoot;

  @NonNull
  public final TextView wgSidebarItemTitle;

  private WgSidebarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wgSidebarItemRoot, @NonNull TextView wgSidebarItemTitle) {
    this.rootView = rootView;
    this.wgSidebarItemRoot = wgSidebarItemRoot;
    this.wgSidebarItemTitle = wgSidebarItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgSidebarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wg_sidebar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgSidebarItemBinding bind(@NonNull View rootView) {
      // This cast throws ClassCastException before any lookup if rootView is not a LinearLayout,
      // so callers must pass the layout's own root.
      LinearLayout wgSidebarItemRoot = (LinearLayout) rootView;

      int id = R.id.wg_sidebar_item_title;
      TextView wgSidebarItemTitle = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup there is no labeled block; the ID is resolved to its resource name
      // right here for the exception message.
      if (wgSidebarItemTitle == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new WgSidebarItemBinding((LinearLayout) rootView, wgSidebarItemRoot,
          wgSidebarItemTitle);
  }
}
