/*
 * Lets the user rotate an image, passed in by path, in 90-degree steps and hand back the rotated
 * copy as a PNG file. onClick drives everything. Each rotate tap lowers a running angle, animates
 * the preview, rotates the original bitmap by the full angle and writes it on a background thread
 * to one file chosen in init. The isSave flag is set only for the newest finished write, and it
 * gates the complete button, which returns the file path in the launching intent.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 旋转图片画面
 */
public class RotationEditActivity extends AppCompatActivity implements View.OnClickListener {
    private AppCompatImageView ivPreview;
    private Intent intent;
    /**
     * Running rotation in degrees, lowered by 90 per tap and never wrapped, so five taps give
     * -450; the animation and the saved bitmap both use this full value.
     */
    private int degree;
    private File saveImgFile;
    /**
     * The decoded original is never replaced, so each rotation starts again from unrotated pixels
     * rather than rotating a rotated copy.
     */
    private Bitmap bitmap;
    /**
     * True only once the latest rotation has been written; it is reset on each tap so complete
     * can't return a file holding an older angle.
     */
    private boolean isSave;
    private String tag;
    private AppCompatTextView tvTag;
    private TextView tvUpload;
    private TextView tvX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotation_edit);
        init();
        initUi();
    }

    private void init() {
        AppCompatImageView ivRotation = findViewById(R.id.iv_rotation);
        ivPreview = findViewById(R.id.iv_preview);
        tvTag = findViewById(R.id.tv_tag);
        tvUpload = findViewById(R.id.tv_upload);
        tvX = findViewById(R.id.tv_x);

        tvX.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        ivRotation.setOnClickListener(this);

        intent = getIntent();
        tag = intent.getStringExtra("tag");
        // decodeFile gives null for a missing or undecodable path, and rotate taps then do nothing
        // because onClick checks bitmap != null.
        bitmap = BitmapFactory.decodeFile(intent.getStringExtra("imgPath"));

        // Named by creation time in milliseconds inside a RotationImage folder in app-private
        // storage, and fixed for this activity instance, so every rotation overwrites the same
        // PNG.
        saveImgFile = new File(getFilesDir().getAbsolutePath() + File.separator + "RotationImage", System.currentTimeMillis() + ".png");
    }

    private void initUi() {
        getWindow().setStatusBarColor(Color.BLACK);
        tvUpload.setText(R.string.text_complete);
        tvX.setText(R.string.text_cancel);

        if (tag != null) {
            tvTag.setText(tag);
        }
        // The preview keeps the unrotated bitmap; the visible turn comes only from the view
        // animation.
        ivPreview.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_rotation && bitmap != null) {
            isSave = false;
            degree = degree - 90;
            Bitmap bitmap = rotateBitmap(degree, this.bitmap);
            // Animates from the previous angle to the new one around the view centre: the first
            // tap goes 0 → -90, the second -90 → -180, turning counter-clockwise.
            RotateAnimation ra = new RotateAnimation(degree + 90, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setInterpolator(new LinearInterpolator());
            ra.setDuration(700);
            // Without fillAfter the view would snap back to the unrotated image once the 700 ms
            // run ends.
            ra.setFillAfter(true);
            ivPreview.startAnimation(ra);

            // Captured so the thread can tell whether a later tap has changed degree since this
            // save began.
            final int saveDegree = degree;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Every tap writes to the same file, one save at a time. A save whose rotation
                    // is no longer the newest is skipped, and only the newest one sets the flag, on
                    // the main thread.
                    synchronized (saveImgFile) {
                        if (saveDegree == degree) {
                            boolean saved = saveBitmap(saveImgFile, bitmap);
                            runOnUiThread(() -> {
                                if (saveDegree == degree) isSave = saved;
                            });
                        }
                    }
                }
            }.start();
        } else if (id == R.id.tv_x) {
            finish();
        } else if (id == R.id.tv_upload) {
            // Before any rotation, or while the newest write is still running or has failed,
            // complete does nothing.
            if (isSave) {
                // The launching intent is returned as it is, so its original extras come back
                // alongside rotationImg.
                intent.putExtra("rotationImg", saveImgFile.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 保存bitmap
     *
     * @param image  保存的文件
     * @param bitmap bitmap文件
     * @return 是否保存成功
     */
    private boolean saveBitmap(File image, Bitmap bitmap) {
        // With no parent directory there is nowhere to write, so the save counts as failed.
        File parentFile = image.getParentFile();
        if (parentFile == null) {
            return false;
        }

        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        boolean isSave;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(image);
            // The return value is compress's own result; PNG is lossless, so the quality 100 has
            // no effect.
            isSave = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            isSave = false;
            e.printStackTrace();
        }
        return isSave;
    }

    /**
     * 图片旋转
     *
     * @param degree 旋转度数
     * @param bitmap 图片源
     * @return 旋转好的图片
     */
    private Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // With filtering on, a 400×300 image rotated by -90 comes back 300×400.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // INVISIBLE rather than GONE keeps the tag's space in the layout when tag is null or
        // empty.
        tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
