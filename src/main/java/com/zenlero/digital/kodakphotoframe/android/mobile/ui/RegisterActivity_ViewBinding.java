/*
 * Binds the registration screen's views into the activity: a logo, labels, text inputs for user
 * name, verification code, new password and nick name, and seven clickable controls whose clicks
 * all go to the activity's single onClick method. Every view is looked up in the constructor under
 * one root, so the layout must hold all fifteen ids at once. A missing id or a wrong widget type
 * throws an exception that names the field. unbind nulls the fifteen fields, then detaches the
 * listeners from the seven retained views, and may be called only once.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Seven view fields follow, one per clickable control. They let unbind detach the listeners
   * without going through the activity's fields, which it nulls first.
   */
  private View btNextView;

  private View tvReturnLoginView;

  private View tvNoVerificationActionView;

  private View ivHeadPortraitView;

  private View tvAddHeadView;

  private View btCompleteView;

  private View ivAcceptSelectView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, or the first
    // lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups like this one find and cast in one call. The clickable controls below split
    // the two steps so the uncast view can be stored and given a listener.
    target.mIv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIv_logo'", ImageView.class);
    target.mTv_register_title = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'mTv_register_title'", TextView.class);
    target.mTv_register_step = Utils.findRequiredViewAsType(source, R.id.tv_register_step, "field 'mTv_register_step'", TextView.class);
    target.mEt_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEt_user_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBt_next' and method 'onClick'");
    target.mBt_next = Utils.castView(view, R.id.bt_next, "field 'mBt_next'", Button.class);
    btNextView = view;
    // The debounce flag is static and shared by all debounced views, so a click on any of these
    // seven controls briefly blocks clicks on the others until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_login, "field 'mTv_return_login' and method 'onClick'");
    target.mTv_return_login = Utils.castView(view, R.id.tv_return_login, "field 'mTv_return_login'", TextView.class);
    tvReturnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEt_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEt_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_verification_action, "field 'mTv_no_verification_action' and method 'onClick'");
    target.mTv_no_verification_action = Utils.castView(view, R.id.tv_no_verification_action, "field 'mTv_no_verification_action'", TextView.class);
    tvNoVerificationActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEt_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEt_new_password'", EditText.class);
    // The avatar image and the add-head label both call onClick; the activity can tell them apart
    // only by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIv_head_portrait' and method 'onClick'");
    target.mIv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIv_head_portrait'", ImageView.class);
    ivHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_head, "field 'mTv_add_head' and method 'onClick'");
    target.mTv_add_head = Utils.castView(view, R.id.tv_add_head, "field 'mTv_add_head'", TextView.class);
    tvAddHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEt_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEt_nick_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBt_complete' and method 'onClick'");
    target.mBt_complete = Utils.castView(view, R.id.bt_complete, "field 'mBt_complete'", Button.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable control. The text bound below it gets no listener, so tapping
    // that text triggers nothing from this class.
    view = Utils.findRequiredView(source, R.id.iv_accept_select, "field 'mIv_accept_select' and method 'onClick'");
    target.mIv_accept_select = Utils.castView(view, R.id.iv_accept_select, "field 'mIv_accept_select'", ImageView.class);
    ivAcceptSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_accept_text = Utils.findRequiredViewAsType(source, R.id.tv_accept_text, "field 'mTv_accept_text'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Fails on a repeated call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_logo = null;
    target.mTv_register_title = null;
    target.mTv_register_step = null;
    target.mEt_user_name = null;
    target.mBt_next = null;
    target.mTv_return_login = null;
    target.mEt_verification_code = null;
    target.mTv_no_verification_action = null;
    target.mEt_new_password = null;
    target.mIv_head_portrait = null;
    target.mTv_add_head = null;
    target.mEt_nick_name = null;
    target.mBt_complete = null;
    target.mIv_accept_select = null;
    target.mTv_accept_text = null;

    // Each anonymous listener holds the final target, so removing the listeners releases the
    // activity from the views.
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvReturnLoginView.setOnClickListener(null);
    tvReturnLoginView = null;
    tvNoVerificationActionView.setOnClickListener(null);
    tvNoVerificationActionView = null;
    ivHeadPortraitView.setOnClickListener(null);
    ivHeadPortraitView = null;
    tvAddHeadView.setOnClickListener(null);
    tvAddHeadView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    ivAcceptSelectView.setOnClickListener(null);
    ivAcceptSelectView = null;
  }
}
