/*
 * Calls the HTTP managers end to end against the service started by the CloudServiceRule class
 * rule: sign-in, profile update, binding by code, photo upload against a storage limit, version
 * check, the error-log API and a host that never answers. Each manager call is wrapped by await or
 * awaitFile. These install a callback that writes either the value or the Throwable into a
 * one-slot array. take then polls until the slot is filled and rethrows a Throwable as an
 * AssertionError with it as cause. Refusals by the service arrive through onSuccess as a Result
 * whose isSuccess is false, not through onError.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenlero.digital.common.photoframe.bean.BindPair;
import com.zenlero.digital.common.photoframe.bean.CloudFileInfo;
import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.common.photoframe.bean.UserInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.mobile.TestCustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.Result;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.bean.UpdateVersionInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpDeviceManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUpdateManager;
import com.zenlero.digital.kodakphotoframe.android.mobile.http.manager.HttpUserManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Consumer;

import cloud.CloudServiceRule;

/**
 * The managers under Robolectric reach the cloud-service stand-in over HTTP and hand its answers,
 * failures included, to their callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagersTest {
    /**
     * A class rule starts one service for all tests in the class.
     */
    @ClassRule
    public static CloudServiceRule cloud = new CloudServiceRule();

    @Test
    public void signInAnswersWithTheAccountOrTheWrongPassword() throws Exception {
        cloud.signUp("ann@example.com", "secret1");

        // The refusal is a normal reply: the callback's onSuccess gets a Result carrying the
        // service's message.
        Result<UserInfo> wrong = await(cb -> HttpUserManager.getInstance().login("ann@example.com", "secret2", cb));
        assertFalse(wrong.isSuccess());
        assertEquals("wrong password", wrong.getMsg());

        Result<UserInfo> right = await(cb -> HttpUserManager.getInstance().login("ann@example.com", "secret1", cb));
        assertTrue(right.isSuccess());
        assertNotNull(right.getObj().userToken);
    }

    @Test
    public void profileUpdateLeavesUnsetFieldsAsTheyAre() throws Exception {
        UserInfo user = cloud.signUp("5550111", "secret1");
        PreferenceUtil.getInstance().setUserInfo(user);
        user.setNickName("Ann");

        // The explicit type witness is needed because the call's result is used as a receiver, so
        // T cannot be inferred from a target type.
        assertTrue(this.<Result<String>>await(cb -> HttpUserManager.getInstance().updateUserInfo(user, cb)).isSuccess());
        Result<UserInfo> info = await(cb -> HttpUserManager.getInstance().queryUserInfo(user.getId(), cb));
        assertEquals("Ann", info.getObj().getNickName());
    }

    @Test
    public void framesBindByCodeAndTakeUploadsUpToTheirStorage() throws Exception {
        // Registers frame SN-100 with device code 4711 and 20 as its storage argument.
        cloud.frame("SN-100", "4711", 20);
        UserInfo user = cloud.signUp("5550100", "secret1");
        PreferenceUtil.getInstance().setUserInfo(user);

        Result<BindPair> unknown = await(cb -> HttpDeviceManager.getInstance().bindDeviceCode(user.getId(), "9999", cb));
        assertEquals("unknown device code", unknown.getMsg());
        Result<BindPair> bound = await(cb -> HttpDeviceManager.getInstance().bindDeviceCode(user.getId(), "4711", cb));
        assertEquals("SN-100", bound.getObj().getDevice_sn());

        File photo = File.createTempFile("photo", ".jpg");
        // Six bytes are written so the used space reported later can be traced to this file.
        Files.write(photo.toPath(), new byte[6]);
        UploadPhotoFile upload = new UploadPhotoFile(photo.getName(), photo, photo.getName(), photo);
        assertTrue(this.<Result<Object>>awaitFile(cb -> HttpDeviceManager.getInstance()
                .uploadPhotoFile(user.getId(), "SN-100", Collections.singletonList(upload), cb)).isSuccess());
        // The repeat upload of the same file still resolves through onSuccess, but with result
        // code "215" (a String) instead of success.
        assertEquals("215", this.<Result<Object>>awaitFile(cb -> HttpDeviceManager.getInstance()
                .uploadPhotoFile(user.getId(), "SN-100", Collections.singletonList(upload), cb)).getCode());

        Result<CloudFileInfo> album = await(cb -> HttpDeviceManager.getInstance().getCloudAlbum(user.getId(), "SN-100", cb));
        // Only one picture is in the album after the two upload attempts.
        assertEquals(1, album.getObj().getPicture().size());
        Result<UserInfo> info = await(cb -> HttpUserManager.getInstance().queryUserInfo(user.getId(), cb));
        // On these numbers, 12 used of 20 leaves too little room for another 12, which matches the
        // second upload being refused.
        assertEquals(12, info.getObj().getDevices().get(0).getUsedSpace());
    }

    @Test
    public void newestVersionComesFromTheService() throws Exception {
        // The call takes method, path, token (null here) and then alternating key and value
        // strings.
        cloud.call("POST", "/admin/version", null, "versionCode", "90", "versionName", "2.0");

        UpdateVersionInfo info = await(cb -> HttpUpdateManager.getInstance().checkNewVersion(cb));
        assertEquals("success", info.getMessage());
        assertEquals(90, info.getData().get(0).getVersionCode());
    }

    @Test
    public void errorLogGoesToTheLogHost() throws Exception {
        // Uses the log API's observable directly; toBlocking().first() blocks the test thread
        // until the first reply arrives.
        Result reply = HttpClient.Build.getLogApi().uploadErrorMsg("disk full").toBlocking().first();
        assertTrue(reply.isSuccess());
        // The admin log listing must contain the uploaded message text.
        assertTrue(cloud.call("GET", "/admin/logs", null).toString().contains("disk full"));
    }

    @Test
    public void anUploadToAServerThatNeverAnswersFailsInSeconds() throws Exception {
        // The host is saved so the finally block can restore it for the other tests.
        String host = System.getProperty("cloud.host");
        // the connection is taken (the listen backlog) but never answered
        try (ServerSocket stalled = new ServerSocket(0)) {
            // The test relies on the managers reading the host from this property on each request,
            // so the upload goes to the stalled socket.
            System.setProperty("cloud.host", "127.0.0.1:" + stalled.getLocalPort());
            File photo = File.createTempFile("photo", ".jpg");
            UploadPhotoFile upload = new UploadPhotoFile(photo.getName(), photo, photo.getName(), photo);
            // The manager's error reaches onError; take wraps it in an AssertionError, which
            // assertThrows catches.
            AssertionError failed = assertThrows(AssertionError.class, () -> this.<Result<Object>>awaitFile(cb -> HttpDeviceManager.getInstance()
                    .uploadPhotoFile("1", "SN-100", Collections.singletonList(upload), cb)));
            // The message argument prints the actual cause if the check fails.
            assertTrue(String.valueOf(failed.getCause()), failed.getCause() instanceof SocketTimeoutException);
        } finally {
            System.setProperty("cloud.host", host);
        }
    }

    /**
     * Runs a call that answers through CallBack and returns its value, or throws an AssertionError
     * wrapping the error it reported.
     */
    private <T> T await(Consumer<HttpManager.CallBack<T>> call) throws Exception {
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals, but may still write into one.
        Object[] reply = new Object[1];
        call.accept(new HttpManager.CallBack<T>() {
            @Override
            public void onSuccess(T t) {
                reply[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                reply[0] = e;
            }
        });
        return take(reply);
    }

    /**
     * Same as await for calls that take a FileCallBack; progress reports are ignored.
     */
    private <T> T awaitFile(Consumer<HttpManager.FileCallBack<T>> call) throws Exception {
        Object[] reply = new Object[1];
        call.accept(new HttpManager.FileCallBack<T>() {
            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onSuccess(T t) {
                reply[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                reply[0] = e;
            }
        });
        return take(reply);
    }

    /**
     * Null in the slot means no reply yet, so a call must deliver a non-null value for the wait to
     * end.
     */
    @SuppressWarnings("unchecked")
    private static <T> T take(Object[] reply) throws Exception {
        TestCustomApplication.await(() -> reply[0] != null);
        if (reply[0] instanceof Throwable) {
            throw new AssertionError((Throwable) reply[0]);
        }
        // Unchecked cast: a T that does not match the reply shows up as a ClassCastException at
        // the caller.
        return (T) reply[0];
    }
}
