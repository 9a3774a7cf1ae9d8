package com.dorrolix.wlmedia.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorrolix.wlmedia.WlMedia;
import com.dorrolix.wlmedia.listener.WlOnVideoViewListener;

/**
 * Stand-in for the wlmedia player's video view (not served on Maven Central): hands its surface to
 * the WlMedia and reports initSuccess once the surface exists. A horizontal slide points at a time
 * in proportion to the view's width: moveSlide while sliding, movdFinish when the finger lifts.
 */
public class WlSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private WlMedia wlMedia;
    private WlOnVideoViewListener onVideoViewListener;
    private boolean sliding;

    public WlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setWlMedia(WlMedia wlMedia) {
        this.wlMedia = wlMedia;
    }

    public void setOnVideoViewListener(WlOnVideoViewListener listener) {
        onVideoViewListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (wlMedia != null) {
            wlMedia.onSurfaceCreate(holder);
        }
        if (onVideoViewListener != null) {
            onVideoViewListener.initSuccess();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (wlMedia != null) {
            wlMedia.onSurfaceDestroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (wlMedia == null || onVideoViewListener == null || wlMedia.getDuration() <= 0 || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        double value = Math.max(0, Math.min(1, event.getX() / getWidth())) * wlMedia.getDuration();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            sliding = true;
            onVideoViewListener.moveSlide(value);
        } else if (event.getAction() == MotionEvent.ACTION_UP && sliding) {
            sliding = false;
            onVideoViewListener.movdFinish(value);
        }
        return true;
    }
}
