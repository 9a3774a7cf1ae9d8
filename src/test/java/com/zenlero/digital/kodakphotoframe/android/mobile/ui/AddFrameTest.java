/*
 * Walks the add-frame flow from AddFrameActivity to the naming dialog and then Main, through
 * either the QR scanner or the device-code screen. The frames are registered on the shared
 * service. Screens are chained by taking the next started Intent from the previous activity's
 * shadow with next and building the following activity from it. name keeps the last Intent in the
 * main field so assertListedOnMain starts Main from exactly what the bind screen sent. dialog
 * polls ShadowDialog until the newest dialog has the wanted type and is showing, since bind
 * results arrive asynchronously.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import static com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.provider.ApplicationContextProvider;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.TitleInputDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import cloud.CloudServiceRule;

/**
 * Main's "+" screen against the cloud-service stand-in: a frame bound by scanning its SN (after an
 * unknown code failed and scanning resumed) and a frame bound by typing its device code; each is
 * named in the dialog and listed under that name on Main, which the bind screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFrameTest {
    @ClassRule
    public static CloudServiceRule cloud = new CloudServiceRule();

    /**
     * Set by name and read by assertListedOnMain, so name must run first in each test.
     */
    private Intent main;

    @Before
    public void signIn() throws Exception {
        // Registers ApplicationContextProvider before any screen is created.
        Robolectric.setupContentProvider(ApplicationContextProvider.class);
        // The class-wide service keeps earlier accounts, so each test signs up a fresh number:
        // "555" followed by nanoTime modulo 10,000,000.
        UserInfo user = cloud.signUp("555" + System.nanoTime() % 10000000, "secret1");
        PreferenceUtil.getInstance().setUserInfo(user);
    }

    @Test
    public void frameIsBoundByScanningItsQrCode() throws Exception {
        cloud.frame("SN-QR-1", "1111", 100);
        // Adds a camera to Robolectric so the scanner has one to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        AddFrameActivity add = Robolectric.setupActivity(AddFrameActivity.class);
        add.findViewById(R.id.cl_qr_code).performClick();
        // The QR option first asks for CAMERA; the test grants it and then delivers the permission
        // result by hand.
        assertEquals(Manifest.permission.CAMERA, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.onRequestPermissionsResult(Constants.PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The scanner is the activity started once the permission result arrives.
        ScanQRCodeActivity scan = Robolectric.buildActivity(ScanQRCodeActivity.class, next(add, ScanQRCodeActivity.class)).setup().get();
        BarcodeView barcodeView = ((DecoratedBarcodeView) scan.findViewById(R.id.bv_barcode)).getBarcodeView();
        // Reading the view's private callback field lets the test feed decode results without a
        // real camera.
        BarcodeCallback decoded = ReflectionHelpers.getField(barcodeView, "callback");

        // An unknown SN fails to bind: scanning stops, so the camera instance is released while
        // the failure dialog shows.
        decoded.barcodeResult(new BarcodeResult(new Result("SN-NONE", null, null, BarcodeFormat.QR_CODE), null));
        assertNull(barcodeView.getCameraInstance());
        NormalDialog failure = dialog(NormalDialog.class);
        assertEquals(scan.getString(R.string.text_bind_device_failure), ((TextView) failure.findViewById(R.id.tv_message)).getText().toString());
        failure.findViewById(R.id.tv_confirm).performClick();
        // Confirming the failure dialog restarts scanning, which reopens the camera.
        assertNotNull(barcodeView.getCameraInstance());

        decoded.barcodeResult(new BarcodeResult(new Result("SN-QR-1", null, null, BarcodeFormat.QR_CODE), null));
        name(scan, "Kitchen");
        assertListedOnMain("Kitchen");
    }

    @Test
    public void frameIsBoundByTypingItsDeviceCode() throws Exception {
        cloud.frame("SN-CODE-1", "2222", 100);
        AddFrameActivity add = Robolectric.setupActivity(AddFrameActivity.class);
        add.findViewById(R.id.cl_device_code).performClick();

        DeviceBindActivity bind = Robolectric.buildActivity(DeviceBindActivity.class, next(add, DeviceBindActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_device_code)).setText(" 2222 ");
        bind.findViewById(R.id.btn_bind_device).performClick();
        name(bind, "Hall");
        assertListedOnMain("Hall");
    }

    /**
     * Asserts the next started activity is of the expected class and returns its Intent.
     */
    private Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Types the name into the success dialog and confirms it; Main must open next. */
    private void name(Activity screen, String name) {
        TitleInputDialog dialog = dialog(TitleInputDialog.class);
        // The dialog's title must be the bind-success text before a name is typed.
        assertEquals(screen.getString(R.string.text_bind_device_success), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!dialog.isShowing());
        // Main must be the next screen after confirming the name.
        main = next(screen, MainActivity.class);
    }

    /** Main, opened by the bind screen, lists the frame (from the service) under the given name. */
    private void assertListedOnMain(String name) {
        // Builds Main from the stored Intent, so it sees any extras the bind screen added.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        await(() -> {
            ArrayList<View> rows = new ArrayList<>();
            // Android's findViewsWithText matches text case-insensitively by containment; exactly
            // one match, and it must be a frame-name row.
            activity.getWindow().getDecorView().findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
            return rows.size() == 1 && rows.get(0).getId() == R.id.tv_frame_name;
        });
    }

    /**
     * Waits until the newest dialog is an instance of type and showing, then returns it cast to
     * that type.
     */
    @SuppressWarnings("unchecked")
    private static <D extends Dialog> D dialog(Class<D> type) {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (D) ShadowDialog.getLatestDialog();
    }
}
