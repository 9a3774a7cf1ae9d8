/*
 * Binds the item_rv_photo_edit_tags layout, whose root is itself an AppCompatTextView. No child
 * lookup takes place: bind null-checks the root and exposes it both as getRoot and as tvTag.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ItemRvPhotoEditTagsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemRvPhotoEditTagsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPhotoEditTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPhotoEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the text view root, since attaching is never delegated to the inflater;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_photo_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPhotoEditTagsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag and rootView are the same object, so changes through either affect the one view; a
    // root of another type throws ClassCastException.
    AppCompatTextView tvTag = (AppCompatTextView) rootView;

    return new ItemRvPhotoEditTagsBinding((AppCompatTextView) rootView, tvTag);
  }
}
