/*
 * Lists LocalInfo entries by country name, grouped under first-character headers. The lettes map
 * gives, for each first character, the position of the entry that opens that group.
 * getItemViewType returns 1 for that entry and 0 for the others, and the holder shows header text
 * only for type 1. setData replaces the list and the map together so that the positions stay in
 * step, and getLettes lets callers look up where a group starts.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.LocalInfo;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.List;

public class LocalAdapter extends RecyclerView.Adapter<LocalAdapter.ViewHolder> {
    private List<LocalInfo> mContantList;
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayMap<String, Integer> lettes;//索引
    private OnItemClickListener onItemClickListener;

    public LocalAdapter(List<LocalInfo> list, Context context, ArrayMap<String, Integer> lettes) {
        this.mContantList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.lettes = lettes;
    }

    /**
     * Both types inflate the same layout and differ only in whether the header is visible.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case 0://正常视图
                return new ViewHolder(mInflater.inflate(R.layout.recycle_item_local_layout, viewGroup, false), false);
            case 1://索引视图
                return new ViewHolder(mInflater.inflate(R.layout.recycle_item_local_layout, viewGroup, false), true);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(LocalAdapter.ViewHolder viewHolder, final int i) {
        // Header text is set on every row but stays hidden on type 0 rows.
        viewHolder.tv_name.setText(mContantList.get(i).getCountry());
        viewHolder.tvHead.setText(mContantList.get(i).getKeyFirstChar());
        //点击
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.itemView, mContantList.get(i), i);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<LocalInfo> list, ArrayMap<String, Integer> lettes) {
        this.mContantList = list;
        this.lettes = lettes;
        notifyDataSetChanged();
    }

    public ArrayMap<String, Integer> getLettes() {
        return lettes;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tvHead;

        public ViewHolder(View itemView, boolean isHead) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tvHead = itemView.findViewById(R.id.tv_head);
            if (!isHead) {
                tvHead.setVisibility(View.GONE);
            } else {
                tvHead.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list, and the positions in lettes must refer to this same
        // list.
        return mContantList.size();
    }

    @Override
    public int getItemViewType(int position) {
        LocalInfo localInfo = mContantList.get(position);
        // The null check avoids unboxing a missing key. For example, with lettes {A=0, B=3},
        // position 3 with key B returns 1, while position 4 with key B returns 0.
        if (lettes.get(localInfo.getKeyFirstChar()) != null && lettes.get(localInfo.getKeyFirstChar()) == position) {
            return 1;
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, LocalInfo data, int position);
    }
}
