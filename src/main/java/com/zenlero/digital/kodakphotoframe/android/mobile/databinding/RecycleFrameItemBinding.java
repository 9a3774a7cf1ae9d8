/*
 * Turns the recycle_frame_item layout into an object with a typed final field for each of the
 * seven named children under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind, or a caller passes an existing tree to bind directly. bind finds each child in turn and
 * throws, naming the first id that is missing.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class RecycleFrameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivTag and tvTag are typed as AppCompat classes, so the views with ids iv_tag and tv_tag must
   * be those classes or subclasses; plain widgets there fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Typed only as View, so bind accepts any view class under the id view, and callers get just the
   * base View API.
   */
  @NonNull
  public final View view;

  private RecycleFrameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull AppCompatImageView ivTag, @NonNull ImageView ivVideo, @NonNull TextView tvMusic,
      @NonNull TextView tvSelect, @NonNull AppCompatTextView tvTag, @NonNull View view) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.ivVideo = ivVideo;
    this.tvMusic = tvMusic;
    this.tvSelect = tvSelect;
    this.tvTag = tvTag;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so bind
   * always gets the item root, and the manual addView runs before bind can fail.
   */
  @NonNull
  public static RecycleFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, but the cast happens only at the return, after all seven
   * children were found, so a wrong root type fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public static RecycleFrameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RecycleFrameItemBinding((ConstraintLayout) rootView, ivIcon, ivTag, ivVideo,
          tvMusic, tvSelect, tvTag, view);
    }
    // Reached only by break. Example: when iv_icon, iv_tag and iv_video exist but tv_music does
    // not, the message ends in ":id/tv_music".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
