/*
 * Drives RegisterActivity's step wizard in both modes against the service, filling each step's
 * EditText and pressing the shared next button. The ActionType extra picks register or forgot
 * password. throughPassword runs the common account, code and password steps, taking the code from
 * cloud.captcha for an e-mail and from Accounts.smsCode for a phone number. Steps advance
 * asynchronously, so awaitStep waits for the next field to become visible before the test fills
 * it.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServiceRule;

/**
 * The register wizard by e-mail captcha and by SMS code, forgot password by both, and
 * the refusals of each step.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Media and camera permissions are granted up front for the avatar step.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
    }

    private static RegisterActivity open(RegisterActivity.ActionType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.ACTION_KEY, type);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /**
     * The one next button validates whichever step is visible at the time.
     */
    private static void next(RegisterActivity screen, EditText field, String text) {
        field.setText(text);
        screen.mBt_next.performClick();
    }

    /**
     * A step counts as reached once its field is visible.
     */
    private static void awaitStep(EditText field) {
        await(() -> field.getVisibility() == View.VISIBLE);
    }

    /** Account, code and password steps; the code comes from the service or the SMS stand-in. */
    private RegisterActivity throughPassword(RegisterActivity.ActionType type, String account, String password) throws Exception {
        RegisterActivity screen = open(type);
        // Only registration has the policy gate; tapping it accepts the policy.
        if (type == RegisterActivity.ActionType.Register) {
            screen.mIv_accept_select.performClick();
        }
        next(screen, screen.mEt_user_name, account);
        awaitStep(screen.mEt_verification_code);
        // An account containing "@" is treated as e-mail; anything else gets the SMS code.
        next(screen, screen.mEt_verification_code, account.contains("@") ? cloud.captcha(account) : Accounts.smsCode());
        awaitStep(screen.mEt_new_password);
        next(screen, screen.mEt_new_password, password);
        return screen;
    }

    @Test
    public void registerByEmailAndByPhoneSetsNicknameAndAvatar() throws Exception {
        // The same full flow is run for an e-mail and for a phone number.
        for (String account : new String[]{"bob@example.com", "+14155552671"}) {
            RegisterActivity screen = throughPassword(RegisterActivity.ActionType.Register, account, "secret1");
            awaitStep(screen.mEt_nick_name);
            screen.mTv_add_head.performClick();
            // Accounts.pickAvatar supplies the image, whose stored icon must then contain
            // avatar.png.
            Accounts.pickAvatar(screen);
            screen.mEt_nick_name.setText("Bob");
            screen.mBt_complete.performClick();
            await(screen::isFinishing);
            // Signing in again proves that the service stored the nickname and icon.
            UserInfo user = Accounts.signIn(cloud, account, "secret1");
            assertEquals("Bob", user.getNickName());
            assertTrue(user.getIcon().contains("avatar.png"));
        }
    }

    @Test
    public void forgotPasswordResetsByEmailAndByPhone() throws Exception {
        for (String account : new String[]{"dan@example.com", "+14155552672"}) {
            // The account must exist before its password can be reset.
            cloud.signUp(account, "secret1");
            RegisterActivity screen = throughPassword(RegisterActivity.ActionType.ForgetPassword, account, "newpass1");
            await(screen::isFinishing);
            // Signing in with the new password succeeds, so the reset reached the service.
            assertNotNull(Accounts.signIn(cloud, account, "newpass1"));
        }
    }

    @Test
    public void emptyFieldsAndWrongCodesKeepTheStep() throws Exception {
        RegisterActivity screen = open(RegisterActivity.ActionType.Register);
        // Refusals come in order: an empty identifier, then an unaccepted policy even with a valid
        // e-mail.
        next(screen, screen.mEt_user_name, "");
        assertEquals(screen.getString(R.string.text_identifier_nonull), ShadowToast.getTextOfLatestToast());
        next(screen, screen.mEt_user_name, "cid@example.com");
        assertEquals(screen.getString(R.string.text_please_agree_policy_first), ShadowToast.getTextOfLatestToast());
        screen.mIv_accept_select.performClick();
        next(screen, screen.mEt_user_name, "cid@example.com");
        awaitStep(screen.mEt_verification_code);
        next(screen, screen.mEt_verification_code, "");
        assertEquals(screen.getString(R.string.text_verification_code_hint), ShadowToast.getTextOfLatestToast());
        next(screen, screen.mEt_verification_code, "wrong");
        // A wrong e-mail code is refused by the service, so its toast arrives asynchronously.
        await(() -> screen.getString(R.string.text_code_invalid).equals(ShadowToast.getTextOfLatestToast()));
        next(screen, screen.mEt_verification_code, cloud.captcha("cid@example.com"));
        awaitStep(screen.mEt_new_password);
        next(screen, screen.mEt_new_password, "");
        assertEquals(screen.getString(R.string.text_password_nonull), ShadowToast.getTextOfLatestToast());
        // "abc" fails the local password format check, so the toast is immediate.
        next(screen, screen.mEt_new_password, "abc");
        assertEquals(screen.getString(R.string.text_password_format_invalid), ShadowToast.getTextOfLatestToast());

        RegisterActivity byPhone = open(RegisterActivity.ActionType.Register);
        byPhone.mIv_accept_select.performClick();
        // "12" is refused as an identifier before any code is sent.
        next(byPhone, byPhone.mEt_user_name, "12");
        assertEquals(screen.getString(R.string.text_identifier_invalid), ShadowToast.getTextOfLatestToast());
        next(byPhone, byPhone.mEt_user_name, "+14155552673");
        awaitStep(byPhone.mEt_verification_code);
        // For a phone number, a wrong code gives the network-error toast instead of code-invalid,
        // and the wizard stays on the code step.
        next(byPhone, byPhone.mEt_verification_code, "wrong");
        await(() -> screen.getString(R.string.text_network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, byPhone.mEt_verification_code.getVisibility());
        assertEquals(View.GONE, byPhone.mEt_new_password.getVisibility());
    }
}
