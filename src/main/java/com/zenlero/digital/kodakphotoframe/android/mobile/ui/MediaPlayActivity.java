/*
 * Shows one cloud file full screen: an image through Glide, or audio or video through a WlMedia
 * player drawn on a WlSurfaceView, with a play button, a seek bar and time labels. The file comes
 * from the launch extras. showUI picks the layout by the file's type and configures the player,
 * and initListener then wires the player's callbacks. Playback starts when the surface reports
 * initSuccess, which calls play() (prepared()), and onPrepared then starts the player and records
 * the duration. The delete button asks for confirmation in a dialog and hands the file to the
 * presenter, whose success or failure callback closes the dialog.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityMediaPlayBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.MediaPlayPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.MediaPlayContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.ToastUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.dorrolix.wlmedia.WlMedia;
import com.dorrolix.wlmedia.enums.WlCodecType;
import com.dorrolix.wlmedia.enums.WlMute;
import com.dorrolix.wlmedia.enums.WlPlayModel;
import com.dorrolix.wlmedia.listener.WlOnCompleteListener;
import com.dorrolix.wlmedia.listener.WlOnErrorListener;
import com.dorrolix.wlmedia.listener.WlOnLoadListener;
import com.dorrolix.wlmedia.listener.WlOnPcmDataListener;
import com.dorrolix.wlmedia.listener.WlOnPreparedListener;
import com.dorrolix.wlmedia.listener.WlOnTimeInfoListener;
import com.dorrolix.wlmedia.listener.WlOnVideoViewListener;
import com.dorrolix.wlmedia.surface.WlSurfaceView;
import com.dorrolix.wlmedia.util.WlTimeUtil;

public class MediaPlayActivity extends BaseMVPActivity<MediaPlayPresenter, ActivityMediaPlayBinding> implements MediaPlayContract.View, View.OnClickListener {
    /**
     * Set from the launch extras; every later method dereferences it without a null check.
     */
    private CloudFileItemInfo cloudFile;
    /**
     * Created in showUI for every file type, images included, so onPause, onDestroy and the
     * listeners can call it without checking the type; set to null in onDestroy after release,
     * which is why the callbacks test it first.
     */
    private WlMedia wlMedia;
    /**
     * Total length in seconds as reported by the player; read only in onPrepared, so it stays 0
     * until then.
     */
    private double duration;
    /**
     * Seek target in seconds, computed while the bar moves and applied only when the user lets go.
     */
    private int seek_per = 0;

    WlSurfaceView mWv_media;            //视频视图
    ImageView mIv_image;                //图片
    ImageView mIv_x;                    //关闭
    TextView mTv_delete;                //删除
    ImageView mIv_play;                 //播放
    TextView mTv_done_time;             //已播放的时间
    SeekBar mSeek_time;                 //时间条
    TextView mTv_total_time;            //总时间
    ProgressBar mPb_loading;            //加载中

    private NormalDialog normalDialog;  //提示框


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            cloudFile = (CloudFileItemInfo) extras.getSerializable(Constants.PLAY_CLOUD_FILE);
        }
        if (cloudFile == null) {
            finish();
        }
    }

    @Override
    protected ActivityMediaPlayBinding getViewBinding() {
        return ActivityMediaPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mWv_media = getBinding().wvMedia;
        mIv_image = getBinding().ivImage;
        mIv_x = getBinding().ivX;
        mTv_delete = getBinding().tvDelete;
        mIv_play = getBinding().ivPlay;
        mTv_done_time = getBinding().tvDoneTime;
        mSeek_time = getBinding().seekTime;
        mTv_total_time = getBinding().tvTotalTime;
        mPb_loading = getBinding().pbLoading;

        mIv_x.setOnClickListener(this);
        mIv_play.setOnClickListener(this);
        mTv_delete.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        showUI();
        normalDialog = new NormalDialog(this);
        normalDialog.setHideStatusBar(true);

    }

    @Override
    protected void initData() {
        LogUtils.i("ywl5320","initData");
    }

    /**
     * Type 1 is shown as a still image, type 2 plays audio only and type 3 plays video only; any
     * other type takes the default branch and keeps the player's default play model. Case 2 has no
     * break, so after choosing the audio-only model it runs the shared player setup under default.
     */
    private void showUI() {
        wlMedia = new WlMedia();
        LogUtils.i("ywl5320", "" + cloudFile.getType());
        switch (cloudFile.getType()) {
            case 1:
                //图片
                mIv_image.setVisibility(View.VISIBLE);
                mIv_play.setVisibility(View.GONE);
                mTv_done_time.setVisibility(View.GONE);
                mSeek_time.setVisibility(View.GONE);
                mTv_total_time.setVisibility(View.GONE);

                mPb_loading.setVisibility(View.GONE);
                // The image loads from the full storage id, while the player below uses only the
                // part before "##".
                GlideUtils.loadImage(this, cloudFile.getStorageId(), mIv_image);
                break;
            case 2:
                //音频
                wlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_AUDIO);
            case 3:
            default:
                if (cloudFile.getType() == 3) {
                    //视频
                    wlMedia.setPlayModel(WlPlayModel.PLAYMODEL_ONLY_VIDEO);
                }
                mWv_media.setVisibility(View.VISIBLE);
                mIv_play.setVisibility(View.VISIBLE);
                mTv_done_time.setVisibility(View.VISIBLE);
                mSeek_time.setVisibility(View.VISIBLE);
                mTv_total_time.setVisibility(View.VISIBLE);
                // MediaCodec decoding, centre mute mode and volume 80 apply to audio and video
                // alike.
                wlMedia.setCodecType(WlCodecType.CODEC_MEDIACODEC);
                wlMedia.setMute(WlMute.MUTE_CENTER);
                wlMedia.setVolume(80);
                // The storage id must contain "##"; the text before it is the playable source,
                // e.g. "a/b.mp4##x" gives "a/b.mp4". Without "##", indexOf returns -1 and
                // substring(0, -1) throws StringIndexOutOfBoundsException.
                wlMedia.setSource(cloudFile.getStorageId().substring(0, cloudFile.getStorageId().indexOf("##")));
                if (wlMedia.isPlay()) {
                    LogUtils.i("播放中");
                }
                // Attaches the player to the surface; playback itself waits for the surface's
                // initSuccess callback.
                mWv_media.setWlMedia(wlMedia);
                break;
        }

    }


    @Override
    protected void initListener() {
        //Seekbar监听
        mSeek_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Treats progress as a percentage of the duration: with a duration of 200 s,
                // progress 25 gives (int)(25 * 200 / 100) = 50 s. Only the stored target changes
                // here; the seek waits for onStopTrackingTouch, so dragging doesn't seek on every
                // step.
                seek_per = (int) (seekBar.getProgress() * duration / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i("ywl5320","seekBar");
                if (wlMedia != null) {
                    wlMedia.seek(seek_per);
                }

            }
        });

        wlMedia.setOnPreparedListener(new WlOnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtils.i("ywl5320", "onPrepared");
                if (wlMedia != null) {
                    // play() only calls prepared(), so the player is started here once it reports
                    // ready; the duration is read at this point so the seek bar and labels have a
                    // total to scale against.
                    wlMedia.start();
                    duration = wlMedia.getDuration();
                }
            }
        });

        wlMedia.setOnTimeInfoListener(new WlOnTimeInfoListener() {
            @Override
            public void onTimeInfo(double time) {
                LogUtils.i("ywl5320", "时间监听" + time);
                if (mSeek_time != null) {
                    // Inverse of the seek mapping: at 50 s of 200 s the progress becomes
                    // (int)(100.0 * 50 / 200) = 25.
                    mSeek_time.setProgress((int) (100.0 * time / duration));
                }
                if (mTv_done_time != null) {
                    // The labels use whole seconds; the int cast drops fractions, so 59.9 s shows
                    // as 59 s.
                    mTv_done_time.setText(WlTimeUtil.secdsToDateFormat((int) time));
                }
                if (mTv_total_time != null) {
                    mTv_total_time.setText(WlTimeUtil.secdsToDateFormat((int) duration));
                }

            }
        });

        wlMedia.setOnLoadListener(new WlOnLoadListener() {
            @Override
            public void onLoad(boolean load) {
                // true means loading, so the spinner is shown; false means playback is running, so
                // the spinner is hidden and the play button is marked selected.
                if (load) {
                    LogUtils.i("ywl5320", "加载中");
                    //加载中
                    if (mPb_loading != null) {
                        mPb_loading.setVisibility(View.VISIBLE);
                    }
                } else {
                    //播放中
                    if (mIv_play != null) {
                        mIv_play.setSelected(true);
                    }
                    LogUtils.i("ywl5320", "播放中");
                    if (mPb_loading != null) {
                        mPb_loading.setVisibility(View.GONE);
                    }
                }
            }
        });

        wlMedia.setOnErrorListener(new WlOnErrorListener() {
            @Override
            public void onError(int code, String msg) {
                // Errors are only logged; the button and spinner keep whatever state they had.
                LogUtils.i("ywl5320", "code is :" + code + ", msg is :" + msg);
            }
        });

        wlMedia.setOnCompleteListener(new WlOnCompleteListener() {
            @Override
            public void onComplete() {
                LogUtils.i("ywl5320", "播放完成");
                if (mIv_play != null) {
                    // Puts the button back in its not-selected state, so the next tap goes through
                    // the selected branch of onClick.
                    mIv_play.setSelected(false);
                }
            }
        });

        // The PCM callbacks only log the sample rate and chunk sizes; the data itself is not used.
        wlMedia.setOnPcmDataListener(new WlOnPcmDataListener() {
            @Override
            public void onPcmInfo(int bit, int channel, int samplerate) {
                LogUtils.i("ywl5320", "pcm info samplerate :" + samplerate);
            }

            @Override
            public void onPcmData(int size, byte[] data) {
                LogUtils.i("ywl5320", "pcm data size :" + size);
            }
        });

        mWv_media.setOnVideoViewListener(new WlOnVideoViewListener() {
            @Override
            public void initSuccess() {
                LogUtils.i("ywl5320","initSuccess");
                // Images never use the player, so the surface's ready event is ignored for type 1.
                if (cloudFile.getType() == 1) {
                    return;
                }
                LogUtils.i("ywl5320", "initSuccess");
                // Playback begins by itself as soon as the surface is ready, without a tap on the
                // play button.
                MediaPlayActivity.this.play();
            }

            @Override
            public void moveSlide(double totalTime) {
                // While the user slides on the surface, the elapsed label previews the slide
                // position and the total label is refreshed from the player; the seek itself
                // happens in movdFinish.
                LogUtils.i("ywl5320", "moveSlide");
                if (mTv_done_time != null) {
                    mTv_done_time.setText(WlTimeUtil.secdsToDateFormat((int) totalTime));
                }
                if (mTv_total_time != null) {
                    mTv_total_time.setText(WlTimeUtil.secdsToDateFormat((int) wlMedia.getDuration()));
                }
            }

            @Override
            public void movdFinish(double totalTime) {
                // Commits the slide by seeking to its final position, truncated to whole seconds.
                wlMedia.seek((int) totalTime);
            }
        });

        normalDialog.setOnConfirmClickListener(new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // Only requests the deletion; the dialog is closed by deleteCouldFileSuccess or
                // deleteCouldFileFailure.
                mPresenter.deleteCouldFile(cloudFile);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // For the play button the selected state is toggled first and then decides the action:
        // selected means the user wants playback, calling resume() when isPlay() is true and
        // play() (a fresh prepare) otherwise; deselected pauses only when isPlay() is true.
        int viewId = v.getId();
        if (viewId == R.id.iv_x) {
            finish();
        } else if (viewId == R.id.iv_play) {
            mIv_play.setSelected(!mIv_play.isSelected());
            if (mIv_play.isSelected()) {
                if (wlMedia.isPlay()) {
                    resume();
                } else {
                    play();
                }
            } else {
                if (wlMedia.isPlay()) {
                    pause();
                }
            }
        } else if (viewId == R.id.tv_delete) {
            // A two-button dialog; its confirm handler, set in initListener, starts the delete.
            normalDialog.setBtnCount(NormalDialog.BtnCount.Tow);
            normalDialog.setMessage(getString(R.string.text_delete));
            normalDialog.show();
        }

    }

    /**
     * Only prepares the source; the actual start happens in the onPrepared listener.
     */
    public void play() {
        wlMedia.prepared();
    }


    public void stop() {
        wlMedia.stop();
    }


    public void pause() {
        wlMedia.pause();
    }


    public void resume() {
        wlMedia.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        wlMedia.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs stop, then surface teardown, then release, and finally drops the reference
        // so later callbacks find it null.
        super.onDestroy();
        LogUtils.i("回收资源");
        wlMedia.stop();
        wlMedia.onSurfaceDestroy();
        wlMedia.release();
        wlMedia = null;
    }

    @Override
    protected MediaPlayPresenter createPresenter() {
        return new MediaPlayPresenter();
    }

    @Override
    public void deleteCouldFileFailure() {
        normalDialog.dismiss();
        ToastUtils.showLongToast(R.string.text_delete_failed);
    }

    @Override
    public void deleteCouldFileSuccess() {
        normalDialog.dismiss();
        // The toast is posted through runOnUiThread; setting the result and finishing don't wait
        // for it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(R.string.text_deleted);
            }
        });
        // RESULT_OK tells the launching screen that the file was removed.
        setResult(RESULT_OK);
        finish();


    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
