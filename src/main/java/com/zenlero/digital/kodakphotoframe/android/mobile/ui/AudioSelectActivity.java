/*
 * Lets the user pick up to nine audio tracks on the phone and upload them to the current device
 * through UploadMusicPresenter. init builds an audio-only media loader and an adapter over an
 * empty list. initListener registers this activity as the loader's callback, wires the clicks and
 * then asks for permission; once permission is granted, the loader runs. The loader callbacks
 * switch the screen between the progress bar, the list and the error text. Selection changes in
 * the adapter show or hide the upload bar, and the presenter's callbacks drive the progress dialog
 * until the upload succeeds or fails.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.UploadMusicFile;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.CustomApplication;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityAudioSelectBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.UploadMusicPresenter;
import com.zenlero.digital.kodakphotoframe.android.mobile.presenter.contract.UploadMusicContract;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.NormalDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.view.ProgressUploadDialog;
import com.zenlero.digital.media.android.tmediapicke.adapter.AudioSelectAdapter;
import com.zenlero.digital.media.android.tmediapicke.adapter.RecycleViewDivider;
import com.zenlero.digital.media.android.tmediapicke.callbacks.AudioCallbacks;
import com.zenlero.digital.media.android.tmediapicke.listener.OnItemSelectClickListener;
import com.zenlero.digital.media.android.tmediapicke.listener.OnMaxSelectedListener;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.AudioAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioSelectActivity extends BaseMVPActivity<UploadMusicPresenter, ActivityAudioSelectBinding> implements View.OnClickListener , UploadMusicContract.View, AudioCallbacks {
    private ImageView mIv_return;
    private RecyclerView mRecycle_audio_select;
    private ConstraintLayout mCl_upload;
    private TextView mTv_upload;
    private TextView mTv_x;
    private AudioSelectAdapter audioSelectAdapter;
    private List<AudioInfo> audioInfoList;
    //选中的音乐数量
    private int selected = 0;
    //可选择数量
    private int selectLimit = 9;
    /**
     * Built in init, given this activity as callback in initListener, loaded only after permission
     * is granted, and cleared in onDestroy.
     */
    private TMediaData tMediaData;
    private ProgressUploadDialog progressUploadDialog;
    private NormalDialog normalDialog;
    private ProgressBar progressBar;
    private TextView errorDisplay;

    @Override
    protected ActivityAudioSelectBinding getViewBinding() {
        return ActivityAudioSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The loader is limited to audio, so only onAudioResult, onStarted and onError are
        // expected to carry data here.
        tMediaData = new TMediaDataBuilder(this)
                .setDefLoaderMediaType(LoaderMediaType.AUDIO)
                .build();
        audioInfoList = new ArrayList<>();
        // selectLimit is read once here, so the adapter's limit stays at 9 even if the field
        // changes later; the adapter must exist before initView attaches it to the list.
        audioSelectAdapter = new AudioSelectAdapter(this,audioInfoList,selectLimit);
    }

    @Override
    protected void initView() {
        mIv_return = findViewById(R.id.iv_return);
        progressBar = findViewById(R.id.progress_bar);
        errorDisplay = findViewById(R.id.text_view_error);
        mRecycle_audio_select = findViewById(R.id.recycle_audio_select);
        mCl_upload = findViewById(R.id.cl_upload);
        mTv_upload = findViewById(R.id.tv_upload);
        mTv_x = findViewById(R.id.tv_x);
        progressUploadDialog = new ProgressUploadDialog(this);
        // Without a cancel button, the dialog stays up until uploadFileSuccess or
        // uploadFileFailure dismisses it.
        progressUploadDialog.hideCancel();
        normalDialog = new NormalDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle_audio_select.setLayoutManager(layoutManager);
        mRecycle_audio_select.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1,
                mContext.getResources().getColor(R.color.colorLine), false));
        mRecycle_audio_select.setAdapter(audioSelectAdapter);
        // The tv_x label becomes "cancel"; in onClick it clears the current selection.
        mTv_x.setText(R.string.text_cancel);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        // Callbacks and listeners are registered before checkAudioPermission runs, so they are in
        // place when permissionGranted starts the load.
        tMediaData.setAudioCallbacks(this);
        mIv_return.setOnClickListener(this);
        mTv_x.setOnClickListener(this);
        mTv_upload.setOnClickListener(this);
        audioSelectAdapter.setOnItemSelectClickListener(new OnItemSelectClickListener<AudioInfo>() {
            @Override
            public void onItemSelectClick(View itemSelectView, AudioInfo item, boolean propState, int selectedSize, int position) {
                // The adapter's selectedSize is the source of the count; for example, picking a
                // third track sets selected to 3, and deselecting everything brings it to 0, which
                // hides the upload bar.
                selected = selectedSize;
                updateUi();
            }
        });

        audioSelectAdapter.setOnMaxSelectedListener(new OnMaxSelectedListener() {
            @Override
            public void onMaxSelected(int totalSelectable) {
                // Shown when the user tries to pick past the adapter's limit; the message is a
                // fixed string and does not use totalSelectable.
                normalDialog.setMessage(getString(R.string.text_max_select_num));
                normalDialog.show();
            }
        });

        checkAudioPermission();
    }

    @Override
    protected void permissionGranted() {
        // Loading starts only here, so nothing is listed until the audio permission is granted.
        tMediaData.load();
    }

    @Override
    public void onStarted() {
        LogUtils.i("开始加载音乐数据");
        // While loading, only the progress bar is visible.
        progressBar.setVisibility(View.VISIBLE);
        errorDisplay.setVisibility(View.INVISIBLE);
        mRecycle_audio_select.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAudioResult(List<AudioInfo> audio){
        // The loader's list replaces the empty list from init and is handed to the adapter. An
        // empty result still shows the list view, just with no rows.
        this.audioInfoList=audio;
        audioSelectAdapter.setListData(audioInfoList);
        progressBar.setVisibility(View.INVISIBLE);
        errorDisplay.setVisibility(View.INVISIBLE);
        mRecycle_audio_select.setVisibility(View.VISIBLE);
    }
    @Override
    public void onAudioAlbumResult(List<AudioAlbumInfo> audioAlbumInfoList) {

    }

    private void updateUi() {

        //有选中项时显示上传栏
        if (selected > 0) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout when nothing is
            // selected.
            mCl_upload.setVisibility(View.VISIBLE);
        } else {
            mCl_upload.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.i("加载音乐数据异常"+throwable.getMessage());
        progressBar.setVisibility(View.INVISIBLE);
        // On failure, the error text replaces the list, and the throwable's message goes only to
        // the log.
        errorDisplay.setVisibility(View.VISIBLE);
        mRecycle_audio_select.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void hideViews() {
        // Hides the progress bar and the list but leaves the error text as it was.
        progressBar.setVisibility(View.INVISIBLE);
        mRecycle_audio_select.setVisibility(View.INVISIBLE);
    }


    @Override
    protected boolean isBindEventBusHere() {
        // No EventBus binding, so onEventComing is never expected to receive anything.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        } else if (view.getId() == R.id.tv_x) {
            // Cancel clears the adapter's selection and hides the upload bar directly, without
            // going through updateUi.
            audioSelectAdapter.clearSelected();
            mCl_upload.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.tv_upload) {
            // The progress is reset to 0 before showing, so a percent from an earlier attempt is
            // not displayed; the upload targets the current device's serial and the logged-in
            // user's id.
            progressUploadDialog.setProgress(0);
            progressUploadDialog.show();
            mPresenter.uploadFile(CustomApplication.getInstance().getCurrentDevice().getSn(), PreferenceUtil.getInstance().getUserInfo().getId(),getUploadFile());
        }
    }
    //获取选中的文件集合
    private List<UploadMusicFile> getUploadFile(){
        // One UploadMusicFile is built per selected track from the file at its stored path. The
        // description joins title, artist and duration with "musicSeparator"; for example, title
        // "Song", artist "Band" and duration 180000 give
        // "SongmusicSeparatorBandmusicSeparator180000".
        List<UploadMusicFile> audioSelectList =  new ArrayList<>();
        // Reads the adapter's current selection, not the field of the same name, which holds the
        // full loaded list.
        List<AudioInfo> audioInfoList = audioSelectAdapter.getSelectedAudioInfoList();
        for (AudioInfo audioInfo : audioInfoList) {
            File file = new File(audioInfo.getData());
            audioSelectList.add(new UploadMusicFile(file.getName(),file,audioInfo.getTitle()+"musicSeparator"+audioInfo.getArtist()+"musicSeparator"+audioInfo.getDuration()));
        }
        LogUtils.i("选中的图片"+GsonUtil.gsonString(audioSelectList));

        return audioSelectList;
    }

    @Override
    protected UploadMusicPresenter createPresenter() {
        return new UploadMusicPresenter();
    }

    @Override
    public void uploadFileSuccess() {
        progressUploadDialog.dismiss();
        // On success, the caller receives RESULT_OK and this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileFailure(String msg) {
        // On failure, the activity and the selection stay as they are, so the user can press
        // upload again.
        progressUploadDialog.dismiss();
        normalDialog.setMessage(msg);
        normalDialog.show();
    }

    @Override
    public void uploadFileProgress(int percent) {
        // The presenter's percent is passed straight to the dialog.
        progressUploadDialog.setProgress(percent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media loader once the activity is destroyed.
        tMediaData.clear();
    }
}
