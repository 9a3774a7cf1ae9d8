/*
 * Drives a multi-step screen that either registers a new account or resets a forgotten password,
 * chosen by the ActionType read from the launch extras. RegisterStepManager holds the current
 * step. The next button dispatches on that step, and each successful email, SMS or server response
 * moves it forward; the onStep callbacks then show only that step's views. Email identifiers go
 * through RegisterPresenter, while phone numbers go through SMSSDK, whose callbacks are relayed
 * through MyHandler to smsResult. Fields such as userName, userInfo and pathAvatar carry input
 * from earlier steps into later ones.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.blankj.utilcode.util.SpanUtils;
import com.zenlero.digital.common.photoframe.bean.BottomSelectionItemInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.base.ui.BaseAppManager;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.CollectionUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityRegisterBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.enums.AvatarActionType;
import com.zenlero.digital.kodakphotoframe.android.mobile.manager.RegisterStepManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.RegisterPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.RegisterContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.DeviceUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.PhoneUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.VerifyUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.BottomSelectionDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.REQUEST_AVATAR_CODE;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseMVPActivity<RegisterPresenter, ActivityRegisterBinding> implements
        RegisterContract.View,
        RegisterStepManager.OnRegisterStepListener,
        View.OnClickListener {

    /**
     * 短信校验
     */
    private static final int SMS_VERIFY = 100;

    /**
     * Extras key under which the launching screen puts an ActionType value; getBundleExtras reads
     * it back to choose registration or password reset.
     */
    public static final String ACTION_KEY = "action_type";

    ImageView mIv_logo;

    TextView mTv_register_title;

    TextView mTv_register_step;

    EditText mEt_user_name;

    Button mBt_next;

    TextView mTv_return_login;

    EditText mEt_verification_code;

    TextView mTv_no_verification_action;

    EditText mEt_new_password;

    ImageView mIv_head_portrait;

    TextView mTv_add_head;

    EditText mEt_nick_name;

    Button mBt_complete;

    /**
     * 同意政策
     */
    ImageView mIv_accept_select;

    TextView mTv_accept_text;

    /**
     * 注册步骤管理
     */
    private RegisterStepManager registerStepManager;

    private String userName;

    private String password;

    private String verifyCode;

    private String icon;

    private String nickName;

    private BottomSelectionDialog iosChoosDialog;

    /**
     * Defaults to Register and is replaced only when launch extras are present; initView,
     * onStepOne, onStepThree, passAction and the return button all branch on it.
     */
    private ActionType actionType = ActionType.Register;

    /**
     * Set by the bottom dialog before checkPermission or checkCamera runs. onPermission,
     * permissionGranted and the explanation hooks switch on it, so it must be non-null by then, or
     * the switch throws.
     */
    private AvatarActionType avatarActionType;

    /**
     * File path returned by the avatar picker in onActivityResult and passed to updateUserAvatar;
     * stays null if the user never picks an image.
     */
    private String pathAvatar;

    /**
     * 极光推送唯一标识
     */
    private String jpushid;

    /**
     * Format string for the step label, chosen in initView (text_step_4 for Register, text_step_3
     * for ForgetPassword) and filled with the step number by each onStep callback.
     */
    private int stepResId;

    /**
     * Supported-country list cached from the SMSSDK callback. It is null until that callback
     * arrives, and userNameAction re-requests it while it is empty.
     */
    private ArrayList<HashMap<String, Object>> countryList;

    /**
     * Built in passAction, then replaced by the presenter's result in registerSuccess;
     * completeAction sends that instance to updateUserAvatar.
     */
    private UserInfo userInfo;

    /**
     * The SMS listener only packs event, result and data into a SMS_VERIFY message and posts it,
     * so smsResult runs on MyHandler's looper instead of inside the SDK callback. It relies on
     * myHandler having been assigned in init. As an anonymous inner class it references the
     * activity, which is why onDestroy unregisters it.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            LogUtils.i("短信验证监听");
            Message msg = new Message();
            msg.what = SMS_VERIFY;
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            myHandler.sendMessage(msg);
        }
    };

    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //获取邮箱验证码成功
    @Override
    public void emailCaptchaSuccess(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
        registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.TowSMSVerify);
    }

    //获取邮箱验证码失败
    @Override
    public void emailCaptchaFailure(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
    }

    //邮箱验证验证码成功
    @Override
    public void emailCaptchaCheckSuccess(String msg) {
        dismissLoading();
        registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.ThreePass);
    }

    //邮箱验证码校验失败
    @Override
    public void emailCaptchaCheckFailure(String msg) {
        dismissLoading();
        ToastUtils.showLongToast(msg);
    }

    //用户名注册成功
    @Override
    public void registerSuccess(UserInfo userInfo, String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
        this.userInfo = userInfo;
        registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.FourUserInfo);
    }

    //用户注册失败
    @Override
    public void registerFailure(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
    }

    //完善用户信息成功
    @Override
    public void updateInfoSuccess(UserInfo userInfo, String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
        this.userInfo = userInfo;
        finish();
    }

    //完善用户信息失败
    @Override
    public void updateInfoFailure(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
    }

    //重置密码成功
    @Override
    public void resetPassSuccess(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
        finish();
    }

    //重置密码失败
    @Override
    public void resetPassFailure(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
    }

    /**
     * 短信结果回调
     */
    private void smsResult(Message msg) {
        // Unpacks the fields eventHandler packed: arg1 is the SMSSDK event, arg2 its result code
        // and obj its payload.
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        LogUtils.i("验证码回调" + GsonUtil.gsonString(data));

        // Any result other than RESULT_COMPLETE treats the payload as a Throwable and reports it
        // as a network error, whatever the event was.
        if (result == SMSSDK.RESULT_COMPLETE) {
            //回调完成
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                //提交验证码成功
                LogUtils.i("提交验证码成功");
                // Successful code submission advances to the password step, mirroring
                // emailCaptchaCheckSuccess.
                registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.ThreePass);
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                //获取验证码成功
                LogUtils.i("获取验证码成功");
                // Code sent by SMS; shows the code-entry step, mirroring emailCaptchaSuccess.
                registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.TowSMSVerify);
            } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                //返回支持发送验证码的国家列表
                countryList = (ArrayList<HashMap<String, Object>>) data;
                // The payload is a list of maps; isSupportCountry later reads its "zone" and
                // "rule" entries.
                LogUtils.i("城市列表大小" + countryList.size());
            }
        } else {
            //回调过程出现异常
            onNetworkError((Throwable) data);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras the default Register stays in place.
        if (extras != null) {
            actionType = (ActionType) extras.getSerializable(ACTION_KEY);
        }
    }

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Caches the binding's views in fields used by the step callbacks and the click handlers
        // below.
        mIv_logo = getBinding().ivLogo;
        mTv_register_title = getBinding().tvRegisterTitle;
        mTv_register_step = getBinding().tvRegisterStep;
        mEt_user_name = getBinding().etUserName;
        mBt_next = getBinding().btNext;
        mTv_return_login = getBinding().tvReturnLogin;
        mEt_verification_code = getBinding().etVerificationCode;
        mTv_no_verification_action = getBinding().tvNoVerificationAction;
        mEt_new_password = getBinding().etNewPassword;
        mIv_head_portrait = getBinding().ivHeadPortrait;
        mTv_add_head = getBinding().tvAddHead;
        mEt_nick_name = getBinding().etNickName;
        mBt_complete = getBinding().btComplete;
        mIv_accept_select = getBinding().ivAcceptSelect;
        mTv_accept_text = getBinding().tvAcceptText;
        // Every clickable view routes to onClick, which tells them apart by view id.
        mBt_next.setOnClickListener(this);
        mBt_complete.setOnClickListener(this);
        mTv_add_head.setOnClickListener(this);
        mIv_head_portrait.setOnClickListener(this);
        mTv_no_verification_action.setOnClickListener(this);
        mTv_return_login.setOnClickListener(this);
        mIv_accept_select.setOnClickListener(this);
        // MyHandler is created here, so it is bound to the looper of the thread running init.
        // eventHandler posts to it.
        myHandler = new MyHandler(this);
    }

    @Override
    protected void initView() {
        // Register uses a four-step label and an unticked policy box. ForgetPassword uses a
        // three-step label and a pre-ticked box, so userNameAction's policy check always passes in
        // that mode, even though onStepOne hides the box.
        switch (actionType) {
            case Register:
                stepResId = R.string.text_step_4;
                mTv_register_title.setText(R.string.text_register);
                mTv_return_login.setText(R.string.text_return_login);
                mIv_accept_select.setSelected(false);
                break;
            case ForgetPassword:
                stepResId = R.string.text_step_3;
                mTv_register_title.setText(R.string.text_forgot_password_title);
                mTv_return_login.setText(R.string.text_return_app);
                mIv_accept_select.setSelected(true);
                break;
        }
        // The activity registers itself as the step listener before setting the first step, so
        // that first step already reaches onStepOne.
        registerStepManager = new RegisterStepManager();
        registerStepManager.setOnRegisterStepListener(this);
        registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.OneUserName);
        //事件选择初始化
        iosChoosDialog = new BottomSelectionDialog(this);
        iosChoosDialog.setListData(getIosChoosData());
        iosChoosDialog.setTitle(getString(R.string.text_please_select_photo));
        setAcceptStyle();
        // The next button starts enabled even in Register mode with the box unticked; the policy
        // is enforced in userNameAction, and the tick toggle in onClick enables or disables the
        // button from then on.
        mBt_next.setEnabled(true);
    }

    @Override
    protected void initData() {
        //获取短信支持的国家
        SMSSDK.getSupportedCountries();
    }

    @Override
    protected void initListener() {
        //短信验证监听
        SMSSDK.registerEventHandler(eventHandler);
        //头像设置选择
        iosChoosDialog.setOnClickChangeListener(new BottomSelectionDialog.OnClickChangeListener() {
            @Override
            public void onClick(BottomSelectionItemInfo result, int position) {
                // Positions follow the list order in getIosChoosData: 0 is the album entry and 1
                // the camera entry.
                switch (position) {
                    case 0:
                        avatarActionType = AvatarActionType.Album;
                        checkPermission();
                        break;
                    case 1:
                        avatarActionType = AvatarActionType.Camera;
                        checkCamera();
                        break;
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_next) {
                // The single next button is reused on steps one to three; the current step decides
                // which action runs. The fourth step uses bt_complete instead.
                switch (registerStepManager.getCurrentStep()) {
                    case OneUserName:
                        userNameAction();
                        break;
                    case TowSMSVerify:
                        smsVerifyAction();
                        break;
                    case ThreePass:
                        passAction();
                        break;
                }
        } else if (id == R.id.bt_complete) {
                completeAction();
        } else if (id == R.id.tv_add_head || id == R.id.iv_head_portrait) {
                //添加头像
                iosChoosDialog.show();
        } else if (id == R.id.tv_no_verification_action) {
                //验证码获取失败
                registerStepManager.setCurrentStep(RegisterStepManager.RegisterStep.OneUserName);
        } else if (id == R.id.tv_return_login) {
                // Register clears the stored user, empties the activity stack held by
                // BaseAppManager and opens LoginActivity. ForgetPassword just closes this screen
                // to return to the caller.
                switch (actionType) {
                    case Register:
                        CustomApplication.getInstance().setUserInfo(null);
                        //返回登录界面
                        BaseAppManager.getInstance().clear();
                        readyGo(LoginActivity.class);
                        break;
                    case ForgetPassword:
                        //返回登录原界面
                        finish();
                        break;
                }
        } else if (id == R.id.iv_accept_select) {
                // Toggles the policy tick and ties the next button's enabled state to it.
                mIv_accept_select.setSelected(!mIv_accept_select.isSelected());
                mBt_next.setEnabled(mIv_accept_select.isSelected());
        }
    }

    /**
     * 注册步骤一响应处理
     */
    private void userNameAction() {
        // Stores the trimmed identifier in userName; smsVerifyAction and passAction reuse it
        // without rereading the field.
        userName = mEt_user_name.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(getString(R.string.text_identifier_nonull));
            return;
        }

        if (!mIv_accept_select.isSelected()) {
            ToastUtils.showLongToast(getString(R.string.text_please_agree_policy_first));
            return;
        }

        //区别邮箱或手机号码
        boolean isEmail = VerifyUtils.isEmail(userName);
        // Email identifiers go to the server captcha; anything else must be a valid phone number.
        if (isEmail) {
            //为邮箱方式
            LogUtils.i("用户名类型为邮箱");
            showLoading();
            mPresenter.emailCaptcha(userName);
        } else {
            //为手机号
            LogUtils.i("用户名类型为手机号码" + userName);
            //判断是否为真实手机号
            boolean phoneNumberValid = PhoneUtil.isPhoneNumberValid(this, userName);
            if (phoneNumberValid) {
                //判断是否可以获取验证码
                if (CollectionUtils.isEmpty(countryList)) {
                    onNetworkError(null);
                    //获取短信支持的国家
                    SMSSDK.getSupportedCountries();
                } else {
                    // Example: if PhoneUtil yields 44, the string "44" must match some entry's
                    // "zone" in countryList before an SMS is requested.
                    int countryCode = PhoneUtil.getCountryCode(this, userName);
                    boolean supportCountry = isSupportCountry(countryCode + "", countryList);
                    if (supportCountry) {
                        //支持验证码获取
                        SMSSDK.getVerificationCode(countryCode + "", userName);
                    } else {
                        //不支持发送验证码
                        ToastUtils.showShortToast(R.string.text_not_supported_phone);
                    }
                }
            } else {
                ToastUtils.showShortToast(getString(R.string.text_identifier_invalid));
                LogUtils.i("无效手机号");
            }
        }
    }

    /**
     * 短信验证步骤二响应操作
     */
    private void smsVerifyAction() {
        // An empty code is rejected. Otherwise the identifier type chosen in step one picks the
        // check path again.
        verifyCode = mEt_verification_code.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShortToast(R.string.text_verification_code_hint);
            return;
        }
        //区别邮箱或手机号码
        boolean isEmail = VerifyUtils.isEmail(userName);
        if (isEmail) {
            //为邮箱
            showLoading();
            mPresenter.emailCaptchaCheck(userName, verifyCode);
        } else {
            //手机号
            int countryCode = PhoneUtil.getCountryCode(this, userName);
            //提交校验验证码
            SMSSDK.submitVerificationCode(countryCode + "", userName, verifyCode);
        }
    }

    /**
     * 密码处理步骤三响应操作
     */
    private void passAction() {
        password = mEt_new_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(getString(R.string.text_password_nonull));
            return;
        }
        boolean matches = VerifyUtils.isPassword(password);
        // The password must pass VerifyUtils.isPassword and also be at least 6 characters; for
        // example, a 5-character password is rejected even if the pattern accepts it.
        if (!matches || password.length() < 6) {
            //密码格式不正确
            ToastUtils.showShortToast(R.string.text_password_format_invalid);
            return;
        }

        // Builds the payload sent on registration. It carries the password, device model, region,
        // push registration id, and either an email or a cell number depending on the identifier's
        // format.
        icon = "";
        jpushid = JPushInterface.getRegistrationID(getApplicationContext());
        userInfo = new UserInfo();
        userInfo.setNickName(nickName);
        userInfo.setIcon(icon);
        userInfo.setCellModel(DeviceUtils.getSystemModel());
        userInfo.setRegion(DeviceUtils.getCountry());
        userInfo.setPassword(password);
        userInfo.setJpushId(jpushid);
        if (VerifyUtils.isEmail(userName)) {
            userInfo.setEmail(userName);
        } else {
            userInfo.setCellNumber(userName);
        }

        // Register sends the whole UserInfo. ForgetPassword sends only the identifier and new
        // password, choosing the email or cell-number reset to match the identifier.
        switch (actionType) {
            case Register:
                //注册流程
                showLoading();
                mPresenter.registerUser(userInfo);
                break;
            case ForgetPassword:
                //忘记密码流程
                if (VerifyUtils.isEmail(userName)) {
                    showLoading();
                    mPresenter.resetPassByEmail(userName, password);
                } else {
                    showLoading();
                    mPresenter.resetPassByCellNumber(userName, password);
                }
                break;
        }
    }

    /**
     * 完善用户信息响应操作
     */
    private void completeAction() {
        // A blank nickname is replaced by the text_user string before the avatar path and nickname
        // are sent.
        nickName = mEt_nick_name.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            //使用默认nickname显示
            nickName = getString(R.string.text_user);
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShortToast(R.string.text_input_nick_hint);
            return;
        }

        showLoading();
        mPresenter.updateUserAvatar(userInfo, pathAvatar, nickName);
    }

    @Override
    public void onStepOne() {
        //开启第一步
        mTv_register_step.setText(getString(stepResId, "1"));
        mEt_user_name.setVisibility(View.VISIBLE);
        switch (actionType) {
            case Register:
                mTv_accept_text.setVisibility(View.VISIBLE);
                mIv_accept_select.setVisibility(View.VISIBLE);
                break;
            case ForgetPassword:
                mTv_accept_text.setVisibility(View.GONE);
                mIv_accept_select.setVisibility(View.GONE);
                break;
        }

        mBt_next.setVisibility(View.VISIBLE);
        mTv_return_login.setVisibility(View.VISIBLE);
        mEt_verification_code.setVisibility(View.GONE);
        mTv_no_verification_action.setVisibility(View.GONE);
        mEt_new_password.setVisibility(View.GONE);
        mIv_head_portrait.setVisibility(View.GONE);
        mTv_add_head.setVisibility(View.GONE);
        mEt_nick_name.setVisibility(View.GONE);
        mBt_complete.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onStepTow() {
        //开启第二步
        mTv_register_step.setText(getString(stepResId, "2"));
        // INVISIBLE keeps the identifier field's space in the layout, so the code field appears
        // without the layout shifting, unlike the GONE views.
        mEt_user_name.setVisibility(View.INVISIBLE);
        mIv_accept_select.setVisibility(View.GONE);
        mTv_accept_text.setVisibility(View.GONE);
        mBt_next.setVisibility(View.VISIBLE);
        mTv_return_login.setVisibility(View.VISIBLE);
        mEt_verification_code.setVisibility(View.VISIBLE);
        mTv_no_verification_action.setVisibility(View.VISIBLE);
        mEt_new_password.setVisibility(View.GONE);
        mIv_head_portrait.setVisibility(View.GONE);
        mTv_add_head.setVisibility(View.GONE);
        mEt_nick_name.setVisibility(View.GONE);
        mBt_complete.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onStepThree() {
        //开启第三步
        mTv_register_step.setText(getString(stepResId, "3"));
        mEt_user_name.setVisibility(View.INVISIBLE);
        mIv_accept_select.setVisibility(View.GONE);
        mTv_accept_text.setVisibility(View.GONE);
        mTv_return_login.setVisibility(View.VISIBLE);
        mEt_verification_code.setVisibility(View.GONE);
        mTv_no_verification_action.setVisibility(View.GONE);
        mEt_new_password.setVisibility(View.VISIBLE);
        mIv_head_portrait.setVisibility(View.GONE);
        mTv_add_head.setVisibility(View.GONE);
        mEt_nick_name.setVisibility(View.GONE);
        mBt_next.setVisibility(View.VISIBLE);

        switch (actionType) {
            case Register:
                mBt_next.setText(R.string.text_next);
                break;
            case ForgetPassword:
                mBt_next.setText(R.string.text_complete);
                break;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onStepFour() {
        //开启第四步
        mTv_register_step.setText(getString(stepResId, "4"));
        mEt_user_name.setVisibility(View.INVISIBLE);
        mIv_accept_select.setVisibility(View.GONE);
        mTv_accept_text.setVisibility(View.GONE);
        mBt_next.setVisibility(View.INVISIBLE);
        mTv_return_login.setVisibility(View.INVISIBLE);
        mEt_verification_code.setVisibility(View.GONE);
        mTv_no_verification_action.setVisibility(View.GONE);
        mEt_new_password.setVisibility(View.GONE);
        mIv_head_portrait.setVisibility(View.VISIBLE);
        mTv_add_head.setVisibility(View.VISIBLE);
        mEt_nick_name.setVisibility(View.VISIBLE);
        mBt_complete.setVisibility(View.VISIBLE);
    }

    /**
     * 获取ios选择数据
     *
     * @return 列表
     */
    private List<BottomSelectionItemInfo> getIosChoosData() {
        // Order matters: index 0 (album) and index 1 (camera) are the positions the dialog
        // listener switches on.
        List<BottomSelectionItemInfo> list = new ArrayList<>();
        list.add(new BottomSelectionItemInfo(getString(R.string.text_album), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        list.add(new BottomSelectionItemInfo(getString(R.string.text_photograph), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        return list;
    }

    /**
     * 判断是否支持
     *
     * @param countryCode 国家代码
     * @return 是否支持
     */
    private boolean isSupportCountry(String countryCode, ArrayList<HashMap<String, Object>> countryList) {
        boolean isSupport = false;
        // Returns true on the first entry whose "zone" equals countryCode and whose "rule" is
        // non-empty. An entry like zone "44" with an empty rule does not count, and an empty list
        // gives false.
        for (HashMap<String, Object> item : countryList) {
            String zone = (String) item.get("zone");
            String rule = (String) item.get("rule");
            if (!TextUtils.isEmpty(zone) && !TextUtils.isEmpty(rule) && zone.equals(countryCode)) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initListener so SMSSDK no longer holds eventHandler,
        // which references this activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // No custom transition mode; toggleOverridePendingTransition below also returns false.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not subscribe to the event bus, so onEventComing is left empty.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //头像选择返回
        if (requestCode == REQUEST_AVATAR_CODE && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            //头像上一个界面选择完成后返回的地址
            pathAvatar = data.getStringExtra("path");
            LogUtils.i("头像文件地址" + data.getStringExtra("path"));
            GlideUtils.loadCircleImage(this, pathAvatar, R.mipmap.bg_user_def, R.mipmap.bg_user_def, mIv_head_portrait);
        }
    }

    @Override
    protected void permissionGranted() {
        // Opens the camera or the album for an avatar, both with REQUEST_AVATAR_CODE so
        // onActivityResult picks up the returned path.
        switch (avatarActionType) {
            case Camera:
                CameraActivity.launcher(this, REQUEST_AVATAR_CODE, Constants.ActionType.SelectAvatar);
                break;
            case Album:
                PhotoAlbumActivity.launcher(this, REQUEST_AVATAR_CODE, Constants.ActionType.SelectAvatar);
                break;
        }
    }

    protected String[] onPermission() {
        // Camera needs CAMERA and RECORD_AUDIO, the album needs WRITE_EXTERNAL_STORAGE, and an
        // unmatched type yields an empty array.
        String[] result = {};
        switch (avatarActionType) {
            case Camera:
                result = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                break;
            case Album:
                result = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
        }
        return result;
    }

    @Override
    protected String onPermissionExplanation() {
        // Explanation text for the permission request, chosen by the same avatarActionType; empty
        // if no case matches.
        String msg = "";
        switch (avatarActionType) {
            case Camera:
                msg = getString(R.string.permission_camera_info);
                break;
            case Album:
                msg = getString(R.string.text_permission_photo_video_info);
                break;
        }
        return msg;
    }

    @Override
    protected String onPermissionForce() {
        // Text used when the permission is refused, again chosen by avatarActionType.
        String msg = "";
        switch (avatarActionType) {
            case Camera:
                msg = getString(R.string.text_scan_qr_denied);
                break;
            case Album:
                msg = getString(R.string.text_medialibrary_denied);
                break;
        }
        return msg;
    }

    @Override
    protected boolean isStatusTransparent() {
        return true;
    }

    /**
     * 设置协议点击文字
     */
    private void setAcceptStyle() {
        // Builds the agreement sentence from three plain pieces and two clickable spans. The
        // user-policy span opens AgreementActivity with type 2, and the privacy span with type 1.
        SpanUtils.with(mTv_accept_text)
                .append(getString(R.string.text_agreement_hint_a))
                .append(getString(R.string.text_agreement_user_policy_click))
                .setClickSpan(ContextCompat.getColor(this, R.color.colorDeviceBorder), true, v -> {
                    //用户协议
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    readyGo(AgreementActivity.class, bundle);
                })
                .append(getString(R.string.text_agreement_hint_b))
                .append(getString(R.string.text_agreement_privacy_policy_click))
                .setClickSpan(ContextCompat.getColor(this, R.color.colorDeviceBorder), true, v -> {
                    //隐私协议
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    readyGo(AgreementActivity.class, bundle);
                })
                .append(getString(R.string.text_agreement_hint_c))
                .create();
    }

    /**
     * Static with only a WeakReference, so a queued message does not keep a finished activity
     * reachable; once the activity is collected, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<RegisterActivity> mActivity;

        public MyHandler(RegisterActivity activity) {
            mActivity = new WeakReference<RegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only SMS_VERIFY messages are handled; others are ignored.
            switch (msg.what) {
                case SMS_VERIFY:
                    RegisterActivity activity = mActivity.get();
                    if (activity != null) activity.smsResult(msg);
                    break;
            }
        }
    }

    /**
     * The two modes this screen supports; a value travels in the launch Bundle under ACTION_KEY.
     */
    public enum ActionType implements Serializable {

        Register,

        ForgetPassword
    }
}
