/*
 * Base for the picker's selectable lists. It holds the data list, the ordered selected list and
 * the limit. Subclasses call bindSelection from onBindViewHolder and implement showSelected to
 * draw the state. A tap toggles the item; a selection that would pass the limit is refused and
 * reported to OnMaxSelectedListener instead of OnItemSelectClickListener.
 */
package com.zenlero.digital.media.android.tmediapicke.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.media.android.tmediapicke.listener.OnItemSelectClickListener;
import com.zenlero.digital.media.android.tmediapicke.listener.OnMaxSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose items a tap selects or unselects, at most selectLimit of them, kept in the order they were selected.
 */
abstract class SelectLimitAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected List<T> listData;
    private final int selectLimit;
    /**
     * Membership uses contains and remove, so items are matched by equals; equal items in listData
     * share one selected state.
     */
    protected final List<T> selected = new ArrayList<>();
    private OnItemSelectClickListener<T> onItemSelectClickListener;
    private OnMaxSelectedListener onMaxSelectedListener;

    SelectLimitAdapter(Context context, List<T> listData, int selectLimit) {
        this.context = context;
        this.listData = listData;
        this.selectLimit = selectLimit;
    }

    public void setListData(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener<T> onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    public void setOnMaxSelectedListener(OnMaxSelectedListener onMaxSelectedListener) {
        this.onMaxSelectedListener = onMaxSelectedListener;
    }

    /**
     * Shows whether the row's item is selected.
     */
    protected abstract void showSelected(VH holder, boolean isSelected);

    /**
     * Shows the item's state and lets a tap on the row toggle it; a tap past the limit selects nothing.
     */
    protected void bindSelection(VH holder, T info, int position) {
        showSelected(holder, selected.contains(info));
        holder.itemView.setOnClickListener(v -> {
            // remove returns true when the item was selected, so select is true only for an
            // unselected item; for a selected item this call alone unselects it.
            boolean select = !selected.remove(info);
            if (select) {
                // With selectLimit 3 and three items picked, a fourth tap finds size 3 >= 3 and
                // stops here without adding or redrawing; a limit of 0 or less refuses every
                // selection.
                if (selected.size() >= selectLimit) {
                    if (onMaxSelectedListener != null) {
                        onMaxSelectedListener.onMaxSelected(selectLimit);
                    }
                    return;
                }
                selected.add(info);
            }
            showSelected(holder, select);
            if (onItemSelectClickListener != null) {
                // selectedSize is counted after the change, e.g. 2 when the second item was just
                // added.
                onItemSelectClickListener.onItemSelectClick(v, info, select, selected.size(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
