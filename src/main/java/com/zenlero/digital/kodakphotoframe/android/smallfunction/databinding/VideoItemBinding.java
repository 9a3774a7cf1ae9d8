/*
 * A view binding for the video_item layout: a LinearLayout root with one required ImageView.
 * inflate inflates the layout without attaching it, adds it to the parent only when requested, and
 * then calls bind. bind throws a NullPointerException naming the id if the image view is absent.
 */
package com.zenlero.digital.kodakphotoframe.android.smallfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImage;

  private VideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImage) {
    this.rootView = rootView;
    this.idImage = idImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false gives the root the parent's layout params
    // while leaving the adding to the caller or to the explicit branch below.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing image view breaks out of this block with id still set, so the exception below can
    // name the resource.
    missingId: {
      id = R.Id.id_image;
      ImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VideoItemBinding((LinearLayout) rootView, idImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
