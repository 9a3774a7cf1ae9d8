/*
 * Login screen: it shows a privacy-policy consent dialog whenever it starts and no consent is
 * stored, blocks login until the accept toggle is selected, checks the two text fields, and hands
 * the credentials to LoginPresenter. The presenter answers through loginSuccess or loginFailure,
 * which clear the loading state set in loginAction. Clicks from the login, register,
 * forgot-password and accept views all pass through the one onClick handler. The back key needs
 * two presses within two seconds before the app is cleared.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.BaseAppManager;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityLoginBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.LoginPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.LoginContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.FileUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.AgreePolicyDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.mob.MobSDK;
import com.mob.OperationCallback;

public class LoginActivity extends BaseMVPActivity<LoginPresenter, ActivityLoginBinding>
        implements LoginContract.View, View.OnClickListener {

    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the first press
     * is always far more than 2000 ms after it and shows the hint.
     */
    private long mExitTime;

    ImageView mIv_login_icon;

    TextView mTv_login_title;

    TextView mTv_user;

    EditText mEt_user_name;

    Button mBtn_login;

    TextView mTv_password;

    EditText mEt_password;

    TextView mTv_forget_pass;

    Button mBtn_registered;

    /**
     * Trimmed field values captured by loginAction just before they are passed to the presenter.
     */
    private String password, userName;

    ImageView mIv_accept_select;

    TextView mTv_accept_text;

    /**
     * Created once in initView and reused by every showAgreePolicy call, so its isShowing state
     * carries over between starts.
     */
    private AgreePolicyDialog agreePolicyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Caches the bound views in fields; onClick and loginAction read them through these
        // fields.
        mIv_login_icon = getBinding().ivLoginIcon;
        mTv_login_title = getBinding().tvLoginTitle;
        mTv_user = getBinding().tvUser;
        mEt_user_name = getBinding().etUserName;
        mTv_password = getBinding().tvPassword;
        mEt_password = getBinding().etPassword;
        mTv_forget_pass = getBinding().tvForgetPass;
        mBtn_login = getBinding().btnLogin;
        mBtn_registered = getBinding().btnRegistered;
        mIv_accept_select = getBinding().ivAcceptSelect;
        mTv_accept_text = getBinding().tvAcceptText;

        // These four views share this activity as their listener, so onClick tells them apart by
        // view id.
        getBinding().btnLogin.setOnClickListener(this);
        mTv_forget_pass.setOnClickListener(this);
        mIv_accept_select.setOnClickListener(this);
        getBinding().btnRegistered.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        agreePolicyDialog = new AgreePolicyDialog(this);
        // The accept toggle starts unselected each time the activity is created, so login stays
        // blocked until the user taps it.
        mIv_accept_select.setSelected(false);
        setAcceptStyle();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onStart() {
        // Runs on every start, including a return from AgreementActivity, so consent is checked
        // again until it is stored.
        super.onStart();
        // 显示用户隐私协议
        showAgreePolicy();
    }

    /**
     * 显示用户隐私协议
     */
    private void showAgreePolicy() {
        // Does nothing once consent is stored. Confirming saves the flag before starting the SDK
        // and reporting the grant. Cancelling saves false and clears the app. The bundle "type" is
        // 1 for the privacy-policy link and 2 for the user-policy link, the same values
        // setAcceptStyle uses.
        if (!PreferenceUtil.getInstance().isAgreePolicy()) {
            agreePolicyDialog.setBtnCount(NormalDialog.BtnCount.Tow);
            agreePolicyDialog.setTitle(getString(R.string.text_agree_policy_title));
            agreePolicyDialog.setConfirmText(getString(R.string.text_agree));
            agreePolicyDialog.setCancelText(getString(R.string.text_not_use));
            agreePolicyDialog.setOnConfirmClickListener(() -> {
                PreferenceUtil.getInstance().setIsAgreePolicy(true);
                FileUtils.initSdk(this);
                // 提交隐私协议授权
                submitPrivacyGrantResult(true);
            });
            agreePolicyDialog.setCancelClickListener(() -> {
                PreferenceUtil.getInstance().setIsAgreePolicy(false);
                // 退出应用
                BaseAppManager.getInstance().clear();
            });
            agreePolicyDialog.setPrivacyPolicyClick((view) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                readyGo(AgreementActivity.class, bundle);
            });
            agreePolicyDialog.setUserPolicyClick((view) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                readyGo(AgreementActivity.class, bundle);
            });
            // onStart can run again while the dialog is still open, for example after returning
            // from an AgreementActivity opened from the dialog. This check stops it from being
            // shown a second time.
            if (!agreePolicyDialog.isShowing()) {
                agreePolicyDialog.show();
            }
        }
    }

    /**
     * 提交用户隐私授权
     *
     * @param result true 表示同意用户隐私协议
     */
    private void submitPrivacyGrantResult(boolean result) {
        // The result is only logged. A failed submission does not undo the consent already saved
        // in preferences.
        MobSDK.submitPolicyGrantResult(result, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                // 提交隐私协议授权结果成功
                LogUtils.i("MobSDK 隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 提交隐私协议授权结果失败
                LogUtils.i("MobSDK 隐私协议授权结果提交：失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_login) {
            // The accept toggle's state is simply the ImageView's selected flag. While it is
            // unselected, a long toast is shown and no input is read.
            if (!mIv_accept_select.isSelected()) {
                ToastUtils.showLongToast(getString(R.string.text_please_agree_policy_first));
                return;
            }
            loginAction();
        } else if (viewId == R.id.btn_registered) {
            Bundle bundle = new Bundle();
            // Registration and forgot-password open the same RegisterActivity and differ only in
            // the ActionType under ACTION_KEY.
            bundle.putSerializable(RegisterActivity.ACTION_KEY, RegisterActivity.ActionType.Register);
            readyGo(RegisterActivity.class, bundle);
        } else if (viewId == R.id.tv_forget_pass) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(RegisterActivity.ACTION_KEY, RegisterActivity.ActionType.ForgetPassword);
            readyGo(RegisterActivity.class, bundle);
        } else if (viewId == R.id.iv_accept_select) {
            mIv_accept_select.setSelected(!mIv_accept_select.isSelected());
        }

    }

    private void loginAction() {
        // Trimming makes input of only spaces count as empty. For example, "  " becomes "" and
        // shows the identifier toast. The username is checked before the password, so only one
        // toast appears per attempt.
        userName = mEt_user_name.getText().toString().trim();
        password = mEt_password.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(R.string.text_identifier_nonull);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(R.string.text_password_nonull);
            return;
        }
        // Loading is shown before the asynchronous call. Both loginSuccess and loginFailure
        // dismiss it, so every presenter reply must reach one of them.
        showLoading();
        mPresenter.login(userName, password);
    }

    @Override
    public void loginSuccess(UserInfo info, String message) {
        // User info is stored on the application before MainActivity opens. Finishing afterwards
        // removes the login screen from the back stack.
        CustomApplication.getInstance().setUserInfo(info);
        dismissLoading();
        ToastUtils.showShortToast(message);
        readyGo(MainActivity.class);
        finish();
    }

    @Override
    public void loginFailure(String message) {
        dismissLoading();
        ToastUtils.showShortToast(message);
        // Only the password is cleared after a failure, so the user can retry without retyping the
        // username.
        mEt_password.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked example: a press at 10,000 ms shows the hint and records that time. A press
            // at 11,500 ms is 1,500 ms later, not over 2000, so the app is cleared. A press at
            // 12,100 ms instead would be 2,100 ms later, which shows the hint again and resets the
            // time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                BaseAppManager.getInstance().clear();
            }
            // Returning true consumes the back event, so the default back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setAcceptStyle() {
        // Builds the accept text from five string pieces. The user-policy and privacy-policy
        // pieces are made clickable in colorDeviceBorder and open AgreementActivity with the same
        // type values as the dialog links.
        SpanUtils.with(mTv_accept_text)
                .append(getString(R.string.text_agreement_hint_a))
                .append(getString(R.string.text_agreement_user_policy_click))
                .setClickSpan(ContextCompat.getColor(this, R.color.colorDeviceBorder),
                        true, (view) -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            readyGo(AgreementActivity.class, bundle);
                        })
                .append(getString(R.string.text_agreement_hint_b))
                .append(getString(R.string.text_agreement_privacy_policy_click))
                .setClickSpan(ContextCompat.getColor(this, R.color.colorDeviceBorder),
                        true, (view) -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            readyGo(AgreementActivity.class, bundle);
                        })
                .append(getString(R.string.text_agreement_hint_c))
                .create();
    }
}
