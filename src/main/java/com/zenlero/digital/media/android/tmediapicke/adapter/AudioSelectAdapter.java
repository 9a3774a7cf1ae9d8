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
import com.zenlero.digital.media.android.tmediapicke.listener.OnItemSelectClickListener;
import com.zenlero.digital.media.android.tmediapicke.listener.OnMaxSelectedListener;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio list: title and length; a tap selects or unselects a track, at most selectLimit of them.
 */
public class AudioSelectAdapter extends RecyclerView.Adapter<AudioSelectAdapter.ViewHolder> {
    private final Context context;
    private List<AudioInfo> listData;
    private final int selectLimit;
    private final List<AudioInfo> selectedAudioInfoList = new ArrayList<>();
    private OnItemSelectClickListener<AudioInfo> onItemSelectClickListener;
    private OnMaxSelectedListener onMaxSelectedListener;

    public AudioSelectAdapter(Context context, List<AudioInfo> listData, int selectLimit) {
        this.context = context;
        this.listData = listData;
        this.selectLimit = selectLimit;
    }

    public void setListData(List<AudioInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<AudioInfo> getSelectedAudioInfoList() {
        return selectedAudioInfoList;
    }

    public void clearSelected() {
        selectedAudioInfoList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener<AudioInfo> onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    public void setOnMaxSelectedListener(OnMaxSelectedListener onMaxSelectedListener) {
        this.onMaxSelectedListener = onMaxSelectedListener;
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
        holder.tvTime.setText(DateUtils.formatElapsedTime(info.getDuration() / 1000));
        holder.cbSelect.setChecked(selectedAudioInfoList.contains(info));
        holder.itemView.setOnClickListener(v -> {
            boolean select = !selectedAudioInfoList.remove(info);
            if (select) {
                if (selectedAudioInfoList.size() >= selectLimit) {
                    if (onMaxSelectedListener != null) {
                        onMaxSelectedListener.onMaxSelected(selectLimit);
                    }
                    return;
                }
                selectedAudioInfoList.add(info);
            }
            holder.cbSelect.setChecked(select);
            if (onItemSelectClickListener != null) {
                onItemSelectClickListener.onItemSelectClick(v, info, select, selectedAudioInfoList.size(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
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
