/*
 * Looks up the media-player screen's views under one root view, stores them in the activity's
 * fields, and sends clicks on three of them to the activity's single onClick method. The
 * constructor must run after the activity's layout is in place, because each lookup throws if its
 * id is missing or the view is the wrong type. The three clickable views are also kept here so
 * that unbind can detach their listeners. unbind clears everything once and refuses a second call.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.dorrolix.wlmedia.surface.WlSurfaceView;

public class MediaPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MediaPlayActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's mIv_x field points to the
   * same view.
   */
  private View ivXView;

  private View tvDeleteView;

  private View ivPlayView;

  public MediaPlayActivity_ViewBinding(MediaPlayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MediaPlayActivity_ViewBinding(final MediaPlayActivity target, View source) {
    this.target = target;

    target.mWv_media = Utils.findRequiredViewAsType(source, R.id.wv_media, "field 'mWv_media'", WlSurfaceView.class);
    target.mIv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIv_image'", ImageView.class);
    View view;
    // The description string is used only in the exception message when the view is absent or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'mIv_x' and method 'onClick'");
    target.mIv_x = Utils.castView(view, R.id.iv_x, "field 'mIv_x'", ImageView.class);
    ivXView = view;
    // The listener is debounced: a repeat click that arrives before the main thread's next pass is
    // dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTv_delete' and method 'onClick'");
    target.mTv_delete = Utils.castView(view, R.id.tv_delete, "field 'mTv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIv_play' and method 'onClick'");
    target.mIv_play = Utils.castView(view, R.id.iv_play, "field 'mIv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'mTv_done_time'", TextView.class);
    target.mSeek_time = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'mSeek_time'", SeekBar.class);
    target.mTv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTv_total_time'", TextView.class);
    target.mPb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MediaPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWv_media = null;
    target.mIv_image = null;
    target.mIv_x = null;
    target.mTv_delete = null;
    target.mIv_play = null;
    target.mTv_done_time = null;
    target.mSeek_time = null;
    target.mTv_total_time = null;
    target.mPb_loading = null;

    // Each listener captures the activity, so leaving one attached would keep the activity
    // reachable from the view tree.
    ivXView.setOnClickListener(null);
    ivXView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
