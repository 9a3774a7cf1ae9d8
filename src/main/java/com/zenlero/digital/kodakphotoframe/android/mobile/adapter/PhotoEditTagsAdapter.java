/*
 * Shows a list of tag strings as clickable rows and forwards taps and long presses, with the row's
 * position, to one optional listener. The list from the constructor is kept by reference, so
 * changes to it appear only after the owner calls a notify method, and a null list gives zero
 * rows.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.List;

public class PhotoEditTagsAdapter extends RecyclerView.Adapter<PhotoEditTagsAdapter.ViewHolder> {
    /**
     * Kept by reference and may be null; getItemCount treats null as empty.
     */
    private List<String> data;
    private OnItemListener onItemListener;

    public PhotoEditTagsAdapter(List<String> list) {
        data = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_photo_edit_tags, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_tag.setText(data.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                // The position is read from the holder when the tap happens, not captured at bind
                // time, so it reflects moves made after binding.
                onItemListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemListener != null) {
                onItemListener.onLongItemClick(v, holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it, even when
            // no listener is set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }
}
