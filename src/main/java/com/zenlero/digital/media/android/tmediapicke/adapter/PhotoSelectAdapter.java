package com.zenlero.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.digital.kodakphotoframe.android.tmediapicker.R;
import com.zenlero.digital.media.android.tmediapicke.listener.OnItemSelectClickListener;
import com.zenlero.digital.media.android.tmediapicke.listener.OnMaxSelectedListener;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid; a tap selects or unselects a photo, at most selectLimit of them.
 */
public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.ViewHolder> {
    private final Context context;
    private List<PhotoInfo> listData;
    private final int selectLimit;
    private final List<PhotoInfo> selectedPhotoInfoList = new ArrayList<>();
    private OnItemSelectClickListener<PhotoInfo> onItemSelectClickListener;
    private OnMaxSelectedListener onMaxSelectedListener;

    public PhotoSelectAdapter(Context context, List<PhotoInfo> listData, int selectLimit) {
        this.context = context;
        this.listData = listData;
        this.selectLimit = selectLimit;
    }

    public void setListData(List<PhotoInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * The selected photos, in the order they were selected.
     */
    public List<PhotoInfo> getSelectedPhotoInfoList() {
        return selectedPhotoInfoList;
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener<PhotoInfo> onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    public void setOnMaxSelectedListener(OnMaxSelectedListener onMaxSelectedListener) {
        this.onMaxSelectedListener = onMaxSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_photo_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoInfo info = listData.get(position);
        Glide.with(context)
                .load(new File(info.getThumbnailsData()))
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.ivImage);
        holder.ivState.setImageResource(selectedPhotoInfoList.contains(info) ? R.drawable.ic_selected_s : R.drawable.ic_selected_n);
        holder.itemView.setOnClickListener(v -> {
            boolean select = !selectedPhotoInfoList.remove(info);
            if (select) {
                if (selectedPhotoInfoList.size() >= selectLimit) {
                    if (onMaxSelectedListener != null) {
                        onMaxSelectedListener.onMaxSelected(selectLimit);
                    }
                    return;
                }
                selectedPhotoInfoList.add(info);
            }
            holder.ivState.setImageResource(select ? R.drawable.ic_selected_s : R.drawable.ic_selected_n);
            if (onItemSelectClickListener != null) {
                onItemSelectClickListener.onItemSelectClick(v, info, select, selectedPhotoInfoList.size(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivState;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivState = itemView.findViewById(R.id.iv_state);
        }
    }
}
