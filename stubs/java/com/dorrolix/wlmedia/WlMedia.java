package com.dorrolix.wlmedia;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.dorrolix.wlmedia.enums.WlCodecType;
import com.dorrolix.wlmedia.enums.WlMute;
import com.dorrolix.wlmedia.enums.WlPlayModel;
import com.dorrolix.wlmedia.listener.WlOnCompleteListener;
import com.dorrolix.wlmedia.listener.WlOnErrorListener;
import com.dorrolix.wlmedia.listener.WlOnLoadListener;
import com.dorrolix.wlmedia.listener.WlOnPcmDataListener;
import com.dorrolix.wlmedia.listener.WlOnPreparedListener;
import com.dorrolix.wlmedia.listener.WlOnTimeInfoListener;

/**
 * Stand-in for the wlmedia player (a renderer not served on Maven Central): plays a source through
 * Android's MediaPlayer. prepared() loads the source and ends in onPrepared, where start() plays
 * it; times are in seconds; callbacks arrive on the main thread.
 */
public class WlMedia {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private WlPlayModel playModel;
    private float volume = 1f;
    private String source;
    private SurfaceHolder surfaceHolder;
    private boolean prepared;

    private WlOnPreparedListener onPreparedListener;
    private WlOnTimeInfoListener onTimeInfoListener;
    private WlOnLoadListener onLoadListener;
    private WlOnErrorListener onErrorListener;
    private WlOnCompleteListener onCompleteListener;

    private final Runnable timeInfo = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying() && onTimeInfoListener != null) {
                onTimeInfoListener.onTimeInfo(mediaPlayer.getCurrentPosition() / 1000.0);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public void setPlayModel(WlPlayModel playModel) {
        this.playModel = playModel;
    }

    /**
     * MediaPlayer decodes with MediaCodec whatever is asked.
     */
    public void setCodecType(WlCodecType codecType) {
    }

    /**
     * MediaPlayer plays both channels, which is the centre setting.
     */
    public void setMute(WlMute mute) {
    }

    /**
     * @param percent 0 to 100
     */
    public void setVolume(int percent) {
        volume = percent / 100f;
        applyVolume();
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * True from onPrepared until the source is stopped or has played to its end.
     */
    public boolean isPlay() {
        return prepared;
    }

    public void prepared() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            prepared = false;
            handler.removeCallbacks(timeInfo);
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            error(what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (onLoadListener != null && (what == MediaPlayer.MEDIA_INFO_BUFFERING_START
                    || what == MediaPlayer.MEDIA_INFO_BUFFERING_END)) {
                onLoadListener.onLoad(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
            }
            return false;
        });
        try {
            mediaPlayer.setDataSource(source);
            if (surfaceHolder != null && playModel != WlPlayModel.PLAYMODEL_ONLY_AUDIO) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            applyVolume();
            if (onLoadListener != null) {
                onLoadListener.onLoad(true);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            error(-1, String.valueOf(e.getMessage()));
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
            if (onLoadListener != null) {
                onLoadListener.onLoad(false);
            }
            handler.removeCallbacks(timeInfo);
            handler.post(timeInfo);
        }
    }

    public void pause() {
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        start();
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
        handler.removeCallbacks(timeInfo);
    }

    /**
     * @param seconds position to play from
     */
    public void seek(int seconds) {
        if (prepared) {
            mediaPlayer.seekTo(seconds * 1000);
        }
    }

    /**
     * Length of the source in seconds, 0 until it is prepared.
     */
    public double getDuration() {
        return prepared ? mediaPlayer.getDuration() / 1000.0 : 0;
    }

    /**
     * The picture goes to this surface (WlSurfaceView hands it over once it exists).
     */
    public void onSurfaceCreate(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null && playModel != WlPlayModel.PLAYMODEL_ONLY_AUDIO) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void onSurfaceDestroy() {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    public void release() {
        handler.removeCallbacks(timeInfo);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setOnPreparedListener(WlOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnTimeInfoListener(WlOnTimeInfoListener listener) {
        onTimeInfoListener = listener;
    }

    public void setOnLoadListener(WlOnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setOnErrorListener(WlOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompleteListener(WlOnCompleteListener listener) {
        onCompleteListener = listener;
    }

    /**
     * MediaPlayer hands out no decoded audio, so this listener is never called.
     */
    public void setOnPcmDataListener(WlOnPcmDataListener listener) {
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = playModel == WlPlayModel.PLAYMODEL_ONLY_VIDEO ? 0f : volume;
            mediaPlayer.setVolume(v, v);
        }
    }

    private void error(int code, String msg) {
        if (onErrorListener != null) {
            onErrorListener.onError(code, msg);
        }
    }
}
