/*
 * Binds the agreement screen's return icon, title text and CustomWebView into AgreementActivity
 * fields. Return-icon clicks go to the no-argument onViewClicked(), which needs no argument
 * because only one view is wired. unbind() clears the three fields and the listener, and throws if
 * it is called a second time.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.CustomWebView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View ivReturnView;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept so unbind() can remove the click listener after the activity's ivReturn field is
    // already null.
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These are plain lookups with no listener, and the cast to CustomWebView fails if the layout
    // uses a different class for wb_content.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.wbContent = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
