/*
 * A view binding for the activity_shoot layout, holding its ConstraintLayout root and the
 * JCameraView. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, then passes it to bind. bind looks up the camera view and throws if it is missing.
 */
package com.zenlero.digital.kodakphotoframe.android.smallfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;
import com.zenlero.smallfunction.camera.JCameraView;

public final class ActivityShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JCameraView jcameraview;

  private ActivityShootBinding(@NonNull ConstraintLayout rootView,
      @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params without
    // adding the view; attaching is done separately below, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves this labelled block with id still holding the missing
    // view's id, and that id is turned into a resource name for the exception message.
    missingId: {
      id = R.Id.jcameraview;
      JCameraView jcameraview = ViewBindings.findChildViewById(rootView, id);
      if (jcameraview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ActivityShootBinding((ConstraintLayout) rootView, jcameraview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
