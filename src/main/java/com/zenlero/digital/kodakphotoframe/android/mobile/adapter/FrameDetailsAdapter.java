/*
 * Shows cloud file items by type code in two modes. In Default mode a tap goes to
 * OnItemClickListener; in Edit mode a tap toggles the item's resource address in selectedKeyList,
 * and a mark appears on selected rows. Because the selection is keyed by resource address,
 * getSelectedList and deleteSelectedData map keys back to list entries by string equality.
 * cancelSelected clears the keys and returns to Default with a full refresh, while setActionType
 * only stores the mode and leaves refreshing to the caller.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.CloudFileItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.kodakphotoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.kodakphotoframe.android.base.utils.LogUtils;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class FrameDetailsAdapter extends SimpleRecycleViewAdapter<CloudFileItemInfo, FrameDetailsAdapter.FrameDetailsViewHolder> {
    /**
     * Default until setActionType or cancelSelected changes it.
     */
    private ActionType actionType = ActionType.Default;
    /**
     * Addresses in tap order; toggling keeps each address at most once.
     */
    private List<String> selectedKeyList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FrameDetailsAdapter(Context context, List<CloudFileItemInfo> listData) {
        super(context, listData);
    }

    @Override
    protected FrameDetailsViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.recycle_frame_item, parent, false);
        return new FrameDetailsViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(FrameDetailsViewHolder holder, int position) {
        holder.initView(context, listData.get(position), position);
    }

    /**
     * Rows that are already bound keep their current mark until the caller refreshes them.
     */
    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    /**
     * Copies the keys into a new array in selection order; an empty selection gives an empty
     * array.
     */
    public String[] getSelectedKeyList() {
        String[] pathKeys = new String[selectedKeyList.size()];
        for (int i = 0; i < selectedKeyList.size(); i++) {
            pathKeys[i] = selectedKeyList.get(i);
        }
        return pathKeys;
    }

    /**
     * Results follow selection order; the whole list is scanned for each key, so two items with
     * the same address are both returned.
     */
    public List<CloudFileItemInfo> getSelectedList() {
        List<CloudFileItemInfo> items = new ArrayList<>();
        for (int i = 0; i < selectedKeyList.size(); i++) {
            for (CloudFileItemInfo item : listData) {
                if (item.getResourceAddress().equals(selectedKeyList.get(i))) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * A full refresh is needed because every visible mark may change.
     */
    public void cancelSelected() {
        selectedKeyList.clear();
        actionType = ActionType.Default;
        notifyDataSetChanged();
    }

    /**
     * Walks the list backwards so that removing index i does not shift indices still to be
     * checked; selectedKeyList itself is not cleared here.
     */
    public void deleteSelectedData() {
        for (String key : selectedKeyList) {
            for (int i = listData.size() - 1; i >= 0; i--) {
                if (listData.get(i).getResourceAddress().equals(key)) {
                    listData.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    class FrameDetailsViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv_icon, mIv_video;
        TextView mTv_music, mTv_select;

        public FrameDetailsViewHolder(View itemView) {
            super(itemView);
            mIv_icon = itemView.findViewById(R.id.iv_icon);
            mIv_video = itemView.findViewById(R.id.iv_video);
            mTv_music = itemView.findViewById(R.id.tv_music);
            mTv_select = itemView.findViewById(R.id.tv_select);
        }

        public void initView(Context context, final CloudFileItemInfo data, final int position) {
            switch (data.getType()) {
                case 1:
                    // Loads the part of the storage id after "##"; for example, "a##b.jpg" loads
                    // "b.jpg".
                    GlideUtils.loadImage(context, data.getStorageId().substring(data.getStorageId().indexOf("##") + 2),
                            R.mipmap.bg_photo_def, R.mipmap.bg_photo_def, mIv_icon);
                    mIv_video.setVisibility(View.GONE);
                    mTv_music.setVisibility(View.GONE);
                    break;
                case 3:
                    GlideUtils.loadImage(context, data.getStorageId(), R.mipmap.bg_video_def, R.mipmap.bg_video_def, mIv_icon);
                    mTv_music.setVisibility(View.GONE);
                    //播放按钮
                    mIv_video.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    LogUtils.i("加载数据:音乐" + position + "-" + data.getStorageId());
                    GlideUtils.loadImage(context, null, R.mipmap.bg_music_def, R.mipmap.bg_music_def, mIv_icon);
                    mTv_music.setVisibility(View.VISIBLE);
                    // The title is the preview text before "musicSeparator"; for example, "Song
                    // AmusicSeparatorxyz" shows "Song A".
                    mTv_music.setText(data.getPreviewPic().substring(0, data.getPreviewPic().indexOf("musicSeparator")));
                    mIv_video.setVisibility(View.GONE);
                    break;
            }
            // The mark shows only in Edit mode, so keys left over after switching to Default stay
            // stored but unseen.
            if (actionType == ActionType.Edit && selectedKeyList.contains(data.getResourceAddress())) {
                mTv_select.setVisibility(View.VISIBLE);
            } else {
                mTv_select.setVisibility(View.INVISIBLE);
            }
            // The handler captures this bind's data and position, and the row is rebound after
            // each tap so its mark follows the toggled state.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionType == ActionType.Default) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(itemView, data, position);
                        }
                    } else {
                        if (!selectedKeyList.contains(data.getResourceAddress())) {
                            selectedKeyList.add(data.getResourceAddress());
                        } else {
                            selectedKeyList.remove(data.getResourceAddress());
                        }
                    }
                    // Runs in both modes and rebinds only this row.
                    notifyItemChanged(position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CloudFileItemInfo data, int position);
    }

    public enum ActionType {
        Default,//默认
        Edit//编辑
    }
}
