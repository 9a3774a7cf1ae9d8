/*
 * Binds the activity_tags_edit layout to typed fields for a button, an edit text, an image button,
 * a RecyclerView and two text views; all are AppCompat types apart from the RecyclerView. inflate
 * creates the tree from the layout, attaches it to a parent only on request, and hands the root to
 * bind. bind finds all six children in a fixed order and returns the holder, or throws
 * NullPointerException naming the first id it could not find. getRoot then returns the
 * ConstraintLayout that bind was given.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

/**
 * ViewBinding for {@link R.layout#activity_tags_edit}.
 */
public final class ActivityTagsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Field names are the ids with underscores removed and the next letter capitalised, keeping the
   * ids' own mixed case, e.g. et_tabContent becomes etTabContent.
   */
  @NonNull
  public final AppCompatEditText etTabContent;

  @NonNull
  public final AppCompatImageButton ibExit;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final AppCompatTextView tvRecommendTag;

  @NonNull
  public final AppCompatTextView tvTag;

  private ActivityTagsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatEditText etTabContent,
      @NonNull AppCompatImageButton ibExit, @NonNull RecyclerView rvTags,
      @NonNull AppCompatTextView tvRecommendTag, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etTabContent = etTabContent;
    this.ibExit = ibExit;
    this.rvTags = rvTags;
    this.tvRecommendTag = tvRecommendTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, is what bind receives;
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_tags_edit, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return so that only the throw
    // after it runs.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_tabContent;
      AppCompatEditText etTabContent = ViewBindings.findChildViewById(rootView, id);
      if (etTabContent == null) {
        break missingId;
      }

      id = R.id.ib_exit;
      AppCompatImageButton ibExit = ViewBindings.findChildViewById(rootView, id);
      if (ibExit == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_recommendTag;
      AppCompatTextView tvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTag == null) {
        break missingId;
      }

      // R.id.tv_tag is also looked up by the rotation-edit binding; each binding searches only
      // under its own root, so the two never pick up each other's view.
      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActivityTagsEditBinding((ConstraintLayout) rootView, btnOk, etTabContent, ibExit,
          rvTags, tvRecommendTag, tvTag);
    }
    // getResourceName returns the full package:type/entry name, so a missing ib_exit is reported
    // by a name ending in id/ib_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
