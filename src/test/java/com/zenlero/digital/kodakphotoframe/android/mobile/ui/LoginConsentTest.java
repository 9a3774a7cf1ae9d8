/*
 * Creates LoginActivity with the stored consent flag cleared and checks the AgreePolicyDialog it
 * shows. consent returns the newest dialog after asserting it is that dialog and is showing. The
 * tests use it to reach the dialog's links and its confirm and cancel buttons. They also replay
 * the activity lifecycle to see whether the dialog comes back.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.AgreePolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login's consent dialog: it shows until accepted (accepting is stored), declining ends the app,
 * its links open the privacy policy (type 1) and the user agreement (type 2).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginConsentTest {

    @Before
    public void start() {
        // Clearing the flag makes Login show the consent dialog when it is created.
        PreferenceUtil.getInstance().setIsAgreePolicy(false);
    }

    /**
     * Returns the newest dialog, failing unless it is the consent dialog and showing.
     */
    private static Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePolicyDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void linksOpenTheDocuments() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView message = consent().findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        // The message holds two clickable spans: the first opens the privacy policy, the second
        // the user agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        int[] titles = {R.string.text_privacy_policy, R.string.text_user_agreement};
        String[] documents = {"privacy_policy.html", "user_agreement.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            Intent intent = shadowOf(login).getNextStartedActivity();
            // The type extra is 1 for the first link and 2 for the second; the default 0 would
            // mean it is missing.
            assertEquals(i + 1, intent.getIntExtra("type", 0));
            AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            assertEquals(login.getString(titles[i]), agreement.tvTitle.getText().toString());
            assertEquals("file:///android_asset/" + documents[i], shadowOf(agreement.wbContent).getLastLoadedUrl());
        }
    }

    @Test
    public void showsUntilAcceptedAndAcceptingIsStored() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = consent();
        // Back does not dismiss the dialog, so consent cannot be skipped that way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // After a full stop and restart, the dialog is still showing.
        controller.pause().stop().restart().start().resume();
        assertTrue(consent().isShowing());
        consent().findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceUtil.getInstance().isAgreePolicy());
        controller.pause().stop().restart().start().resume();
        // Once consent is stored, restarting shows no new dialog; the latest one is the dismissed
        // consent dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void decliningEndsTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        consent().findViewById(R.id.tv_cancel).performClick();
        assertTrue(login.isFinishing());
        // Cancelling finishes Login and leaves the consent flag unset.
        assertFalse(PreferenceUtil.getInstance().isAgreePolicy());
    }
}
