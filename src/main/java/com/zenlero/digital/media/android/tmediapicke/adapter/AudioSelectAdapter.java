/*
 * Binds AudioInfo rows into recycle_audio_select_item. Selection state, tap handling and the limit
 * come from SelectLimitAdapter through bindSelection and the showSelected hook, which here sets
 * the row's CheckBox. Callers read the picked tracks with getSelectedAudioInfoList and reset them
 * with clearSelected.
 */
package com.zenlero.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.kodakphotoframe.android.tmediapicker.R;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;

import java.util.List;

/**
 * Audio list: title and length; a tap selects or unselects a track, at most selectLimit of them.
 */
public class AudioSelectAdapter extends SelectLimitAdapter<AudioInfo, AudioSelectAdapter.ViewHolder> {

    public AudioSelectAdapter(Context context, List<AudioInfo> listData, int selectLimit) {
        super(context, listData, selectLimit);
    }

    /**
     * Returns the adapter's own live list, not a copy, so later taps change what the caller holds.
     */
    public List<AudioInfo> getSelectedAudioInfoList() {
        return selected;
    }

    /**
     * Empties the selection and rebinds every row, so all check boxes show unchecked.
     */
    public void clearSelected() {
        selected.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_audio_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AudioInfo info = listData.get(position);
        holder.tvTitle.setText(info.getTitle());
        // Duration is in milliseconds; dividing by 1000 gives whole seconds for formatElapsedTime,
        // e.g. 185000 ms shows as 03:05.
        holder.tvTime.setText(DateUtils.formatElapsedTime(info.getDuration() / 1000));
        bindSelection(holder, info, position);
    }

    @Override
    protected void showSelected(ViewHolder holder, boolean isSelected) {
        holder.cbSelect.setChecked(isSelected);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            cbSelect = itemView.findViewById(R.id.cb_select);
        }
    }
}
