package com.zenlero.smallfunction.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The focus square that JCameraView shows where the preview was tapped while the camera focuses; its look is the
 * background the layout gives it.
 */
public class FoucsView extends View {

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
