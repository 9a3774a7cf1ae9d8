package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cloud.CloudServiceRule;

/**
 * What the account screens' tests share: the service's view of an account, the SMS stand-in's
 * code and the album's answer to the avatar sheet.
 */
final class Accounts {

    /** The account as the service signs it in, or null when it refuses. */
    static UserInfo signIn(CloudServiceRule cloud, String account, String password) throws IOException {
        JsonObject reply = cloud.call("POST", "/api/users/checkLogin", null,
                account.contains("@") ? "email" : "cellNumber", account, "password", password);
        return reply.get("code").getAsString().equals("200") ? new Gson().fromJson(reply.get("obj"), UserInfo.class) : null;
    }

    /** The last code the SMS stand-in sent. */
    static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /** Picks "album" in the open avatar sheet and hands back a picture as the album screen does. */
    static void pickAvatar(Activity activity) throws IOException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = sheet.findViewById(R.id.recycle_choos);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.getChildAt(0).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        File file = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
    }
}
