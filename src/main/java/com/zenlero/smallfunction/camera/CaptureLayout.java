package com.zenlero.smallfunction.camera;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;

/**
 * The bar under the preview: the round capture button (tap for a photo, hold to record; it shows the tips)
 * between a left and a right button. JCameraView gives the side buttons their icons and wires all three.
 */
public class CaptureLayout extends FrameLayout {
    final TextView captureButton;
    final TextView leftButton;
    final ImageView rightButton;

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (88 * getResources().getDisplayMetrics().density);
        // 白色圆形按钮, 按住 (录像) 时变红
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{Color.RED, Color.WHITE}));
        captureButton = new TextView(context);
        captureButton.setBackground(circle);
        captureButton.setGravity(Gravity.CENTER);
        captureButton.setTextColor(Color.BLACK);
        captureButton.setTextSize(11);
        captureButton.setText(R.string.camera_tips);
        addView(captureButton, new LayoutParams(size, size, Gravity.CENTER));

        leftButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setTextColor(Color.WHITE);
        leftButton.setText(android.R.string.cancel);
        addView(leftButton, new LayoutParams(size, size / 2, Gravity.START | Gravity.CENTER_VERTICAL));

        rightButton = new ImageView(context);
        addView(rightButton, new LayoutParams(size / 2, size / 2, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
