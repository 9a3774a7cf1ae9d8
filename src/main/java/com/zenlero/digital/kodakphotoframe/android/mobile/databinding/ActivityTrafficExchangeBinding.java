/*
 * Wraps the views of the activity_traffic_exchange layout so callers reach them through typed
 * final fields instead of repeated id lookups. The static inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first absent one by throwing a NullPointerException that names that
 * id. When every lookup succeeds, bind passes the root and the found views to the private
 * constructor, so each instance holds a full set of non-null references that never change
 * afterwards.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout; the only way to get an instance is through inflate or bind.
 */
public final class ActivityTrafficExchangeBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot, whose return type
   * narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExchange;

  /**
   * Set from the same cast of the root view in bind, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvTrafficInfo;

  /**
   * Like the other public fields, assigned once in the constructor and non-null, because bind
   * refuses to build an instance when any lookup comes back empty.
   */
  @NonNull
  public final AppCompatEditText etExchangeCode;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivCardExchangeTitle;

  @NonNull
  public final AppCompatImageView ivTab;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final ProgressBar pbTrafficInfo;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvCardExchange;

  @NonNull
  public final AppCompatTextView tvFirstTrafficTitle;

  @NonNull
  public final AppCompatTextView tvFrameName;

  @NonNull
  public final AppCompatTextView tvGoShopping;

  @NonNull
  public final AppCompatTextView tvInputCodeTitle;

  @NonNull
  public final AppCompatTextView tvShopUrl;

  @NonNull
  public final AppCompatTextView tvShoppingMall;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTrafficInfo;

  @NonNull
  public final AppCompatTextView tvTrafficInfoTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores references, so argument
   * order must match the parameter list exactly, since many parameters share a type and a swap
   * would still compile.
   */
  private ActivityTrafficExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExchange, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cvTrafficInfo, @NonNull AppCompatEditText etExchangeCode,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivCardExchangeTitle,
      @NonNull AppCompatImageView ivTab, @NonNull ProgressBar pbRefresh,
      @NonNull ProgressBar pbTrafficInfo, @NonNull Space spacer,
      @NonNull AppCompatTextView tvCardExchange, @NonNull AppCompatTextView tvFirstTrafficTitle,
      @NonNull AppCompatTextView tvFrameName, @NonNull AppCompatTextView tvGoShopping,
      @NonNull AppCompatTextView tvInputCodeTitle, @NonNull AppCompatTextView tvShopUrl,
      @NonNull AppCompatTextView tvShoppingMall, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTrafficInfo, @NonNull AppCompatTextView tvTrafficInfoTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.constraintLayout = constraintLayout;
    this.cvTrafficInfo = cvTrafficInfo;
    this.etExchangeCode = etExchangeCode;
    this.ibBack = ibBack;
    this.ivCardExchangeTitle = ivCardExchangeTitle;
    this.ivTab = ivTab;
    this.pbRefresh = pbRefresh;
    this.pbTrafficInfo = pbTrafficInfo;
    this.spacer = spacer;
    this.tvCardExchange = tvCardExchange;
    this.tvFirstTrafficTitle = tvFirstTrafficTitle;
    this.tvFrameName = tvFrameName;
    this.tvGoShopping = tvGoShopping;
    this.tvInputCodeTitle = tvInputCodeTitle;
    this.tvShopUrl = tvShopUrl;
    this.tvShoppingMall = tvShoppingMall;
    this.tvTitle = tvTitle;
    this.tvTrafficInfo = tvTrafficInfo;
    this.tvTrafficInfoTitle = tvTrafficInfoTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the view that was passed to bind, not the result of a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent LayoutInflater
   * cannot build layout parameters for the root, so its layout attributes take effect only once it
   * is added to some parent.
   */
  @NonNull
  public static ActivityTrafficExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the inflater uses parent only to
    // create layout parameters and returns the new root itself rather than the parent; attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_traffic_exchange, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated by other means; rootView must be a ConstraintLayout, otherwise
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityTrafficExchangeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id of that view.
    int id;
    // The labeled block is a single exit for every failed lookup: each check breaks out with id
    // left at the resource whose view was null, and only full success reaches the return inside
    // the block.
    missingId: {
      // id is set before each lookup so that on failure it still names the view just sought;
      // lookup order decides which id is reported when several are absent, e.g. with both tv_title
      // and view2 missing the message names tv_title.
      id = R.id.btn_exchange;
      AppCompatButton btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused for this field, so it cannot be absent, and the
      // cast happens only after btn_exchange was found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cv_trafficInfo;
      CardView cvTrafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTrafficInfo == null) {
        break missingId;
      }

      id = R.id.et_exchangeCode;
      AppCompatEditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_cardExchangeTitle;
      AppCompatImageView ivCardExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCardExchangeTitle == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      AppCompatImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.pb_refresh;
      ProgressBar pbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = R.id.pb_trafficInfo;
      ProgressBar pbTrafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbTrafficInfo == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_cardExchange;
      AppCompatTextView tvCardExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExchange == null) {
        break missingId;
      }

      id = R.id.tv_firstTrafficTitle;
      AppCompatTextView tvFirstTrafficTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTrafficTitle == null) {
        break missingId;
      }

      id = R.id.tv_frameName;
      AppCompatTextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameName == null) {
        break missingId;
      }

      id = R.id.tv_goShopping;
      AppCompatTextView tvGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopping == null) {
        break missingId;
      }

      id = R.id.tv_inputCodeTitle;
      AppCompatTextView tvInputCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_shopUrl;
      AppCompatTextView tvShopUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShopUrl == null) {
        break missingId;
      }

      id = R.id.tv_shoppingMall;
      AppCompatTextView tvShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingMall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trafficInfo;
      AppCompatTextView tvTrafficInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficInfo == null) {
        break missingId;
      }

      id = R.id.tv_trafficInfoTitle;
      AppCompatTextView tvTrafficInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficInfoTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityTrafficExchangeBinding((ConstraintLayout) rootView, btnExchange,
          constraintLayout, cvTrafficInfo, etExchangeCode, ibBack, ivCardExchangeTitle, ivTab,
          pbRefresh, pbTrafficInfo, spacer, tvCardExchange, tvFirstTrafficTitle, tvFrameName,
          tvGoShopping, tvInputCodeTitle, tvShopUrl, tvShoppingMall, tvTitle, tvTrafficInfo,
          tvTrafficInfoTitle, view1, view2);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name, and itself throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
