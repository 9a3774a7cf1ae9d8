/*
 * Shows one row per PhotoAlbumInfo and reports a tap on a row, with its album and position, to the
 * listener set by setOnItemClickListener. Glide loads the cover from the album's file path and
 * shows a placeholder while it loads. setListData swaps the whole list and redraws every row.
 * Unlike the photo and audio adapters, it keeps no selection.
 */
package com.zenlero.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.digital.kodakphotoframe.android.tmediapicker.R;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;

import java.io.File;
import java.util.List;

/**
 * List of photo albums: cover, name and photo count.
 */
public class PhotoAlbumSelectAdapter extends RecyclerView.Adapter<PhotoAlbumSelectAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held, not copied, so changes the caller makes to it show only after a
     * notify such as the one in setListData.
     */
    private List<PhotoAlbumInfo> listData;
    private OnItemClickListener onItemClickListener;

    public PhotoAlbumSelectAdapter(Context context, List<PhotoAlbumInfo> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setListData(List<PhotoAlbumInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_album_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind installs a fresh click listener that captures this row's album and position,
        // so a recycled view never reports the album it showed before.
        PhotoAlbumInfo info = listData.get(position);
        Glide.with(context)
                .load(new File(info.getCoverData()))
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.ivAlbumImage);
        holder.tvAlbumName.setText(info.getBucketName());
        // The count is the number of images the loader counted for the bucket, shown as plain
        // digits.
        holder.tvAlbumCount.setText(String.valueOf(info.getCount()));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, info, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the constructor and setListData must both be given a
        // non-null list.
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAlbumImage;
        TextView tvAlbumName;
        TextView tvAlbumCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivAlbumImage = itemView.findViewById(R.id.iv_album_image);
            tvAlbumName = itemView.findViewById(R.id.tv_album_name);
            tvAlbumCount = itemView.findViewById(R.id.tv_album_count);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PhotoAlbumInfo photoAlbumInfo, int position);
    }
}
