/*
 * Shows local photo files as image tiles, each with a selection marker that is visible when its
 * UploadPhotoFile reports selected. A click gives the listener the row view, the marker view and
 * the position, so the caller can change the selection and update the marker directly. updateData
 * swaps in a new list and redraws every row.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.List;

/**
 * desc   :  图片预览
 */
public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.ViewHolder> {
    private List<UploadPhotoFile> data;
    private OnItemClickListener onItemClickListener;

    public PhotoPreviewAdapter(List<UploadPhotoFile> list) {
        data = list;
    }

    public void updateData(List<UploadPhotoFile> list) {
        this.data = list;
        // Every row is rebound because nothing records which items differ between the old list and
        // the new one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data.get(position).isSelected()) {
            holder.ivSelectState.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the tile layout does not
            // shift as selection changes.
            holder.ivSelectState.setVisibility(View.INVISIBLE);
        }
        // The image is set straight from a file Uri built from the bean's File.
        holder.ivImg.setImageURI(Uri.fromFile(data.get(position).getFile()));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position passed here is the one given at bind time, captured by the lambda.
                onItemClickListener.onItemClick(v, holder.ivSelectState, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView ivImg;
        private final AppCompatImageView ivSelectState;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivSelectState = itemView.findViewById(R.id.iv_selectState);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, AppCompatImageView ivSelectState, int position);
    }
}
