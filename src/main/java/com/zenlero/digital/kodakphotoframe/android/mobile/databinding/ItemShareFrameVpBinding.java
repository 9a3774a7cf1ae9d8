/*
 * Binds the item_share_frame_vp layout: a LinearLayout holding a selection-state image and a
 * frame-name text view. The inflate overloads create the tree and call bind, which looks up
 * ivSelectState and then tvFrameName and builds the binding only when both exist; bind also works
 * on a tree inflated elsewhere.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ItemShareFrameVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final AppCompatTextView tvFrameName;

  private ItemShareFrameVpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelectState, @NonNull AppCompatTextView tvFrameName) {
    this.rootView = rootView;
    this.ivSelectState = ivSelectState;
    this.tvFrameName = tvFrameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFrameVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFrameVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item root, not the parent, is returned; attaching
    // happens by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_frame_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFrameVpBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: with both views absent the message names iv_selectState
      // only, ending in id/iv_selectState.
      id = R.id.iv_selectState;
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_frameName;
      AppCompatTextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemShareFrameVpBinding((LinearLayout) rootView, ivSelectState, tvFrameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
