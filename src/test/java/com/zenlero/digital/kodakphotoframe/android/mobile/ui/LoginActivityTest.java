/*
 * Fills LoginActivity's account and password fields directly and presses its login button, with a
 * fresh service for each test from CloudServiceRule. A successful sign-in must finish Login, start
 * Main and store a user with a token. A wrong password must show a toast, clear the password field
 * and start nothing. Missing consent and empty fields are refused before any request, so those
 * toasts are read without waiting.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServiceRule;

/**
 * Signing in by e-mail and by phone against the service stand-in, and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A per-test rule, so accounts from one test do not exist in another.
     */
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Consent is stored before creating Login, so the policy dialog does not cover the form.
        PreferenceUtil.getInstance().setIsAgreePolicy(true);
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    private void signIn(String account, String password) {
        login.mEt_user_name.setText(account);
        login.mEt_password.setText(password);
        login.mBtn_login.performClick();
    }

    @Test
    public void signInByEmailAndByPhoneReachesMain() throws Exception {
        cloud.signUp("ann@example.com", "secret1");
        cloud.signUp("+14155552671", "secret2");
        for (String[] account : new String[][]{{"ann@example.com", "secret1"}, {"+14155552671", "secret2"}}) {
            // A new Login is created for each account, because the previous one finished after
            // signing in.
            login = Robolectric.setupActivity(LoginActivity.class);
            // Ticks the consent box; without it sign-in is refused, as the last test shows.
            login.mIv_accept_select.performClick();
            signIn(account[0], account[1]);
            await(login::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertNotNull(PreferenceUtil.getInstance().getUserInfo().userToken);
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        cloud.signUp("ann@example.com", "secret1");
        login.mIv_accept_select.performClick();
        signIn("ann@example.com", "secret9");
        // Polled because the refusal comes back from the service.
        await(() -> login.getString(R.string.text_identifier_password_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", login.mEt_password.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAndNoConsentAreRefused() {
        signIn("ann@example.com", "secret1");
        assertEquals(login.getString(R.string.text_please_agree_policy_first), ShadowToast.getTextOfLatestToast());
        login.mIv_accept_select.performClick();
        // A single space counts as an empty account, so the account is trimmed before the check.
        signIn(" ", "secret1");
        assertEquals(login.getString(R.string.text_identifier_nonull), ShadowToast.getTextOfLatestToast());
        signIn("ann@example.com", "");
        assertEquals(login.getString(R.string.text_password_nonull), ShadowToast.getTextOfLatestToast());
        // None of the refused attempts finishes the screen.
        assertFalse(login.isFinishing());
    }
}
