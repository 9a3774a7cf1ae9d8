/*
 * Base adapter that keeps a list, a context and an inflater built from that context. It forwards
 * RecyclerView's create and bind calls to two abstract hooks that the subclass implements. The row
 * count comes from the list.
 */
package com.zenlero.digital.kodakphotoframe.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list; subclasses make and fill the rows.
 */
public abstract class SimpleRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> listData;
    protected LayoutInflater inflater;

    public SimpleRecycleViewAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself, not a copy, and notifyDataSetChanged rebinds every row;
     * later edits to that same list show only after another notify.
     */
    public void setListData(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter may be built before its data arrives.
        return listData == null ? 0 : listData.size();
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);
}
