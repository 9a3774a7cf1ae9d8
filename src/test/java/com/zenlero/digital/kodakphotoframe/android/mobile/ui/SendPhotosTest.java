/*
 * Drives the frame page and the photo screens under Robolectric, then checks both the cloud album
 * of frame SN-1 and the local send history. Native graphics mode gives real Bitmap pixels, so the
 * rotation and crop tests can read colours. The tall screen qualifier leaves room for many list
 * rows. Screens are chained by hand: open builds the child each screen started and remembers its
 * parent and intent, and returnFrom hands the child's result back, so returnFrom only works for
 * screens opened through open. Helpers add half-red, half-blue PNG photos to one MediaStore
 * bucket, add send-history rows directly, and force layout passes on RecyclerViews so that
 * getChildAt returns rows.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.INTENT_EXTRA_LIMIT;
import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.Repository;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.RepositoryManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.PhotoFrameDetailsPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadFilePresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.PhotoFrameDetailsContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadPhotoContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;
import com.zenlero.digital.media.android.tmediapicke.TestMediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloud.CloudServiceRule;

/**
 * The frame's page and the photo screens, driven as a user does against the cloud-service
 * stand-in with photos in the device's MediaStore: the send history by send and its deletion,
 * photos picked from an album and sent (limit 9), a photo tagged, rotated and cropped, then sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class SendPhotosTest {
    @Rule
    public CloudServiceRule cloud = new CloudServiceRule();

    private UserInfo user;
    /**
     * Maps each screen built by open to its parent and starting intent, for returnFrom.
     */
    private final Map<Activity, Object[]> opened = new HashMap<>();

    /**
     * Registers frame SN-1 with code "1234" and a space of 10_000_000, signs a user up and binds
     * the frame. It then sets the frame as the current device and grants image and video read
     * access before installing TestMediaStore.
     */
    @Before
    public void signedInWithAFrame() throws Exception {
        cloud.frame("SN-1", "1234", 10_000_000);
        user = cloud.signUp("ann@example.com", "secret1");
        cloud.call("POST", "/api/bind/sn", user.userToken, "user_id", user.getId(), "device_sn", "SN-1");
        PreferenceUtil.getInstance().setUserInfo(user);
        DeviceInfo frame = new DeviceInfo();
        frame.setSn("SN-1");
        CustomApplication.getInstance().setCurrentDevice(frame);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        TestMediaStore.install();
    }

    @Test
    public void framePageShowsHistoryBySendAndDeletesTheSelectedEntries() {
        // Two entries share time 1000 and one has time 2000, so the page groups them into two
        // sends. The checks below find the time-2000 send in row 0 with 1 item and the time-1000
        // send in row 1 with 2 items.
        history(1000, "a.jpg");
        history(1000, "b.jpg");
        history(2000, "c.jpg");
        PhotoFrameDetailsActivity page = Robolectric.setupActivity(PhotoFrameDetailsActivity.class);
        RecyclerView sends = page.findViewById(R.id.recycle_cloud);
        // Waits for both the adapter count and the laid-out rows, since the history loads after
        // setup.
        await(() -> sends.getAdapter().getItemCount() == 2 && sends.getChildCount() == 2);
        assertEquals(1, grid(sends, 0).getAdapter().getItemCount());
        assertEquals(2, grid(sends, 1).getAdapter().getItemCount());

        page.findViewById(R.id.tv_edit_or_cancel).performClick();
        // Delete in edit mode with nothing selected must show no dialog.
        page.findViewById(R.id.tv_delete).performClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Selects the first item of the two-item send.
        grid(sends, 1).getChildAt(0).performClick();
        page.findViewById(R.id.tv_edit_or_cancel).performClick();
        // Leaving edit mode hides the selection mark.
        assertEquals(View.INVISIBLE, grid(sends, 1).getChildAt(0).findViewById(R.id.tv_select).getVisibility());
        page.findViewById(R.id.tv_edit_or_cancel).performClick();
        // After edit mode is entered again, delete still removes one item from row 1, so the
        // selection made before cancelling is kept.
        page.findViewById(R.id.tv_delete).performClick();
        await(() -> sends.getAdapter().getItemCount() == 2 && grid(sends, 1).getAdapter().getItemCount() == 1);
        assertEquals(page.getString(R.string.text_deleted), ShadowToast.getTextOfLatestToast());
        // The upload button shows again once edit mode has ended.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_upload).getVisibility());
    }

    @Test
    public void photosPickedFromAnAlbumArriveOnTheFrameAndInTheHistory() throws Exception {
        // All ten photos go into bucket 1, so the album picker lists one album with ten photos.
        for (int i = 0; i < 10; i++) {
            photo("p" + i + ".png", 40, 20);
        }
        PhotoFrameDetailsActivity page = Robolectric.setupActivity(PhotoFrameDetailsActivity.class);
        page.findViewById(R.id.btn_upload).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_choos);
        // The second option in the upload sheet leads to the album picker.
        layout(sheet).getChildAt(1).performClick();
        PhotoAlbumActivity albums = open(page, PhotoAlbumActivity.class);
        RecyclerView albumList = albums.findViewById(R.id.recycle_album_select);
        await(() -> layout(albumList).getChildCount() == 1);
        albumList.getChildAt(0).performClick();
        PhotoSelectActivity select = open(albums, PhotoSelectActivity.class);
        RecyclerView grid = select.findViewById(R.id.recycle_image_select);
        await(() -> layout(grid).getChildCount() == 10);

        // one photo chosen and unchosen: nothing to send
        grid.getChildAt(0).performClick();
        // The second click on the same cell clears it, so the send bar is hidden and tapping send
        // starts no upload.
        grid.getChildAt(0).performClick();
        assertEquals(View.GONE, select.findViewById(R.id.cl_upload).getVisibility());
        select.findViewById(R.id.tv_upload).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressUploadDialog);

        // Clicking all ten cells goes past the limit of 9, so the tenth click brings up the
        // max-selection dialog and nine photos stay selected.
        for (int i = 0; i < 10; i++) {
            grid.getChildAt(i).performClick();
        }
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(select.getString(R.string.text_max_select_num), ((TextView) refused.findViewById(R.id.tv_message)).getText().toString());
        select.findViewById(R.id.tv_upload).performClick();
        await(select::isFinishing);
        // The photo picker's result goes to the album list, which then finishes, and its result
        // goes on to the frame page.
        returnFrom(select);
        assertTrue(albums.isFinishing());
        returnFrom(albums);
        assertEquals(page.getString(R.string.text_upload_completed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());

        JsonArray pictures = album().getAsJsonArray("picture");
        // Nine pictures arrive, one per selected photo, each with an http preview address.
        assertEquals(9, pictures.size());
        for (int i = 0; i < 9; i++) {
            assertTrue(pictures.get(i).getAsJsonObject().get("previewPic").getAsString().startsWith("http"));
        }
        RecyclerView sends = page.findViewById(R.id.recycle_cloud);
        // The history shows a single send holding all nine photos.
        await(() -> sends.getAdapter().getItemCount() == 1 && layout(sends).getChildCount() == 1
                && grid(sends, 0).getAdapter().getItemCount() == 9);
    }

    @Test
    public void aPhotoTaggedRotatedAndCroppedIsSentWithItsTag() throws Exception {
        photo("a.png", 40, 20);
        photo("b.png", 40, 20);
        // The select screen is launched directly here, so this static field is set first to the
        // action the screen would otherwise get from the album screen.
        PhotoAlbumActivity.actionType = Constants.ActionType.UploadFile;
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class).putExtra(INTENT_EXTRA_LIMIT, 9)).setup().get();
        RecyclerView grid = select.findViewById(R.id.recycle_image_select);
        await(() -> layout(grid).getChildCount() == 2);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        // With both photos selected, tv_x opens the preview.
        select.findViewById(R.id.tv_x).performClick();
        PhotoPreviewActivity preview = open(select, PhotoPreviewActivity.class);

        // Opens the editor on the photo shown in the preview, which is the one sent first.
        preview.findViewById(R.id.tv_x).performClick();
        PhotoEditActivity edit = open(preview, PhotoEditActivity.class);
        edit.findViewById(R.id.iv_editTag).performClick();
        TagsEditActivity tags = open(edit, TagsEditActivity.class);
        ((EditText) tags.findViewById(R.id.et_tabContent)).setText("beach");
        // Confirms the tag; returnFrom then hands it to the editor.
        tags.findViewById(R.id.btn_ok).performClick();
        returnFrom(tags);

        edit.findViewById(R.id.iv_editRotation).performClick();
        RotationEditActivity rotation = open(edit, RotationEditActivity.class);
        // One tap turns the photo a quarter turn.
        rotation.findViewById(R.id.iv_rotation).performClick();
        // tv_upload is tapped on every poll until the screen finishes, so a tap that comes before
        // the screen is ready to finish is retried.
        await(() -> {
            rotation.findViewById(R.id.tv_upload).performClick();
            return rotation.isFinishing();
        });
        returnFrom(rotation);

        edit.findViewById(R.id.iv_editCrop).performClick();
        CropEditActivity crop = open(edit, CropEditActivity.class);
        // Saves the crop with the frame the crop screen starts with.
        crop.findViewById(R.id.tv_upload).performClick();
        returnFrom(crop);
        edit.findViewById(R.id.tv_complete).performClick();
        returnFrom(edit);
        // The tag travels back through the editor to the preview.
        assertEquals("beach", ((TextView) preview.findViewById(R.id.tv_tag)).getText().toString());

        preview.findViewById(R.id.tv_upload).performClick();
        await(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        JsonArray pictures = album().getAsJsonArray("picture");
        assertEquals(2, pictures.size());
        JsonObject edited = pictures.get(0).getAsJsonObject();
        assertEquals("beach", edited.get("comment").getAsString());
        // Only the edited photo carries the tag; the other is sent with an empty comment.
        assertEquals("", pictures.get(1).getAsJsonObject().get("comment").getAsString());
        // turned a quarter left, the right (blue) half is on top; cut square from the middle
        Bitmap sent;
        // Downloads the sent image from its resourceAddress so its pixels can be checked.
        try (InputStream in = new URL(edited.get("resourceAddress").getAsString()).openStream()) {
            sent = BitmapFactory.decodeStream(in);
        }
        // Worked example: the 40x20 photo turned a quarter becomes 20x40, and the middle square is
        // 20x20, covering rows 10..29 of the turned image. Row 3 of the square is row 13 of the
        // turned image, in the blue top half. Row 16 is row 26, in the red bottom half.
        assertEquals(20, sent.getWidth());
        assertEquals(20, sent.getHeight());
        assertEquals(Color.BLUE, sent.getPixel(10, 3));
        assertEquals(Color.RED, sent.getPixel(10, 16));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cloudAlbumNamesEachFileWithoutItsFolderAndExtension() throws Exception {
        List<UploadPhotoFile> files = new ArrayList<>();
        // "notes" has no extension, so the name check covers a file with no dot as well as
        // "beach.jpg".
        for (String name : new String[]{"beach.jpg", "notes"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), new byte[8]);
            files.add(new UploadPhotoFile(name, file, name, file));
        }
        Object[] reply = new Object[1];
        // Uploads straight through HttpDeviceManager, bypassing the screens, and waits for its
        // onSuccess.
        HttpDeviceManager.getInstance().uploadPhotoFile(user.getId(), "SN-1", files, recorder(HttpManager.FileCallBack.class, reply, "onSuccess"));
        await(() -> reply[0] != null);
        // Cleared so that the next wait ends on the presenter's callback, not the upload's.
        reply[0] = null;
        PhotoFrameDetailsPresenter presenter = new PhotoFrameDetailsPresenter();
        presenter.attachView(recorder(PhotoFrameDetailsContract.View.class, reply, "getCloudFileSuccess", "getCloudFileFailure"));
        presenter.getCloudAlbum("SN-1", user.getId());
        await(() -> reply[0] != null);
        List<String> names = new ArrayList<>();
        // reply[0] is read here as the list of files from the cloud album.
        for (CloudFileItemInfo info : (List<CloudFileItemInfo>) reply[0]) {
            names.add(info.getFileName());
        }
        assertEquals(Arrays.asList("beach", "notes"), names);
    }

    /**
     * Both a SetUploadFile listener and a view are attached to the same presenter, and one send
     * must add a single history row.
     */
    @Test
    public void aPhotoSentWithBothListenerAndViewIsRecordedOnce() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "solo.jpg");
        Files.write(file.toPath(), new byte[8]);
        Object[] reply = new Object[1];
        UploadFilePresenter presenter = new UploadFilePresenter();
        presenter.attachView(recorder(UploadPhotoContract.View.class, reply, "uploadFileSuccess", "uploadFileFailure"));
        presenter.setUploadFile(recorder(UploadFilePresenter.SetUploadFile.class, new Object[1]));
        presenter.uploadPhotoFile("SN-1", user.getId(), Collections.singletonList(new UploadPhotoFile("solo.jpg", file, "solo.jpg", file)));
        await(() -> reply[0] != null);
        assertEquals("uploadFileSuccess", reply[0]);
        Object[] history = new Object[1];
        RepositoryManager.getInstance().getSendHistoryRepository().getAllSendHistoryInfo("SN-1", recorder(Repository.ObservableCallBack.class, history, "onResult"));
        // Waits for the first history row to arrive.
        await(() -> history[0] != null && !((List<?>) history[0]).isEmpty());
        // The 500 ms sleep and main-looper idle give a second, duplicate row time to arrive before
        // the count is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((List<?>) history[0]).size());
    }

    @Test
    public void aSecondCropShowsInThePreview() throws Exception {
        photo("a.png", 40, 20);
        // Only the file is set on the picked item, which the editor receives as the "selectFile"
        // extra.
        UploadPhotoFile picked = new UploadPhotoFile();
        picked.setFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png"));
        PhotoEditActivity edit = Robolectric.buildActivity(PhotoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra("selectFile", picked)).setup().get();
        ImageView preview = edit.findViewById(R.id.iv_preview);
        Drawable shown = null;
        // Records the drawable before each crop; after the loop, shown holds the drawable from
        // before the second crop.
        for (int i = 0; i < 2; i++) {
            shown = preview.getDrawable();
            edit.findViewById(R.id.iv_editCrop).performClick();
            CropEditActivity crop = open(edit, CropEditActivity.class);
            crop.findViewById(R.id.tv_upload).performClick();
            returnFrom(crop);
            assertNotNull(preview.getDrawable());
        }
        // The second crop must replace the preview image, not leave the first crop's drawable in
        // place.
        assertNotSame(shown, preview.getDrawable());
    }

    @Test
    public void twoQuickTurnsReturnThePhotoTurnedTwice() throws Exception {
        // A 1600x800 photo, larger than the one in the other rotation tests.
        photo("big.png", 1600, 800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotationEditActivity.class)
                .putExtra("imgPath", new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png").getPath());
        RotationEditActivity rotation = Robolectric.buildActivity(RotationEditActivity.class, intent).setup().get();
        rotation.findViewById(R.id.iv_rotation).performClick();
        // Two taps in a row make a half turn, so the width stays 1600.
        rotation.findViewById(R.id.iv_rotation).performClick();
        await(() -> {
            rotation.findViewById(R.id.tv_upload).performClick();
            return rotation.isFinishing();
        });
        // turned half round: the right (blue) half is on the left
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(rotation).getResultIntent().getStringExtra("rotationImg"));
        assertEquals(1600, saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(10, 10));
    }

    @Test
    public void aPhotoThatCannotBeReadLeavesTheRotationScreenWithoutACrash() {
        // No file exists at "/gone.png". The test passes if turning, closing and destroying the
        // screen throw nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotationEditActivity.class).putExtra("imgPath", "/gone.png");
        ActivityController<RotationEditActivity> rotation = Robolectric.buildActivity(RotationEditActivity.class, intent).setup();
        rotation.get().findViewById(R.id.iv_rotation).performClick();
        rotation.get().findViewById(R.id.tv_x).performClick();
        rotation.pause().stop().destroy();
    }

    /**
     * Inserts a type-1 history row for SN-1 straight into the send-history repository. Rows with
     * the same createTime fall into one send on the frame page.
     */
    private void history(long time, String title) {
        HistoryFileInfo info = new HistoryFileInfo();
        info.setDeviceSn("SN-1");
        info.setCreateTime(time);
        info.setTitle(title);
        info.setType(1);
        info.setThumbnailsPath("/thumbs/" + title);
        RepositoryManager.getInstance().getSendHistoryRepository().insert(info);
    }

    /** A photo whose left half is red and right half blue, put into the MediaStore. */
    private void photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.Images.Media.BUCKET_ID, 1);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private JsonObject album() throws Exception {
        return cloud.call("GET", "/api/file/album?userid=" + user.getId() + "&sn=SN-1", user.userToken).getAsJsonObject("obj");
    }

    /**
     * Returns the inner media grid of one send row, after laying out both the outer list and that
     * grid so their children exist.
     */
    private static RecyclerView grid(RecyclerView sends, int row) {
        return layout(layout(sends).getChildAt(row).findViewById(R.id.recycle_media_item));
    }

    /**
     * Measures with an exact width of 1080 and a height of at most 4000, then lays the view out at
     * that size. This makes a RecyclerView create its child views without a window layout pass.
     */
    private static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** Starts the screen the parent asked for, as Android would. */
    private <T extends Activity> T open(Activity parent, Class<T> type) {
        Intent intent = shadowOf(parent).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T child = Robolectric.buildActivity(type, intent).setup().get();
        opened.put(child, new Object[]{parent, intent});
        return child;
    }

    /** Hands a finished screen's result to the one that started it. */
    private void returnFrom(Activity child) {
        assertTrue(child.isFinishing());
        Object[] started = opened.get(child);
        shadowOf((Activity) started[0]).receiveResult((Intent) started[1], shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
