/*
 * Binds PhotoInfo thumbnails into recycle_photo_select_item cells through Glide. Tap toggling, the
 * selection limit and the selected list are left to SelectLimitAdapter. Its showSelected hook is
 * answered by swapping the state icon between the selected and unselected drawables. The picked
 * photos are read back with getSelectedPhotoInfoList.
 */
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
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.io.File;
import java.util.List;

/**
 * Photo grid; a tap selects or unselects a photo, at most selectLimit of them.
 */
public class PhotoSelectAdapter extends SelectLimitAdapter<PhotoInfo, PhotoSelectAdapter.ViewHolder> {

    public PhotoSelectAdapter(Context context, List<PhotoInfo> listData, int selectLimit) {
        super(context, listData, selectLimit);
    }

    /**
     * The selected photos, in the order they were selected.
     */
    public List<PhotoInfo> getSelectedPhotoInfoList() {
        // This is the adapter's live selection, so the caller sees later taps unless it copies the
        // list.
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_photo_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoInfo info = listData.get(position);
        // PhotoInfo sets the thumbnail path to the image path, so the full image is decoded and
        // center-cropped to fit the cell.
        Glide.with(context)
                .load(new File(info.getThumbnailsData()))
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(holder.ivImage);
        // Running this on every bind replaces the state icon and click handler a recycled cell
        // kept from its earlier photo.
        bindSelection(holder, info, position);
    }

    @Override
    protected void showSelected(ViewHolder holder, boolean isSelected) {
        holder.ivState.setImageResource(isSelected ? R.drawable.ic_selected_s : R.drawable.ic_selected_n);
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
