/*
 * Base activity that runs the runtime permission flow for its subclasses. checkPermission,
 * checkCamera and checkAudioPermission record the kind of request in permissionType and pick the
 * permission set for the running API level. At the first permission not yet held, they show either
 * the custom PermissionDialog or the system request; if all are held, they call permissionGranted
 * at once. onRequestPermissionsResult later decides between permissionGranted and
 * permissionDenied, and the latter hides views and offers the settings screen. Subclasses override
 * the empty hooks and the two message getters.
 */
package com.zenlero.digital.kodakphotoframe.android.base.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenlero.digital.kodakphotoframe.android.base.R;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.SaveDataUtil;
import com.zenlero.digital.kodakphotoframe.android.base.view.PermissionDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class HelperActivity extends AppCompatActivity {

    protected View view;
    private final int maxLines = 4;

    private final String[] permissionsCamera = {
            Manifest.permission.CAMERA
    };
    private final String[] permissionsAudio = {
            Manifest.permission.READ_MEDIA_AUDIO
    };

    //安卓版本小于安卓13
    private final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * API 33 set. The camera has its own check (checkCamera), so a denied camera doesn't deny the album.
     */
    private final String[] permissions13 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * API 34 set; with partial photo access READ_MEDIA_VISUAL_USER_SELECTED is granted without
     * images and video, so the check in permission() asks again while those two are missing.
     */
    private final String[] permissions14 = {
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Set by each check method and read in onRequestPermissionsResult on API 34 and up to choose
     * which single permission decides the outcome; it stays 0 until a check method runs.
     */
    private int permissionType;
    /**
     * Loaded in onCreate from SaveDataUtil; the custom dialog is shown only while this is true and
     * the locale language is zh. Confirming a dialog clears the stored value but not this field,
     * so the field keeps its loaded value until the next onCreate.
     */
    private boolean isShowCustom = true;
    private String isShowCustomKey = "isShowCustomKey";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowCustom = SaveDataUtil.getInstance(getApplicationContext()).getBoolean(isShowCustomKey, true);
    }

    /**
     * 相册权限
     */
    protected void checkPermission() {
        permissionType = Constants.PERMISSION_ALBUM;
        permission();
    }

    //拍照权限
    protected void checkCamera() {
        permissionType = Constants.PERMISSION_CAMERA;
        // Stops at the first missing permission, because the request covers the whole set and the
        // answer arrives later in onRequestPermissionsResult. So permissionGranted is reached here
        // only when every entry is already granted.
        for (String permission : permissionsCamera) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // getLanguage returns only the language part, so zh-CN and zh-TW both match and
                // show the custom dialog first.
                if (getDefaultLocale().getLanguage().equals("zh") && isShowCustom) {
                    showCameraPermissionDialog();
                } else {
                    ActivityCompat.requestPermissions(this, permissionsCamera, Constants.PERMISSION_REQUEST_CODE);
                }
                return;
            }
        }
        permissionGranted();
    }

    /**
     * 语音权限
     */
    protected void checkAudioPermission() {
        permissionType = Constants.PERMISSION_AUDIO;
        // From API 33 audio needs READ_MEDIA_AUDIO; below that the check falls back to
        // WRITE_EXTERNAL_STORAGE, the same set the album check uses there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : permissionsAudio) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (getDefaultLocale().getLanguage().equals("zh") && isShowCustom) {
                        showAudioPermissionDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, permissionsAudio, Constants.PERMISSION_REQUEST_CODE);
                    }
                    return;
                }
            }
        } else {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (getDefaultLocale().getLanguage().equals("zh") && isShowCustom) {
                        showPermissionDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, Constants.PERMISSION_REQUEST_CODE);
                    }
                    return;
                }
            }
        }
        permissionGranted();
    }


    private void permission() {
        // API 34 and up checks READ_MEDIA_VISUAL_USER_SELECTED plus images and video, API 33
        // checks images, video and audio, and older versions check WRITE_EXTERNAL_STORAGE; a
        // single missing entry sends the whole set to the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            for (String permission : permissions14) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (getDefaultLocale().getLanguage().equals("zh") && isShowCustom) {
                        showPermissionDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions14, Constants.PERMISSION_REQUEST_CODE);
                    }
                    return;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : permissions13) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (getDefaultLocale().getLanguage().equals("zh") && isShowCustom) {
                        showPermissionDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions13, Constants.PERMISSION_REQUEST_CODE);
                    }
                    return;
                }
            }
        } else {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (getDefaultLocale().getLanguage().equals("zh") && isShowCustom) {
                        showPermissionDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, Constants.PERMISSION_REQUEST_CODE);
                    }
                    return;
                }
            }
        }
        permissionGranted();
    }

    private Locale getDefaultLocale() {
        Configuration configuration = getResources().getConfiguration();
        Locale defaultLocale = null;
        // From API 24 the configuration holds a LocaleList, whose first entry is the user's top
        // choice; earlier versions have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocale = configuration.getLocales().get(0); // 用户的默认语言
        }else {
            defaultLocale = configuration.locale; // 在API 24之前使用
        }
        return defaultLocale;
    }

    private void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setContent(getString(R.string.permission_force1));
        // Confirming stores false so activities created later skip the custom dialog, then
        // dismisses it and asks the system for the set matching the API level, the same choice
        // permission() makes.
        dialog.setOnConfirmClickListener(() -> {
            SaveDataUtil.getInstance(getApplicationContext()).putBoolean(isShowCustomKey, false);
            dialog.dismiss();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityCompat.requestPermissions(this, permissions14, Constants.PERMISSION_REQUEST_CODE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, permissions13, Constants.PERMISSION_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, permissions, Constants.PERMISSION_REQUEST_CODE);
            }
        });
        dialog.show();
    }

    private void showCameraPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setContent(getString(R.string.permission_force1));
        dialog.setOnConfirmClickListener(() -> {
            SaveDataUtil.getInstance(getApplicationContext()).putBoolean(isShowCustomKey, false);
            dialog.dismiss();
            ActivityCompat.requestPermissions(this, permissionsCamera, Constants.PERMISSION_REQUEST_CODE);
        });
        dialog.show();
    }

    /**
     * Same flow as the album dialog but requests only READ_MEDIA_AUDIO; reached only on API 33 and
     * up.
     */
    private void showAudioPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setContent(getString(R.string.permission_force1));
        dialog.setOnConfirmClickListener(() -> {
            SaveDataUtil.getInstance(getApplicationContext()).putBoolean(isShowCustomKey, false);
            dialog.dismiss();
            ActivityCompat.requestPermissions(this, permissionsAudio, Constants.PERMISSION_REQUEST_CODE);
        });
        dialog.show();
    }

    private void requestPermission() {
        boolean rationale = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // rationale is true only when every listed permission reports that a rationale should
            // be shown; a single false sends the user to the settings prompt instead.
            rationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_IMAGES)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_VIDEO)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_AUDIO);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_IMAGES)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_VIDEO)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (rationale) {
            showRequestPermissionRationale();
        } else {
            showAppPermissionSettings();
        }
    }

    /**
     * Shows an indefinite Snackbar on the content view with the subclass's explanation text; its
     * button repeats the system request for the API-level set.
     */
    private void showRequestPermissionRationale() {
        //权限为什么打开的提示
        Snackbar.make(findViewById(android.R.id.content), onPermissionExplanation(), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.permission_ok), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Uses the same API-level sets as permission(), whatever permissionType
                        // is.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ActivityCompat.requestPermissions(HelperActivity.this, permissions14, Constants.PERMISSION_REQUEST_CODE);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(HelperActivity.this, permissions13, Constants.PERMISSION_REQUEST_CODE);
                        } else {
                            ActivityCompat.requestPermissions(HelperActivity.this, permissions, Constants.PERMISSION_REQUEST_CODE);
                        }
                    }

                })
                .show();
    }

    /**
     * Shown on every denial; the indefinite Snackbar stays until its button is pressed or it is
     * dismissed.
     */
    private void showAppPermissionSettings() {
        //跳转应用权限设置页面提示
        Snackbar.make(findViewById(android.R.id.content), onPermissionForce(), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.permission_settings), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens this app's details page in system settings; the package: URI
                        // selects the app, and FLAG_ACTIVITY_NO_HISTORY keeps that page off the
                        // back stack once the user leaves it. The outcome returns to
                        // onActivityResult with request code 1000, not to
                        // onRequestPermissionsResult.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.setData(uri);
                        startActivityForResult(intent, Constants.PERMISSION_REQUEST_CODE);
                    }

                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs the request code and both arrays as JSON text through GsonUtil.
        LogUtils.i(requestCode + "权限数组" + GsonUtil.gsonString(permissions), "结果数组" + GsonUtil.gsonString(grantResults));
        // On API 34 and up, grantResults are ignored and one permission is re-read by
        // permissionType. For the album that is READ_MEDIA_VISUAL_USER_SELECTED, which partial
        // photo access also grants, so choosing only some photos counts as granted. A
        // permissionType other than the three cases leaves result at PERMISSION_DENIED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int result = PackageManager.PERMISSION_DENIED;
            switch (permissionType) {
                case Constants.PERMISSION_ALBUM:
                    result = checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                    break;
                case Constants.PERMISSION_AUDIO:
                    result = checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO);
                    break;
                case Constants.PERMISSION_CAMERA:
                    result = checkSelfPermission(Manifest.permission.CAMERA);
                    break;
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                //表示拥有指定权限
                permissionGranted();
            } else {
                //用户拒绝权限请求
                permissionDenied();
            }
        } else {
            // Any -1 (PERMISSION_DENIED) in grantResults means denial. An empty grantResults, as
            // after an interrupted request, grants nothing either.
            if (grantResults.length == 0) {
                permissionDenied();
                return;
            }
            // For example, grantResults {0, -1} passes the first entry and stops at the second
            // with permissionDenied, while {0, 0} falls through to permissionGranted.
            for (int grantResult : grantResults) {
                LogUtils.i(grantResult + "==-1结果" + (grantResult == PackageManager.PERMISSION_DENIED));
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    LogUtils.i("存在未获取权限");
                    permissionDenied();
                    return;
                }
            }
            //表示拥有指定权限
            permissionGranted();
        }
    }


    /**
     * 请求权限被用户拒绝
     */
    private void permissionDenied() {
        // Denial always leads to the settings prompt rather than the rationale, after the subclass
        // hides its views.
        hideViews();
        showAppPermissionSettings();
    }

    /**
     * Stores a view in the protected field for subclasses to use.
     */
    protected void setView(View view) {
        this.view = view;
    }

    /**
     * Overridable text for the rationale Snackbar; defaults to the permission_info string.
     */
    protected String onPermissionExplanation() {
        return getString(R.string.permission_info);
    }


    /**
     * Overridable text for the settings Snackbar; defaults to permission_force.
     */
    protected String onPermissionForce() {
        return getString(R.string.permission_force);
    }

    /**
     * Hook called when the requested permissions are held, either at once from a check method or
     * after the result callback; empty by default.
     */
    protected void permissionGranted() {

    }

    /**
     * Hook called by permissionDenied before the settings prompt; empty by default.
     */
    protected void hideViews() {

    }
}
