/*
 * Gives typed references to the five named views of the activity_guide layout: a Button, a
 * ViewPager, a LinearLayout and two TextViews. Its root is a RelativeLayout rather than a
 * ConstraintLayout, so bind casts the root to that type and getRoot returns it. inflate builds the
 * tree and passes it to bind, which succeeds only when all five views are found.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGo;

  @NonNull
  public final ViewPager guideViewPager;

  @NonNull
  public final LinearLayout llIndicate;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btGo,
      @NonNull ViewPager guideViewPager, @NonNull LinearLayout llIndicate,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.guideViewPager = guideViewPager;
    this.llIndicate = llIndicate;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  /**
   * Returns the narrower RelativeLayout type, which ViewBinding's getRoot allows since it only
   * requires a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets up the root's layout params here; addView below does any
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Looked up in the order bt_go, guide_view_pager, ll_indicate, tv_hint1, tv_hint2; the first
    // one not found ends the block and is the one reported.
    missingId: {
      id = R.id.bt_go;
      Button btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.guide_view_pager;
      ViewPager guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      id = R.id.ll_indicate;
      LinearLayout llIndicate = ViewBindings.findChildViewById(rootView, id);
      if (llIndicate == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails at this cast with ClassCastException,
      // even when all five views were found.
      return new ActivityGuideBinding((RelativeLayout) rootView, btGo, guideViewPager, llIndicate,
          tvHint1, tvHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
