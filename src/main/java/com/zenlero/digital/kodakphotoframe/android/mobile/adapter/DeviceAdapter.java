/*
 * Binds DeviceInfo entries to rows that show a title and a name line, plus a more icon and a view
 * button that pass the row's device to OnItemClickListener. The list, inflater and context come
 * from SimpleRecycleViewAdapter. Titles prefer a name saved in preferences under the device
 * serial, so a rename saved there shows without changing the device object.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.DeviceInfo;
import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;
import com.zenlero.digital.kodakphotoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.List;

public class DeviceAdapter extends SimpleRecycleViewAdapter<DeviceInfo, DeviceAdapter.DeviceViewHolder> {

    private OnItemClickListener onItemClickListener;

    public DeviceAdapter(Context context, List<DeviceInfo> listData) {
        super(context, listData);
    }

    @Override
    protected DeviceViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_device_item, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(DeviceViewHolder holder, final int position) {
        // Each bind installs fresh click listeners that capture the device at this position.
        holder.initView(context, listData.get(position), position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv_frame_name, mTv_model;
        private ImageView mIv_more;
        private Button mBtn_look_over;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            mTv_frame_name = itemView.findViewById(R.id.tv_frame_name);
            mTv_model = itemView.findViewById(R.id.tv_model);
            mIv_more = itemView.findViewById(R.id.iv_more);
            mBtn_look_over = itemView.findViewById(R.id.btn_look_over);
        }

        public void initView(Context context, DeviceInfo device, int position) {
            // Shows the device's own name, or the default frame name string when that name is null
            // or empty.
            mTv_model.setText(!TextUtils.isEmpty(device.getName()) ? device.getName() : context.getString(R.string.text_frame_name));
            mTv_frame_name.setText(getDeviceName(device));
            mIv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while no listener is set.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemMoreClick(device);
                    }
                }
            });
            mBtn_look_over.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(device);
                    }
                }
            });
        }
    }

    /**
     * Priority order: the saved name for the serial, then the device's own name, then the default
     * string. For example, an empty saved name and a device name of "Living room" give "Living
     * room".
     */
    public String getDeviceName(DeviceInfo deviceInfo) {
        //名称:以最新获取到的名称为基准
        if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getDeviceName(deviceInfo.getSn())))
            return PreferenceUtil.getInstance().getDeviceName(deviceInfo.getSn());
        if (!TextUtils.isEmpty(deviceInfo.getName()))
            return deviceInfo.getName();
        return context.getString(R.string.text_frame_name);
    }

    /**
     * Can be set after binding, because the click handlers read this field when the click happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceInfo data);

        void onItemMoreClick(DeviceInfo data);
    }
}
