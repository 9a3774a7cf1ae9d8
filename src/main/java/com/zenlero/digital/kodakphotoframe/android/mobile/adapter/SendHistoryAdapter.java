/*
 * Lists send-history records, each as a formatted timestamp above a nested four-column grid of its
 * sent files (photos, videos, music). In Default mode a file tap goes to the OnClickItemListener
 * with that record's file list and index. In Edit mode taps add or remove the file in selectedMap,
 * keyed by thumbnail path and shared by the outer adapter and every nested adapter. setAllSelected
 * fills or clears that map across all records and redraws, and the two getters let the caller read
 * the result.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.zenlero.digital.kodakphotoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.HistoryFileInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean.SendHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendHistoryAdapter extends SimpleRecycleViewAdapter<SendHistoryInfo, SendHistoryAdapter.SendHistoryAdapterViewHolder> {


    /**
     * Default forwards file taps to the listener; Edit turns taps into select and deselect
     * toggles.
     */
    public enum ActionType {Default, Edit}

    private ActionType actionType = ActionType.Default;

    /**
     * Keyed by thumbnail path, so two files with the same path count as one selection, the later
     * put replacing the earlier.
     */
    private Map<String, HistoryFileInfo> selectedMap = new HashMap<>();

    private OnClickItemListener itemListener;

    public SendHistoryAdapter(Context context, List<SendHistoryInfo> listData) {
        super(context, listData);
    }

    @Override
    protected SendHistoryAdapterViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SendHistoryAdapterViewHolder(inflater.inflate(R.layout.recycle_item_send_history, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SendHistoryAdapterViewHolder holder, int i) {
        holder.initView(context, listData.get(i), i);
    }

    public void setActionType(ActionType actionType) {
        // Only the flag changes; tiles already on screen keep their markers and click behaviour
        // until they are next bound.
        this.actionType = actionType;
    }

    /**
     * With true, every file of every record is put in the map, e.g. two records of 3 and 2 files
     * give 5 entries, fewer if paths repeat; with false the map is emptied. All rows are then
     * redrawn so the markers match.
     */
    public void setAllSelected(boolean isAll) {
        if (isAll) {
            for (SendHistoryInfo info : listData) {
                for (HistoryFileInfo file : info.getUploadFileInfoList()) {
                    selectedMap.put(file.getThumbnailsPath(), file);
                }
            }
        } else {
            //全不选
            selectedMap.clear();
        }
        notifyDataSetChanged();
    }

    public Map<String, HistoryFileInfo> getSelectedMap() {
        // Returns the live map, so changes made by the caller show in the markers on the next
        // bind.
        return selectedMap;
    }

    public List<HistoryFileInfo> getSelectedFileItemList() {
        // A new list on each call, in HashMap order rather than display order.
        return new ArrayList<>(selectedMap.values());
    }

    public class SendHistoryAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView mTv_title;
        RecyclerView mRecycle_media_item;

        public SendHistoryAdapterViewHolder(View itemView) {
            super(itemView);
            mTv_title = itemView.findViewById(R.id.tv_title);
            mRecycle_media_item = itemView.findViewById(R.id.recycle_media_item);
        }

        public void initView(Context context, SendHistoryInfo sendHistoryInfo, int position) {
            mTv_title.setText(TimeUtils.millis2String(sendHistoryInfo.getCreateTime(), "yyyy.MM.dd HH:mm"));
            // A new nested adapter and grid layout manager are made on every bind, so a recycled
            // holder's grid shows only the current record's files.
            SendHistoryItemAdapter sendHistoryItemAdapter = new SendHistoryItemAdapter(context, new ArrayList<>());
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            mRecycle_media_item.setLayoutManager(layoutManager);
            mRecycle_media_item.setAdapter(sendHistoryItemAdapter);
            refresh(sendHistoryInfo, sendHistoryItemAdapter);
        }

        private void refresh(SendHistoryInfo sendHistoryInfo, SendHistoryItemAdapter sendHistoryItemAdapter) {
            sendHistoryItemAdapter.setListData(sendHistoryInfo.getUploadFileInfoList());
        }
    }


    /**
     * Not static, so its holders can read the outer adapter's actionType, selectedMap and
     * itemListener.
     */
    public class SendHistoryItemAdapter extends SimpleRecycleViewAdapter<HistoryFileInfo, SendHistoryItemAdapter.SendHistoryItemViewHolder> {

        public SendHistoryItemAdapter(Context context, List<HistoryFileInfo> listData) {
            super(context, listData);
        }

        @Override
        protected SendHistoryItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SendHistoryItemViewHolder(inflater.inflate(R.layout.recycle_frame_item, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SendHistoryItemViewHolder holder, int i) {
            holder.initView(context, listData.get(i), i);
        }


        public class SendHistoryItemViewHolder extends RecyclerView.ViewHolder {

            ImageView mIv_icon;
            ImageView mIv_video;
            TextView mTv_music;
            TextView mTv_select;

            AppCompatTextView tvTag;
            AppCompatImageView ivTag;
            View view;

            public SendHistoryItemViewHolder(View itemView) {
                super(itemView);

                mIv_icon = itemView.findViewById(R.id.iv_icon);
                mIv_video = itemView.findViewById(R.id.iv_video);
                mTv_music = itemView.findViewById(R.id.tv_music);
                mTv_select = itemView.findViewById(R.id.tv_select);
                tvTag = itemView.findViewById(R.id.tv_tag);
                ivTag = itemView.findViewById(R.id.iv_tag);
                view = itemView.findViewById(R.id.view);
            }

            public void initView(Context context, HistoryFileInfo data, int position) {
                // An empty or null tag hides the tag text, its icon and the extra view; otherwise
                // only the text is set.
                if (TextUtils.isEmpty(data.getTag())) {
                    tvTag.setVisibility(View.INVISIBLE);
                    ivTag.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.INVISIBLE);
                } else {
                    tvTag.setText(data.getTag());
                }
                // Type 1 loads a photo thumbnail, 2 a video thumbnail with the play icon, and 3
                // passes null as the source with the music default images and shows the title; any
                // other value leaves the tile's image and icons as they were.
                switch (data.getType()) {
                    case 1:
                        GlideUtils.loadImage(context, data.getThumbnailsPath(), R.mipmap.bg_photo_def, R.mipmap.bg_photo_def, mIv_icon);
                        mIv_video.setVisibility(View.GONE);
                        mTv_music.setVisibility(View.GONE);
                        break;
                    case 2:
                        GlideUtils.loadImage(context, data.getThumbnailsPath(), R.mipmap.bg_video_def, R.mipmap.bg_video_def, mIv_icon);
                        mTv_music.setVisibility(View.GONE);
                        mIv_video.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        GlideUtils.loadImage(context, null, R.mipmap.bg_music_def, R.mipmap.bg_music_def, mIv_icon);
                        mTv_music.setVisibility(View.VISIBLE);
                        mTv_music.setText(data.getTitle());
                        mIv_video.setVisibility(View.GONE);
                        break;
                }

                // The marker shows only in Edit mode and only when this file's thumbnail path is
                // in the shared map.
                if (actionType == ActionType.Edit && selectedMap.get(data.getThumbnailsPath()) != null) {
                    mTv_select.setVisibility(View.VISIBLE);
                } else {
                    mTv_select.setVisibility(View.INVISIBLE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("点击了+mIvAlbum");
                        if (actionType == ActionType.Default) {
                            if (itemListener != null) {
                                // Passes this record's whole file list and the bind-time position;
                                // the last argument is true on this path.
                                itemListener.onItemClick(itemView, listData, position, true);
                            }
                        } else {
                            // Toggles the map entry and this tile's marker in place, with no
                            // rebind, so other tiles that share the path change only on their next
                            // bind.
                            if (selectedMap.get(data.getThumbnailsPath()) != null) {
                                selectedMap.remove(data.getThumbnailsPath());
                                mTv_select.setVisibility(View.GONE);
                            } else {
                                selectedMap.put(data.getThumbnailsPath(), data);
                                mTv_select.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }
    }


    public void setOnClickItemListener(OnClickItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnClickItemListener {
        void onItemClick(View view, List<HistoryFileInfo> listData, int position, boolean isAll);
    }

}
