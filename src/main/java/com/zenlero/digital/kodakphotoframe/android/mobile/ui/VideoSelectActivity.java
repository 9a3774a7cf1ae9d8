/*
 * Lists the device's videos in a three-column grid and sends the tapped one to VideoEditActivity,
 * waiting for its result. init builds a TMediaData loader limited to videos, and initListener
 * registers this activity for its callbacks before starting the load; permissionGranted loads
 * again. Through the callbacks, onStarted shows the progress bar, onVideoResult fills the adapter
 * and shows the grid, and onError shows the error text. When the edit screen returns RESULT_OK,
 * this screen returns RESULT_OK too and closes, and onDestroy clears the loader.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants;
import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.adapter.VideoSelectAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityVideoSelectBinding;
import com.zenlero.digital.media.android.tmediapicke.callbacks.VideoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.VideoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends BaseAppCompatActivity implements View.OnClickListener, VideoCallbacks {

    private ImageView mIv_return;
    private TextView errorDisplay;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private VideoSelectAdapter videoSelectAdapter;


    /**
     * Loader created in init; its callbacks must be set before load is called so that results
     * reach this activity.
     */
    private TMediaData tMediaData;
    /**
     * Starts as the empty list given to the adapter; onVideoResult then points it at the loaded
     * list and hands that list to the adapter through setListData.
     */
    private List<VideoInfo> videoInfoList;

    @Override
    protected ActivityVideoSelectBinding getViewBinding() {
        return ActivityVideoSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        videoInfoList = new ArrayList<>();
        // LoaderMediaType.VIDEO makes the loader deliver videos through onVideoResult.
        tMediaData = new TMediaDataBuilder(this)
                .setDefLoaderMediaType(LoaderMediaType.VIDEO)
                .build();
        videoSelectAdapter = new VideoSelectAdapter(this, videoInfoList);
    }

    @Override
    protected void initView() {
        errorDisplay = findViewById(R.id.text_view_error);
        // The error text stays hidden until onError makes it visible.
        errorDisplay.setVisibility(View.INVISIBLE);
        mIv_return = findViewById(R.id.iv_return);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycle_video_select);
        // Shows three videos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(videoSelectAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Registered before the load below so onStarted and onVideoResult come back to this
        // activity.
        tMediaData.setVideoCallbacks(this);
        mIv_return.setOnClickListener(this);
        videoSelectAdapter.setOnItemClickListener(new VideoSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, VideoInfo videoInfo, int pos) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("video", videoInfo);
                readyGoForResult(VideoEditActivity.class, Constants.REQUEST_CODE, bundle);
                LogUtils.i("选中的图片" + GsonUtil.gsonString(videoInfo));
            }
        });
        tMediaData.load();
    }

    @Override
    protected void permissionGranted() {
        super.permissionGranted();
        // Loads again once permission is granted, so the list can be filled even when the first
        // load in initListener came before the grant.
        tMediaData.load();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected String onPermissionForce() {
        return super.onPermissionForce();
    }

    @Override
    protected void hideViews() {
        // Hides both the progress bar and the grid, leaving the error text as it was.
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onStarted() {
        // While loading, the grid stays hidden so the list never shows half-filled.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(Throwable throwable) {
        // Stops the spinner and shows the error text; the grid stays hidden since onVideoResult
        // never ran.
        progressBar.setVisibility(View.INVISIBLE);
        errorDisplay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit closes this screen and returns RESULT_OK, without data; a
        // cancelled edit leaves the grid open for another pick.
        if (requestCode == Constants.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader after the activity is torn down.
        tMediaData.clear();
    }

    @Override
    public void onVideoResult(List<VideoInfo> videoInfos) {
        // Keeps the field pointing at the loaded list so it matches what the adapter now shows.
        this.videoInfoList = videoInfos;
        videoSelectAdapter.setListData(videoInfos);
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoAlbumResult(List<VideoAlbumInfo> videoAlbumInfos) {

    }
}
