/*
 * Binds the recycle_item_send_history tree, a RelativeLayout root holding a RecyclerView and a
 * title TextView, to typed fields. Inflation and binding follow the same path as the other
 * bindings: inflate without attaching, add to the parent on request, then call bind. bind looks up
 * recycle_media_item and tv_title in that order and throws, naming the first missing one.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public final class RecycleItemSendHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference to the nested RecyclerView is provided; nothing here sets its adapter or
   * layout manager, so the caller has to supply both before it shows items.
   */
  @NonNull
  public final RecyclerView recycleMediaItem;

  @NonNull
  public final TextView tvTitle;

  private RecycleItemSendHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleMediaItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleMediaItem = recycleMediaItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the return value the item root rather than parent, which
    // bind requires; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_item_send_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSendHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle_media_item;
      RecyclerView recycleMediaItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleMediaItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children were found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new RecycleItemSendHistoryBinding((RelativeLayout) rootView, recycleMediaItem,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
