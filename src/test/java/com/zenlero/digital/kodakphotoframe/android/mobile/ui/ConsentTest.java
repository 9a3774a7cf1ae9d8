package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.AgreePolicyDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent dialog as LoginActivity sets it up (LoginActivity itself is not in the build yet):
 * its two links open the privacy policy and the user agreement, its buttons reach the listeners,
 * Back does not close it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsentTest {

    @Test
    public void linksOpenTheDocumentsAndButtonsDecide() {
        Activity host = Robolectric.setupActivity(Activity.class);
        List<String> decisions = new ArrayList<>();
        AgreePolicyDialog dialog = new AgreePolicyDialog(host);
        dialog.setBtnCount(NormalDialog.BtnCount.Tow);
        dialog.setOnConfirmClickListener(() -> decisions.add("accept"));
        dialog.setCancelClickListener(() -> decisions.add("decline"));
        dialog.setPrivacyPolicyClick(v -> host.startActivity(new Intent(host, AgreementActivity.class).putExtra("type", 1)));
        dialog.setUserPolicyClick(v -> host.startActivity(new Intent(host, AgreementActivity.class).putExtra("type", 2)));
        dialog.show();

        TextView message = dialog.findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        int[] linkTexts = {R.string.text_agree_privacy_policy_click, R.string.text_agree_user_policy_click};
        int[] titles = {R.string.text_privacy_policy, R.string.text_user_agreement};
        String[] documents = {"privacy_policy.html", "user_agreement.html"};
        for (int i = 0; i < 2; i++) {
            assertEquals(host.getString(linkTexts[i]), text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(message);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(i + 1, intent.getIntExtra("type", 0));
            AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            assertEquals(host.getString(titles[i]), agreement.tvTitle.getText().toString());
            assertEquals("file:///android_asset/" + documents[i], shadowOf(agreement.wbContent).getLastLoadedUrl());
            agreement.ivReturn.performClick();
            assertTrue(agreement.isFinishing());
        }

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("[accept, decline]", decisions.toString());
    }
}
