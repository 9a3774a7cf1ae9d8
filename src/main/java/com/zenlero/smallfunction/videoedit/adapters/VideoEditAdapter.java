/*
 * Shows one thumbnail per VideoEditInfo in a RecyclerView, loading each image file through Glide
 * and forcing every image view to the width given at construction. The list, context and inflater
 * come from the inherited SimpleRecycleViewAdapter. Single slots can be replaced with a one-row
 * refresh, or the whole list can be swapped with a full redraw.
 */
package com.zenlero.smallfunction.videoedit.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlero.digital.kodakphotoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.kodakphotoframe.android.smallfunction.R;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;

import java.util.List;

public class VideoEditAdapter extends SimpleRecycleViewAdapter<VideoEditInfo, VideoEditAdapter.EditViewHolder> {
    /**
     * Pixel width set on every item's image view when its holder is created; it stays 0 when the
     * two-argument constructor is used.
     */
    private int itemW;

    public VideoEditAdapter(Context context, List<VideoEditInfo> list, int itemW) {
        // Runs the base setup first, then stores the width, so itemW is in place before any holder
        // is built.
        this(context, list);
        this.itemW = itemW;
    }

    public VideoEditAdapter(Context context, List<VideoEditInfo> list) {
        super(context, list);
    }

    @Override
    protected EditViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new EditViewHolder(inflater.inflate(R.layout.video_item, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(EditViewHolder holder, int position) {
        holder.initView(context, listData.get(position), position);
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        EditViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.Id.id_image);
            // The cast needs the image's parent in R.layout.video_item to be a LinearLayout; the
            // width is set once per holder, and holders are then reused for other positions.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            linearParams.width = itemW;
            img.setLayoutParams(linearParams);
        }

        public void initView(Context context, VideoEditInfo info, int position) {
            String path = TextUtils.isEmpty(info.path) ? null : "file://" + info.path;
            Glide.with(context).load(path).into(img);
        }
    }

    public void setItemVideoInfo(VideoEditInfo info, int position) {
        // Replaces the slot in place and refreshes only that row; position must lie within the
        // current list.
        listData.set(position, info);
        notifyItemRangeChanged(position, 1);
    }

    public void setLists(List<VideoEditInfo> listData) {
        // Keeps the caller's list reference, so later changes to that list show up here; every row
        // is redrawn.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<VideoEditInfo> getListData() {
        return listData;
    }
}
