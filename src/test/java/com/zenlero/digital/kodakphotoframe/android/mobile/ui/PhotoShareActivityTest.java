/*
 * Drives PhotoShareActivity as another app's share intent would, against the service and a test
 * MediaStore. setUp grants media permissions, installs TestMediaStore, creates and binds SN-1 and
 * SN-2, and writes the frame list and the regions into the local stores. share() writes two image
 * files, inserts them, checks that the manifest routes the intent here and builds the activity.
 * Tests vary whether the user is stored and which frame list DeviceInfoSp holds before the
 * activity is built.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.DeviceInfoSp;
import com.zenlero.digital.kodakphotoframe.android.mobile.base.LocaleDataSp;
import com.zenlero.digital.media.android.tmediapicke.TestMediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import cloud.CloudServiceRule;

/**
 * Images shared from another app are sent to the chosen frame with a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoShareActivityTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();
    /**
     * The same context is used for both local stores and the content resolver.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        // Granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // share() inserts its images through the resolver into what this installs.
        TestMediaStore.install();
        cloud.frame("SN-1", "1111", 1_000_000);
        cloud.frame("SN-2", "2222", 1_000_000);
        user = cloud.signUp("5550123", "secret1");
        // the frames as Main last listed them; only the second has its region chosen
        ArrayList<DeviceInfo> frames = new ArrayList<>();
        for (String sn : new String[]{"SN-1", "SN-2"}) {
            cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", sn);
            DeviceInfo frame = new DeviceInfo();
            frame.setSn(sn);
            frames.add(frame);
        }
        // Only serial numbers are stored, in order SN-1, SN-2, so row 0 is SN-1.
        DeviceInfoSp.getInstance(app).setDeviceInfo(frames);
        ArrayMap<String, Locale> regions = new ArrayMap<>();
        // Only SN-2 gets a Locale, so sending to SN-1 hits the region gate.
        regions.put("SN-2", Locale.US);
        LocaleDataSp.getInstance(app).setLocaleData(regions);
    }

    @Test
    public void sharedImagesGoToTheChosenFrameWithItsTag() throws Exception {
        // Stored per test, because sendingAsksToSignInFirst needs no signed-in user.
        PreferenceUtil.getInstance().setUserInfo(user);
        PhotoShareActivity share = share();
        RecyclerView frames = share.findViewById(R.id.rv_photoFrame);
        // Measuring and laying out by hand gives the list child rows to click: exactly 1080 wide,
        // at most 1920 high.
        frames.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        frames.layout(0, 0, 1080, 1920);

        // the first frame has no region yet
        share.findViewById(R.id.tv_send).performClick();
        assertEquals(share.getString(R.string.text_please_select_local),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());

        // Row 1 is SN-2, which has a region.
        frames.getChildAt(1).performClick();
        ((EditText) share.findViewById(R.id.et_inputTag)).setText("party");
        share.findViewById(R.id.tv_send).performClick();
        // The activity finishes once the upload completes.
        await(share::isFinishing);
        JsonArray pictures = cloud.call("GET", "/api/file/album?userid=" + user.getId() + "&sn=SN-2", user.userToken)
                .getAsJsonObject("obj").getAsJsonArray("picture");
        // Both shared images land in SN-2's picture album, and the tag is stored as each picture's
        // "comment", checked on the second one.
        assertEquals(2, pictures.size());
        assertEquals("party", pictures.get(1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void aScrolledFrameListShowsOnlyTheFirstFrameSelected() throws Exception {
        ArrayList<DeviceInfo> frames = new ArrayList<>();
        // Forty frames in a list 400 pixels high overflow it, so scrolling recycles rows.
        for (int i = 0; i < 40; i++) {
            DeviceInfo frame = new DeviceInfo();
            frame.setSn("SN-" + i);
            frames.add(frame);
        }
        DeviceInfoSp.getInstance(app).setDeviceInfo(frames);
        RecyclerView list = share().findViewById(R.id.rv_photoFrame);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // Twenty scrolls of one row height each. After every scroll, each visible row must show as
        // selected only if it is adapter position 0, so recycled rows never carry the selection
        // over.
        for (int step = 0; step < 20; step++) {
            list.scrollBy(0, list.getChildAt(0).getHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                assertEquals(list.getChildAdapterPosition(row) == 0, row.findViewById(R.id.iv_selectState).isSelected());
            }
        }
    }

    @Test
    public void sendingAsksToSignInFirst() throws Exception {
        // No user is stored, so send stops at the sign-in toast and the activity stays open.
        PhotoShareActivity share = share();
        share.findViewById(R.id.tv_send).performClick();
        assertEquals(share.getString(R.string.use_to_login), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }

    @Test
    public void anImageOfAProviderWithoutFilePathsIsNotShownAsSent() {
        PreferenceUtil.getInstance().setUserInfo(user);
        // subList(1, 2) keeps only SN-2, which has a region, so the file path is the only failure
        // left.
        DeviceInfoSp.getInstance(app).setDeviceInfo(DeviceInfoSp.getInstance(app).getDeviceInfo().subList(1, 2));
        // The shared URI's authority, other.app.files, resolves to NamesOnly.
        Robolectric.setupContentProvider(NamesOnly.class, "other.app.files");
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://other.app.files/a.jpg"));
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
        share.findViewById(R.id.tv_send).performClick();
        // The provider has no DATA column, so the send ends in the upload-failed dialog and the
        // activity stays open.
        assertEquals(share.getString(R.string.text_upload_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertFalse(share.isFinishing());
    }

    @Test
    public void sendingWithNoFrameSaysSo() throws Exception {
        PreferenceUtil.getInstance().setUserInfo(user);
        // An empty frame list gives the no-bound-frame toast.
        DeviceInfoSp.getInstance(app).setDeviceInfo(new ArrayList<>());
        PhotoShareActivity share = share();
        share.findViewById(R.id.tv_send).performClick();
        assertEquals(share.getString(R.string.text_no_bound_frame), ShadowToast.getTextOfLatestToast());
    }

    /** Another app's file provider: names and sizes, no DATA column. */
    public static class NamesOnly extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row whatever the projection: the URI's last segment as the name and 64
            // as the size.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), 64});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Another app shares two images of the device's MediaStore. */
    private PhotoShareActivity share() throws Exception {
        // Each call makes a fresh temporary folder with two 64-byte files.
        File folder = Files.createTempDirectory("Pictures").toFile();
        ArrayList<Uri> images = new ArrayList<>();
        for (String name : Arrays.asList("a.jpg", "b.jpg")) {
            File image = new File(folder, name);
            Files.write(image.toPath(), new byte[64]);
            ContentValues values = new ContentValues();
            // Only the DATA path is set; insert returns the content URI that is shared.
            values.put(MediaStore.MediaColumns.DATA, image.getPath());
            images.add(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        // Checks that the manifest routes this intent to PhotoShareActivity, so the real share
        // entry point is covered.
        assertEquals(PhotoShareActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
    }
}
