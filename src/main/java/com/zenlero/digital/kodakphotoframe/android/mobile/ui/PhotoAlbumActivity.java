/*
 * Lists the device's photo albums, opens PhotoSelectActivity for the chosen one and passes that
 * screen's result back to its own caller. A TMediaData loader built in init reports through the
 * PhotoCallbacks methods: onStarted shows the progress bar, onPhotoAlbumResult fills the adapter
 * and onError shows an error text. initListener registers these callbacks and starts the first
 * load, and permissionGranted loads again. The static actionType set by launcher decides the
 * selection limit and the request code used when an album is picked.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.kodakphotoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.kodakphotoframe.android.base.utils.EventCenter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.ActivityPhotoAlbumBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.uitls.Constants;
import com.zenlero.digital.media.android.tmediapicke.adapter.PhotoAlbumSelectAdapter;
import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.INTENT_EXTRA_LIMIT;
import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.REQUEST_AVATAR_CODE;
import static com.zenlero.digital.kodakphotoframe.android.base.helpers.Constants.REQUEST_CODE;

public class PhotoAlbumActivity extends BaseAppCompatActivity implements PhotoCallbacks, View.OnClickListener {
    /**
     * Static, so it is shared by all instances and outlives the activity; launcher sets it before
     * starting, and a start that skips launcher reuses the last value (UploadFile at first).
     */
    public static Constants.ActionType actionType = Constants.ActionType.UploadFile;

    private TMediaData tMediaData;
    private RecyclerView mRecycle_album_select;
    private ImageView mIv_return;
    private TextView mTv_title;
    private ProgressBar mPb_progress;
    private TextView mTv_error;         //错误

    private PhotoAlbumSelectAdapter adapter;

    private List<PhotoAlbumInfo> photoAlbumInfoList;


    /**
     * Stores the action type before starting, so the new instance reads it in onItemClick; the
     * result comes back to context's onActivityResult under RequestCode.
     */
    public static void launcher(Activity context, int RequestCode, Constants.ActionType tag) {
        actionType = tag;
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        context.startActivityForResult(intent, RequestCode);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader built in init.
        tMediaData.clear();
    }

    @Override
    protected ActivityPhotoAlbumBinding getViewBinding() {
        return ActivityPhotoAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //初始化相册加载器
        tMediaData = new TMediaDataBuilder(this)
                .setDefLoaderMediaType(LoaderMediaType.PHOTO_ALBUM)
                .build();
        // Starts empty; the adapter built in initView uses it until the loaded albums arrive
        // through setListData.
        photoAlbumInfoList = new ArrayList<>();

    }


    @Override
    protected void initView() {
        mTv_error = findViewById(R.id.tv_error);
        // INVISIBLE keeps the view's layout space; onError makes it visible.
        mTv_error.setVisibility(View.INVISIBLE);
        mRecycle_album_select = findViewById(R.id.recycle_album_select);
        mIv_return = findViewById(R.id.iv_return);
        mTv_title = findViewById(R.id.tv_title);
        mPb_progress = findViewById(R.id.pb_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecycle_album_select.setLayoutManager(layoutManager);
        //相册适配器
        adapter = new PhotoAlbumSelectAdapter(this, photoAlbumInfoList);
        mRecycle_album_select.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        if (mTv_title == null) {
            LogUtils.i("空的");
        }
        mTv_title.setText(R.string.text_photo);
    }


    @Override
    protected void initListener() {
        // The callbacks are set before load() below, so the first onStarted and result reach this
        // activity.
        tMediaData.setPhotoCallbacks(this);

        mIv_return.setOnClickListener(this);
        //设置监听
        adapter.setOnItemClickListener(new PhotoAlbumSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PhotoAlbumInfo photoAlbumInfo, int position) {
                Intent intent = new Intent(PhotoAlbumActivity.this, PhotoSelectActivity.class);
                intent.putExtra("photoAlbum", photoAlbumInfo);
                // Upload allows up to 9 photos under REQUEST_CODE, while avatar selection allows 1
                // under REQUEST_AVATAR_CODE, which onActivityResult handles differently; any other
                // ActionType value starts nothing.
                switch (actionType){
                    case UploadFile:
                        intent.putExtra(INTENT_EXTRA_LIMIT, 9);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case SelectAvatar:
                        intent.putExtra(INTENT_EXTRA_LIMIT, 1);
                        startActivityForResult(intent, REQUEST_AVATAR_CODE);
                        break;
                }
            }
        });

        //读取图片管理
        tMediaData.load();
    }


    @Override
    protected void permissionGranted() {
        super.permissionGranted();
        //获取权限后再次读取相册信息
        tMediaData.load();
    }

    @Override
    public void onPhotoAlbumResult(List<PhotoAlbumInfo> photoAlbumInfoList) {
        //设置数据
        this.photoAlbumInfoList = photoAlbumInfoList;
        // Loader callbacks can still arrive while the activity is finishing; the views are touched
        // only when it isn't.
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            mRecycle_album_select.setVisibility(View.VISIBLE);
            // The adapter receives the new list through setListData, not through the list it was
            // built with.
            adapter.setListData(this.photoAlbumInfoList);
        }
    }

    @Override
    public void onPhotoResult(List<PhotoInfo> photoInfoList) {
        //这里返回的是条目的PhotoInfo
    }

    @Override
    public void onStarted() {
        if (!isFinishing()) {
            // Hides the list while loading, so old rows aren't visible until the result arrives.
            mPb_progress.setVisibility(View.VISIBLE);
            mRecycle_album_select.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onError(Throwable throwable) {
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            // Hides the progress and shows the error text; the list stays INVISIBLE from
            // onStarted.
            mTv_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调后，退出当前界面
        if (requestCode == REQUEST_CODE) {
            // RESULT_OK and RESULT_FIRST_USER from the photo screen are passed on unchanged and
            // close this screen; any other result, such as a cancel, leaves the album list open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        } else if (requestCode == REQUEST_AVATAR_CODE) {
            // For an avatar the chosen photo travels in data, so the intent is forwarded as it is;
            // with no data or another result this screen stays open.
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(Activity.RESULT_OK,data);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        }
    }
}
