/*
 * Connects the login screen's views to LoginActivity: the icon, the title, the user and password
 * labels and inputs, the forgot-password link, the login and register buttons, the accept-select
 * image and its text. Four of them send clicks to one onClick(View), which receives the clicked
 * view: the forgot-password link, the login button, the register button and the accept image. The
 * constructor performs every lookup in sequence and fails on the first missing or mistyped view.
 * unbind() nulls all eleven fields, removes the four listeners and can be called only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * There is one retained view per clickable control, so unbind() can clear listeners after the
   * activity fields are gone. The seven views with no listener need no such copy.
   */
  private View tvForgetPassView;

  private View btnLoginView;

  private View btnRegisteredView;

  private View ivAcceptSelectView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mIv_login_icon = Utils.findRequiredViewAsType(source, R.id.iv_login_icon, "field 'mIv_login_icon'", ImageView.class);
    target.mTv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'mTv_login_title'", TextView.class);
    target.mTv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTv_user'", TextView.class);
    target.mEt_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEt_user_name'", EditText.class);
    target.mTv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTv_password'", TextView.class);
    // The user-name and password text are exposed only through these EditText fields, and nothing
    // here reads or checks them.
    target.mEt_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEt_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "field 'mTv_forget_pass' and method 'onClick'");
    target.mTv_forget_pass = Utils.castView(view, R.id.tv_forget_pass, "field 'mTv_forget_pass'", TextView.class);
    tvForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtn_login' and method 'onClick'");
    target.mBtn_login = Utils.castView(view, R.id.btn_login, "field 'mBtn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registered, "field 'mBtn_registered' and method 'onClick'");
    target.mBtn_registered = Utils.castView(view, R.id.btn_registered, "field 'mBtn_registered'", Button.class);
    btnRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept_select, "field 'mIv_accept_select' and method 'onClick'");
    target.mIv_accept_select = Utils.castView(view, R.id.iv_accept_select, "field 'mIv_accept_select'", ImageView.class);
    ivAcceptSelectView = view;
    // Each listener is a new DebouncingOnClickListener, which drops a click that arrives while an
    // earlier one is still being debounced. Rapid double taps therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The accept text is bound without a listener, so tapping the text does not reach onClick;
    // only the iv_accept_select image does.
    target.mTv_accept_text = Utils.findRequiredViewAsType(source, R.id.tv_accept_text, "field 'mTv_accept_text'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_login_icon = null;
    target.mTv_login_title = null;
    target.mTv_user = null;
    target.mEt_user_name = null;
    target.mTv_password = null;
    target.mEt_password = null;
    target.mTv_forget_pass = null;
    target.mBtn_login = null;
    target.mBtn_registered = null;
    target.mIv_accept_select = null;
    target.mTv_accept_text = null;

    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisteredView.setOnClickListener(null);
    btnRegisteredView = null;
    ivAcceptSelectView.setOnClickListener(null);
    ivAcceptSelectView = null;
  }
}
