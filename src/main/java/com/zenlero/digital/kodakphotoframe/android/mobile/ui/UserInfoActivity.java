/*
 * Shows the signed-in user's profile screen (avatar, nickname, account, app version, region and
 * push setting) and turns each tap into a dialog, a new screen or a presenter request. init binds
 * the views and reads the stored UserInfo, initView builds the dialogs, initData fills the fields
 * from that UserInfo, and initListener wires the dialogs, so the later steps rely on fields set by
 * the earlier ones. A new avatar starts in the bottom sheet, which stores avatarActionType; the
 * permission hooks (onPermission, onPermissionExplanation, onPermissionForce, permissionGranted)
 * all switch on that same field to choose permissions, texts and the picker screen. The picker's
 * result reaches onActivityResult and goes to the presenter, whose replies come back through
 * updateInfoSuccess/Failure and resetPassSuccess/Failure.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.zenlero.digital.common.photoframe.bean.BottomSelectionItemInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.BaseAppManager;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityUserInfoBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.enums.AvatarActionType;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UserInfoPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UserInfoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.SeparatorUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.VerifyUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.BottomSelectionDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalInputDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.REQUEST_AVATAR_CODE;

/**
 * Serves as the presenter's view through UserInfoContract.View and as the one click listener for
 * the rows registered in init.
 */
public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter, ActivityUserInfoBinding> implements UserInfoContract.View, View.OnClickListener {

    /**
     * 用户信息
     */
    private UserInfo userInfo;
    /**
     * 提交选择的事件类型
     */
    private AvatarActionType avatarActionType;
    /**
     * Avatar source handed to Glide, set from the stored icon in setAvatar or from the picker's
     * "path" extra in onActivityResult; an empty icon leaves the previous value in place.
     */
    private String pathAvatar;

    /**
     * Bottom sheet whose entries come from getIosChoosData in a fixed order, album at position 0
     * and camera at position 1, which the listener in initListener depends on.
     */
    private BottomSelectionDialog iosChoosDialog;
    private NormalInputDialog normalInputDialog;
    /**
     * Second input dialog used for the new password; initView masks its text.
     */
    private NormalInputDialog normalInputPassDialog;
    /**
     * Logout confirmation with two buttons, so the user can back out.
     */
    private NormalDialog normalDialog;
    /**
     * Confirms turning push off; its confirm and cancel buttons decide the saved push preference.
     */
    private NormalDialog pushNormalDialog;
    ImageView mIv_user_back;
    ImageView mIv_return;
    ImageView mIv_avatar;
    TextView mTv_nickname;
    TextView mTv_account;
    ConstraintLayout mCl_version;
    ConstraintLayout mCl_alter_pass;
    ImageView mIv_modify_nick;
    TextView mTv_version;
    TextView mTv_sign_out;
    ConstraintLayout clPrivacyAgreement;
    ConstraintLayout clUserAgreement;
    TextView mTv_local;
    TextView container;

    /**
     * Assigned from the binding in init, but its state is read and changed only behind
     * isKodakphotoframe checks.
     */
    Switch sw_push;

    @Override
    protected ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }


    /**
     * 初始化数据模块
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Caches the bound views in fields so the other methods can reach them without going
        // through getBinding again.
        mIv_user_back = getBinding().ivUserBack;
        mIv_return = getBinding().ivReturn;
        mIv_avatar = getBinding().ivAvatar;
        mTv_nickname = getBinding().tvNickname;
        mTv_account = getBinding().tvAccount;
        mCl_version = getBinding().clVersion;
        mCl_alter_pass = getBinding().clAlterPass;
        mTv_version = getBinding().tvVersion;
        mTv_sign_out = getBinding().tvSignOut;
        clPrivacyAgreement = getBinding().clPrivacyAgreement;
        clUserAgreement = getBinding().clUserAgreement;
        mTv_local = getBinding().tvLocal;
        container = getBinding().container;
        sw_push = getBinding().swPush;
        // The activity handles every registered click itself, and onClick tells the views apart by
        // their ids.
        getBinding().ivReturn.setOnClickListener(this);
        getBinding().ivAvatar.setOnClickListener(this);
        getBinding().tvNickname.setOnClickListener(this);
        getBinding().ivModifyNick.setOnClickListener(this);
        getBinding().clVersion.setOnClickListener(this);
        getBinding().tvSignOut.setOnClickListener(this);
        getBinding().clAlterPass.setOnClickListener(this);
        getBinding().clPrivacyAgreement.setOnClickListener(this);
        getBinding().clUserAgreement.setOnClickListener(this);
        getBinding().clLocal.setOnClickListener(this);
        // Loaded once here; initData and the dialog listeners call methods on it directly, so this
        // screen expects a stored user, and updateInfoSuccess later replaces it.
        userInfo = PreferenceUtil.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        iosChoosDialog = new BottomSelectionDialog(this);
        // The list order fixes the positions the bottom-sheet listener switches on.
        iosChoosDialog.setListData(getIosChoosData());
        iosChoosDialog.setTitle(getString(R.string.text_please_select_photo));
        normalInputDialog = new NormalInputDialog(this);
        normalInputDialog.setInputHint(getString(R.string.text_input_nick_hint));
        normalInputPassDialog = new NormalInputDialog(this);
        // Hides the typed characters the way a password field does.
        normalInputPassDialog.getEtInput().setTransformationMethod(PasswordTransformationMethod.getInstance());
        normalInputPassDialog.setInputHint(getString(R.string.text_input_new_pass));
        normalDialog = new NormalDialog(this);
        normalDialog.setBtnCount(NormalDialog.BtnCount.Tow);
        normalDialog.setMessage(getString(R.string.text_logout_alert_msg));

        pushNormalDialog = new NormalDialog(this);
        pushNormalDialog.setBtnCount(NormalDialog.BtnCount.Tow);
        pushNormalDialog.setMessage(getResources().getString(R.string.swich_msg));

        // The push switch is set up only when the package name contains "kodakphotoframe", and it
        // starts from the saved push preference; if initListener runs after this, setting the
        // state here does not open the push dialog.
        if (isKodakphotoframe()) {
            sw_push = findViewById(R.id.sw_push);
            sw_push.setChecked(PreferenceUtil.getInstance().getIsPush());
        }
    }

    /**
     * Tests for a substring of the package name, so any package that contains "kodakphotoframe"
     * anywhere gives true.
     */
    private boolean isKodakphotoframe() {
        if (getPackageName().contains("kodakphotoframe")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the saved region's country name, or the "auto" text when no locale is saved, and shows
     * the container view only for a Chinese system language; onResume calls it, so the row is
     * refreshed on return from LocalActivity.
     */
    private void setLocal() {
        Locale local = PreferenceUtil.getInstance().getLocal();
        if (local == null) {
            mTv_local.setText(R.string.text_auto);
        } else {
            mTv_local.setText(local.getDisplayCountry());
            LogUtils.i("当前位置信息" + local.getCountry());
        }
        // Reads the system-wide configuration rather than this app's resources, and getLanguage
        // returns only the language code, so any Chinese variant gives "zh".
        String language = Resources.getSystem().getConfiguration().locale.getLanguage();
        com.blankj.utilcode.util.LogUtils.d("====" + language);
        if (TextUtils.equals(language, "zh")) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        setAvatar(userInfo);
        // An empty or null nickname shows the default user label instead of a blank.
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            mTv_nickname.setText(R.string.text_user);
        } else {
            mTv_nickname.setText(userInfo.getNickName());
        }
        // The account line shows the phone number when there is one and the email otherwise; the
        // password dialog picks its account the same way.
        if (!TextUtils.isEmpty(userInfo.getCellNumber())) {
            mTv_account.setText(userInfo.getCellNumber());
        } else {
            mTv_account.setText(userInfo.getEmail());
        }
        mTv_version.setText(AppUtils.getAppVersionName());
        toStatusTopMargin((ViewGroup.MarginLayoutParams) mIv_return.getLayoutParams());
    }

    @Override
    protected void initListener() {
        iosChoosDialog.setOnClickChangeListener(new BottomSelectionDialog.OnClickChangeListener() {
            @Override
            public void onClick(BottomSelectionItemInfo result, int position) {
                // The field has to be set before the permission check starts, because the
                // permission hooks switch on it to pick the permissions and the picker screen.
                switch (position) {
                    case 0:
                        avatarActionType = AvatarActionType.Album;
                        checkPermission();
                        break;
                    case 1:
                        avatarActionType = AvatarActionType.Camera;
                        checkCamera();
                        break;
                    default:
                        break;
                }
            }
        });
        normalInputDialog.setOnInputClickListener(new NormalInputDialog.OnInputClickListener() {
            @Override
            public void onConfirmClick(String inputText) {
                // An empty nickname keeps the dialog open and shows the hint again as a toast.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showShortToast(R.string.text_input_nick_hint);
                    return;
                }
                normalInputDialog.dismiss();
                // Adds the push registration ID only when the user has none, so the object sent to
                // the presenter carries one; the avatar path refreshes it every time.
                if (TextUtils.isEmpty(userInfo.getJpushId())) {
                    String registrationID = JPushInterface.getRegistrationID(UserInfoActivity.this);
                    userInfo.setJpushId(registrationID);
                }
                // Keeps the current icon and sends only the new nickname; the screen changes only
                // when updateInfoSuccess comes back.
                mPresenter.updateUserUserInfo(userInfo, userInfo.getIcon(), inputText);
            }

            @Override
            public void onCancelClick() {

            }
        });

        normalInputPassDialog.setOnInputClickListener(new NormalInputDialog.OnInputClickListener() {
            @Override
            public void onConfirmClick(String inputText) {
                // Checks in order: empty first, then the format rule in VerifyUtils.isPassword,
                // and each failure keeps the dialog open with its own toast.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showShortToast(R.string.text_input_new_pass);
                    return;
                }
                if (!VerifyUtils.isPassword(inputText)) {
                    ToastUtils.showShortToast(R.string.text_password_format_invalid);
                    return;
                }
                // Uses the same phone-then-email choice as initData; for example, a user with a
                // phone number always goes to the phone reset unless that value passes isEmail.
                String account = "";
                if (!TextUtils.isEmpty(userInfo.getCellNumber())) {
                    account = userInfo.getCellNumber();
                } else {
                    account = userInfo.getEmail();
                }
                if (VerifyUtils.isEmail(account)) {
                    // The loading indicator stays up until resetPassSuccess or resetPassFailure
                    // dismisses it.
                    showLoading();
                    mPresenter.resetPassByEmail(account, inputText);
                } else {
                    showLoading();
                    mPresenter.resetPassByCellNumber(account, inputText);
                }
                // Closes the dialog only after the request has started, whereas the nickname
                // dialog closes before its request.
                normalInputPassDialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        normalDialog.setOnConfirmClickListener(new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // Logout drops the app's current user and calls BaseAppManager.clear, then opens
                // the login screen.
                CustomApplication.getInstance().setUserInfo(null);
                BaseAppManager.getInstance().clear();
                readyGo(LoginActivity.class);
            }
        });

        pushNormalDialog.setOnConfirmClickListener(new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                if (isKodakphotoframe()) {
                    // The switch is already off when this dialog opens, so this call changes
                    // nothing and does not fire the switch listener again.
                    sw_push.setChecked(false);
                }
                PreferenceUtil.getInstance().setIsPush(false);
            }
        });

        pushNormalDialog.setCancelClickListener(new NormalDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                if (isKodakphotoframe()) {
                    // Turns the switch back on; the listener fires with true and saves the
                    // preference, and the next line saves it too.
                    sw_push.setChecked(true);
                }
                PreferenceUtil.getInstance().setIsPush(true);
            }
        });


        // Turning the switch off does not save anything by itself but asks for confirmation
        // through pushNormalDialog, while turning it on saves true right away.
        if (isKodakphotoframe()) {
            sw_push.setOnCheckedChangeListener((button, isChecked) -> {
                LogUtils.i("xiaobin isChecked" + isChecked);
                if (!isChecked) {
                    pushNormalDialog.show();
                } else {
                    PreferenceUtil.getInstance().setIsPush(true);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Picks the action by view id; the version row is registered but its branch is empty.
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.iv_avatar) {
            iosChoosDialog.show();
        } else if (id == R.id.iv_modify_nick) {
            normalInputDialog.show();
        } else if (id == R.id.cl_version) {
            // nothing to do
        } else if (id == R.id.tv_sign_out) {
            normalDialog.show();
        } else if (id == R.id.cl_alter_pass) {
            normalInputPassDialog.show();
        } else if (id == R.id.cl_privacy_agreement) {
            // AgreementActivity gets type 1 for this row and type 2 for the user-agreement row,
            // with from set to 1 for both.
            Bundle privacyAgreement = new Bundle();
            privacyAgreement.putInt("type", 1);
            privacyAgreement.putInt("from", 1);
            readyGo(AgreementActivity.class, privacyAgreement);
        } else if (id == R.id.cl_user_agreement) {
            Bundle uerAgreement = new Bundle();
            uerAgreement.putInt("type", 2);
            uerAgreement.putInt("from", 1);
            readyGo(AgreementActivity.class, uerAgreement);
        } else if (id == R.id.cl_local) {
            readyGo(LocalActivity.class);
        }
    }

    /**
     * Both entries use the same text color; only their order and labels differ.
     */
    private List<BottomSelectionItemInfo> getIosChoosData() {
        List<BottomSelectionItemInfo> list = new ArrayList<>();
        list.add(new BottomSelectionItemInfo(getString(R.string.text_album), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        list.add(new BottomSelectionItemInfo(getString(R.string.text_photograph), ContextCompat.getColor(this, R.color.colorBottomSelectText)));
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful avatar pick that returns data; a cancelled picker or another
        // request code leaves the screen unchanged.
        if (requestCode == REQUEST_AVATAR_CODE && resultCode == RESULT_OK && data != null) {
            // Passes the picker's intent on as this activity's own result for whatever screen
            // opened it.
            setResult(RESULT_OK, data);
            pathAvatar = data.getStringExtra("path");
            LogUtils.i("头像文件地址" + data.getStringExtra("path"));
            // Unlike the nickname path, this refreshes the registration ID on every avatar change.
            String registrationID = JPushInterface.getRegistrationID(this);
            userInfo.setJpushId(registrationID);
            // Sends the new local path with the current nickname; the avatar view is redrawn only
            // once updateInfoSuccess comes back.
            mPresenter.updateUserAvatar(userInfo, pathAvatar, userInfo.getNickName());
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void updateInfoSuccess(UserInfo userInfo, Result<String> result) {
        // Replaces the local copy with the presenter's object so later edits start from the
        // updated values.
        this.userInfo = userInfo;
        setAvatar(userInfo);
        mTv_nickname.setText(this.userInfo.getNickName());
        ToastUtils.showShortToast(R.string.text_update_info_success);
    }

    /**
     * If the user has an icon, pathAvatar becomes the value that SeparatorUtils.splitAvatarURL
     * derives from it; otherwise the earlier path, such as a freshly picked file, is kept. Glide
     * then draws it rounded, with the default user image resource passed along.
     */
    private void setAvatar(UserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.getIcon())) {
            pathAvatar = SeparatorUtils.splitAvatarURL(userInfo.getIcon());
        }
        GlideUtils.loadRoundCircleImage(this, pathAvatar, mIv_avatar, 20, R.mipmap.bg_user_def);
        LogUtils.i("当前头像" + pathAvatar);
    }

    @Override
    public void updateInfoFailure(Throwable throwable) {
        // Nickname and avatar updates show no loading indicator, so failure only needs a toast.
        ToastUtils.showShortToast(R.string.text_update_info_failure);
    }

    @Override
    public void resetPassSuccess(String msg) {
        // Closes the loading indicator that the password dialog opened before its request.
        dismissLoading();
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void resetPassFailure(String msg) {
        dismissLoading();
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the region row each time the screen comes back to the front.
        setLocal();
    }

    /**
     * 权限同意
     */
    @Override
    protected void permissionGranted() {
        // Opens the camera or album screen with REQUEST_AVATAR_CODE and the SelectAvatar action
        // type, so the chosen image comes back through onActivityResult.
        switch (avatarActionType) {
            case Camera:
                CameraActivity.launcher(this, REQUEST_AVATAR_CODE, Constants.ActionType.SelectAvatar);
                break;
            case Album:
                PhotoAlbumActivity.launcher(this, REQUEST_AVATAR_CODE, Constants.ActionType.SelectAvatar);
                break;
            default:
                break;
        }
    }

    /**
     * The camera choice asks for CAMERA and RECORD_AUDIO, the album choice for
     * WRITE_EXTERNAL_STORAGE, and any other value gives an empty array.
     */
    protected String[] onPermission() {
        switch (avatarActionType) {
            case Camera:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            case Album:
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[]{};
        }
    }

    @Override
    protected String onPermissionExplanation() {
        // Chooses the text explaining the request by the same avatarActionType switch that
        // onPermission uses.
        switch (avatarActionType) {
            case Camera:
                return getString(R.string.permission_camera_info);
            case Album:
                return getString(R.string.text_permission_photo_video_info);
            default:
                return "";
        }
    }

    @Override
    protected String onPermissionForce() {
        // Chooses the text shown after a refusal by the same switch; any other value returns an
        // empty string.
        switch (avatarActionType) {
            case Camera:
                return getString(R.string.text_scan_qr_denied);
            case Album:
                return getString(R.string.text_medialibrary_denied);
            default:
                return "";
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // The screen does not register for events, which fits the empty onEventComing.
        return false;
    }

    @Override
    protected boolean isStatusTransparent() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
