/*
 * Shows frame devices by name, each with a selection indicator, and reports clicks by adapter
 * position. Until update is first called, selection is drawn from position alone; after that it
 * comes from each DeviceInfo's isSelect flag. Names come from a DeviceAdapter that is used here
 * only for getDeviceName.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.List;

public class ShareFrameVpAdapter extends RecyclerView.Adapter<ShareFrameVpAdapter.ViewHolder> {
    private final List<DeviceInfo> deviceInfoList;
    private OnItemClickLister onItemClickLister;
    /**
     * Built with a null list; only getDeviceName is called on it here.
     */
    private final DeviceAdapter deviceAdapter;
    /**
     * Starts false and is set by update; nothing here resets it, so after the first call every
     * bind uses the data flags.
     */
    private boolean isUpdate;

    public ShareFrameVpAdapter(Context context, List<DeviceInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
        deviceAdapter = new DeviceAdapter(context, null);
    }

    /**
     * Switches to data-driven selection and rebinds only the given positions, e.g. update(0, 2)
     * after the selection moves from row 0 to row 2; other rows switch over when they are next
     * bound.
     */
    public void update(int... positions) {
        isUpdate = true;
        for (int position : positions) {
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_frame_vp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfo deviceInfo = deviceInfoList.get(position);
        if (isUpdate) {
            holder.ivSelectState.setSelected(deviceInfo.isSelect());
        } else {
            // Until update() is first called, row 0 is shown as selected whatever its data says,
            // and every other row (a recycled holder included) as not selected.
            holder.ivSelectState.setSelected(position == 0);
        }
        holder.tvFrameName.setText(deviceAdapter.getDeviceName(deviceInfo));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickLister != null) {
                // The holder's adapter position is read at click time, so later moves are
                // reflected.
                onItemClickLister.onItemClickLister(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceInfoList == null ? 0 : deviceInfoList.size();
    }

    public void setItemClickListener(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister {
        void onItemClickLister(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView ivSelectState;
        private final AppCompatTextView tvFrameName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelectState = itemView.findViewById(R.id.iv_selectState);
            tvFrameName = itemView.findViewById(R.id.tv_frameName);
        }
    }
}
