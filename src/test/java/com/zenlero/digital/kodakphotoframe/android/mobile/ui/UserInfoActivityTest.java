/*
 * Tests the profile screen for a user who is signed up and signed in through CloudServiceRule
 * before each test. The media read permissions are granted before the screen is set up. Edits go
 * through the screen's dialogs, which confirm() fills and confirms. The first test checks every
 * change on the service by signing in again with the new password. The second test checks the two
 * agreement rows, and that signing out clears the saved user and returns to Login.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServiceRule;

/**
 * The profile of a signed-in user against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();
    private UserInfoActivity profile;

    @Before
    public void setUp() throws Exception {
        cloud.signUp("eve@example.com", "secret1");
        // The signed-in user is stored in CustomApplication before UserInfoActivity is set up a
        // few lines below.
        CustomApplication.getInstance().setUserInfo(Accounts.signIn(cloud, "eve@example.com", "secret1"));
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted at application level before the activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        profile = Robolectric.setupActivity(UserInfoActivity.class);
    }

    /**
     * Fills the latest dialog's et_input when input is given, then taps its tv_confirm. Null is
     * passed for dialogs that only ask for confirmation, such as push off and sign out.
     */
    private static void confirm(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((EditText) dialog.findViewById(R.id.et_input)).setText(input);
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void nicknameAvatarPasswordAndPushChange() throws Exception {
        profile.findViewById(R.id.iv_modify_nick).performClick();
        confirm("Eve");
        // The nickname update arrives asynchronously, so the test waits for the label instead of
        // asserting at once.
        await(() -> "Eve".equals(profile.mTv_nickname.getText().toString()));
        profile.mIv_avatar.performClick();
        Accounts.pickAvatar(profile);
        await(() -> PreferenceUtil.getInstance().getUserInfo().getIcon() != null);
        profile.mCl_alter_pass.performClick();
        confirm("newpass1");
        await(() -> profile.getString(R.string.text_reset_password_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // Signing in with newpass1 proves the password changed on the service. The returned user
        // shows that the nickname and avatar were saved there too.
        UserInfo user = Accounts.signIn(cloud, "eve@example.com", "newpass1");
        assertEquals("Eve", user.getNickName());
        assertTrue(user.getIcon().contains("avatar.png"));

        profile.sw_push.performClick();
        // Turning push off asks for confirmation. After it, both the switch and the stored push
        // setting are off, asserted without await.
        confirm(null);
        assertFalse(profile.sw_push.isChecked());
        assertFalse(PreferenceUtil.getInstance().getIsPush());
    }

    @Test
    public void agreementsOpenAndSignOutReturnsToLogin() {
        // The loop expects the privacy row to open AgreementActivity with type 1 and the user row
        // with type 2.
        int type = 1;
        for (int id : new int[]{R.id.cl_privacy_agreement, R.id.cl_user_agreement}) {
            profile.findViewById(id).performClick();
            Intent intent = shadowOf(profile).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type++, intent.getIntExtra("type", 0));
        }
        profile.mTv_sign_out.performClick();
        confirm(null);
        // Sign-out goes through the confirm dialog. Login is then started, the profile finishes,
        // and the saved user is null.
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertNull(PreferenceUtil.getInstance().getUserInfo());
    }
}
