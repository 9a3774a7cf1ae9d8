package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (the served uCrop 2.2.0 is a support-library build whose
 * resources clash with AndroidX appcompat here). Shows the input image under a crop frame of the
 * requested aspect ratio that the user drags (and, in free style, resizes by its corners);
 * cropAndSaveImage writes the framed part to the output (a file Uri) and finishes with RESULT_OK and that
 * Uri, or with UCrop.RESULT_ERROR. Layout ucrop_activity_photobox: ucrop_photobox holding toolbar
 * and the crop area.
 */
public class UCropActivity extends AppCompatActivity {
    private CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);
        Intent intent = getIntent();
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        Bitmap bitmap;
        // This stub decodes the whole image at full size and ignores its EXIF orientation, unlike
        // uCrop, which samples large images down and turns them upright.
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        if (bitmap == null) {
            setResultError(new IllegalArgumentException("Image can't be read"));
            return;
        }
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        cropView = new CropView(this, bitmap, x > 0 && y > 0 ? x / y : 0,
                intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false),
                intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_GRID, true));
        ((FrameLayout) findViewById(R.id.ucrop_frame)).addView(cropView);
    }

    /**
     * This stub crops, scales and compresses on the calling thread, unlike uCrop, which does this
     * in a background task. Its success result carries only the output Uri, without uCrop's extras
     * for the result's size, offsets and aspect ratio.
     */
    protected void cropAndSaveImage() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        RectF crop = cropView.crop;
        Bitmap result = Bitmap.createBitmap(cropView.bitmap, Math.round(crop.left), Math.round(crop.top),
                Math.round(crop.width()), Math.round(crop.height()));
        float scale = Math.min(1f, Math.min(
                intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, Integer.MAX_VALUE) / (float) result.getWidth(),
                intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, Integer.MAX_VALUE) / (float) result.getHeight()));
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * scale)),
                    Math.max(1, Math.round(result.getHeight() * scale)), true);
        }
        String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        // Only a file Uri works here, because its path is opened directly; uCrop writes through
        // the content resolver, so it also accepts content Uris.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            result.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }

    /**
     * The image, fitted to the view, and the crop frame, kept in the image's pixels.
     */
    private static class CropView extends View {
        final Bitmap bitmap;
        final RectF crop;
        private final boolean freeStyle;
        private final boolean showGrid;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private float lastX, lastY, scale = 1f;
        private int corner;

        CropView(Context context, Bitmap bitmap, float ratio, boolean freeStyle, boolean showGrid) {
            super(context);
            this.bitmap = bitmap;
            this.freeStyle = freeStyle;
            this.showGrid = showGrid;
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (ratio > 0 && w / h > ratio) {
                w = h * ratio;
            } else if (ratio > 0) {
                h = w / ratio;
            }
            crop = new RectF(0, 0, w, h);
            crop.offset((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            canvas.drawBitmap(bitmap, matrix, null);
            matrix.mapRect(frame, crop);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(frame, paint);
            for (int i = 1; showGrid && i < 3; i++) {
                float gx = frame.left + frame.width() * i / 3, gy = frame.top + frame.height() * i / 3;
                canvas.drawLine(gx, frame.top, gx, frame.bottom, paint);
                canvas.drawLine(frame.left, gy, frame.right, gy, paint);
            }
        }

        /**
         * A drag inside the frame moves it; in free style a drag from near a corner (0 top left,
         * 1 top right, 2 bottom right, 3 bottom left) moves that corner.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // In this stub only the frame moves and resizes over a fixed image, unlike uCrop,
            // which lets the user pan, pinch-zoom and rotate the image under the frame.
            float x = event.getX(), y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float reach = 24 * getResources().getDisplayMetrics().density;
                corner = -1;
                for (int i = 0; freeStyle && i < 4; i++) {
                    float cx = i == 0 || i == 3 ? frame.left : frame.right;
                    float cy = i < 2 ? frame.top : frame.bottom;
                    if (Math.abs(x - cx) < reach && Math.abs(y - cy) < reach) {
                        corner = i;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && scale > 0) {
                float dx = (x - lastX) / scale, dy = (y - lastY) / scale;
                float min = Math.min(32, Math.min(bitmap.getWidth(), bitmap.getHeight()));
                if (corner < 0) {
                    dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else {
                    if (corner == 0 || corner == 3) {
                        crop.left = Math.max(0, Math.min(crop.right - min, crop.left + dx));
                    } else {
                        crop.right = Math.min(bitmap.getWidth(), Math.max(crop.left + min, crop.right + dx));
                    }
                    if (corner < 2) {
                        crop.top = Math.max(0, Math.min(crop.bottom - min, crop.top + dy));
                    } else {
                        crop.bottom = Math.min(bitmap.getHeight(), Math.max(crop.top + min, crop.bottom + dy));
                    }
                }
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
