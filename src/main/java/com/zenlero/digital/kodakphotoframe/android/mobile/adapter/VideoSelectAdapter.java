/*
 * Shows media store videos as a grid of thumbnails and passes the tapped VideoInfo and its
 * position to an optional listener. Glide loads each thumbnail from a content Uri built from the
 * video's media store id, centre-cropped, with a placeholder from the media picker module.
 * releaseResources drops the list and context held by the base adapter.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.digital.kodakphotoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.List;

/**
 * 视频预览选择
 */
public class VideoSelectAdapter extends SimpleRecycleViewAdapter<VideoInfo, VideoSelectAdapter.VideoSelectViewHolder> {


    private OnItemClickListener onItemClickListener;

    public VideoSelectAdapter(Context context, List<VideoInfo> listData) {
        super(context, listData);
    }

    @Override
    protected VideoSelectViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoSelectViewHolder(inflater.inflate(R.layout.grid_view_item_video, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(VideoSelectViewHolder videoSelectViewHolder, int position) {
        videoSelectViewHolder.initView(context, listData.get(position), position);
    }


    private Uri getVideoUri(String id) {
        // Appends the id as a path segment to the external video collection Uri, e.g. id "42"
        // gives that collection's Uri ending in /42.
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    //释放相关资源
    public void releaseResources(){
        // Binds after this have no list or context to use, so call it only once the grid will not
        // be bound again.
        listData = null;
        context = null;
    }

    class VideoSelectViewHolder extends RecyclerView.ViewHolder {

        ImageView mIv_video;

        public VideoSelectViewHolder(View itemView) {
            super(itemView);

            mIv_video = itemView.findViewById(R.id.iv_video);
        }

        public void initView(Context context, VideoInfo videoInfo, int position) {

            // Glide.with(context) ties the request to that context's lifecycle, so it is dropped
            // when an owning Activity is destroyed.
            Glide.with(context)
                    .load(getVideoUri(videoInfo.getId()))
                    .placeholder(com.zenlero.digital.kodakphotoframe.android.tmediapicker.R.drawable.image_placeholder)
                    .centerCrop()
                    .into(mIv_video);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Hands over the whole VideoInfo, so the caller need not look it up by
                        // position.
                        onItemClickListener.onItemClick(itemView, videoInfo, position);
                    }
                }
            });

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, VideoInfo videoInfo, int position);
    }

}
