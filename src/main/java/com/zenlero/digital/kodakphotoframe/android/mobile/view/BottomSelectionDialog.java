/*
 * Shows a list of choices anchored to the bottom of a dimmed, screen-sized window and reports the
 * tapped item to a listener. The constructor prepares an empty list. onCreate inflates the layout,
 * wires a vertical RecyclerView to the inner adapter over that list, and makes both the backdrop
 * and the cancel text dismiss. show then sizes the window and installs the inflated view as its
 * content. The title from setTitle reaches the view only inside show, and setListData forwards to
 * the adapter only once onCreate has built it.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.common.photoframe.bean.BottomSelectionItemInfo;
import com.zenlero.digital.kodakphotoframe.android.base.adapter.SimpleRecycleViewAdapter;
import com.zenlero.digital.kodakphotoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectionDialog extends Dialog {
    private Context mContext;
    private View view;
    private TextView mTv_title;
    private TextView mTv_cancel;
    private RecyclerView mRecycle_choos;
    private String title;
    private DisplayMetrics displayMetrics;
    /**
     * Items to display. It starts empty so an adapter built before setListData still has a list to
     * bind. setListData replaces this reference rather than filling it.
     */
    private List<BottomSelectionItemInfo> list;
    private OnClickChangeListener onClickChangeListener;

    private IosChoosAdapter iosChoosAdapter;

    public BottomSelectionDialog(Context context) {
        super(context, R.style.testDialog);
        this.mContext = context;
        // Cached so show can set the window width to the screen width in pixels.
        this.displayMetrics = this.mContext.getResources().getDisplayMetrics();
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the content up from one full own-height below (fromY = 1 relative to self) to its
        // resting place, decelerating over 200 ms after a 50 ms delay.
        TranslateAnimation mPushUpIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        mPushUpIn.setInterpolator(new DecelerateInterpolator());
        mPushUpIn.setDuration(200);
        mPushUpIn.setStartOffset(50);

        // Inflated without a parent because show installs it as the window's content view.
        view = View.inflate(mContext, R.layout.layout_second_dialog, null);
        view.setAnimation(mPushUpIn);

        mRecycle_choos = view.findViewById(R.id.recycle_choos);
        mRecycle_choos.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.colorLine), false));
        mTv_cancel = view.findViewById(R.id.tv_cancel);
        mTv_title = view.findViewById(R.id.tv_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle_choos.setLayoutManager(linearLayoutManager);

        // The adapter receives the list reference current at this moment; a later setListData
        // passes the new list to it.
        iosChoosAdapter = new IosChoosAdapter(mContext, list);
        mRecycle_choos.setAdapter(iosChoosAdapter);

        // Taps on the root that no child consumes dismiss the dialog. Because the window fills the
        // screen height, this turns taps on the dimmed area into a cancel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnClickChangeListener(OnClickChangeListener onClickChangeListener) {
        this.onClickChangeListener = onClickChangeListener;
    }

    public interface OnClickChangeListener {
        void onClick(BottomSelectionItemInfo bottomSelectionItemInfo, int position);
    }

    /**
     * Inflates one row per item and leaves binding to the holder. Being an inner class, the holder
     * can reach the dialog's listener and dismiss.
     */
    public class IosChoosAdapter extends SimpleRecycleViewAdapter<BottomSelectionItemInfo, IosChoosHolder> {
        public IosChoosAdapter(Context context, List<BottomSelectionItemInfo> listData) {
            super(context, listData);
        }

        @Override
        protected IosChoosHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new IosChoosHolder(inflater.inflate(R.layout.ios_choos_recycle_item, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(IosChoosHolder iosChoosHolder, int position) {
            // The position is captured at bind time and reported back to the listener on click.
            iosChoosHolder.initView(context, listData.get(position), position);
        }
    }


    public class IosChoosHolder extends RecyclerView.ViewHolder {
        private TextView mTv_text;

        public IosChoosHolder(View itemView) {
            super(itemView);
            mTv_text = itemView.findViewById(R.id.tv_text);
        }

        public void initView(Context context, BottomSelectionItemInfo data, int position) {

            // Rewrites the item's text in place when it contains the first literal but not the
            // longer one. The second check stops repeated binds of the same item from prefixing it
            // again. Because the bean itself is changed, the caller's list also sees the new text.
            if (data.getText().contains("台湾") && !data.getText().contains("中国台湾")) {
                data.setText(data.getText().replace("台湾", "中国台湾"));
            }

            mTv_text.setText(data.getText());
            mTv_text.setTextColor(data.getTextColor());

            // On a tap, the listener (if set) is notified first and then the dialog is dismissed;
            // with no listener the tap only dismisses.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickChangeListener != null) {
                        onClickChangeListener.onClick(data, position);
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), which has already run onCreate, so view and mTv_title exist. The
        // flags are replaced wholesale with FLAG_DIM_BEHIND, so theme flags are not kept, and
        // dimAmount 0.1 gives only a light dim.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = displayMetrics.widthPixels;
        // The window covers the screen height, so the root view catches outside taps.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;

        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.1f;
        getWindow().setAttributes(lp);
        getWindow().setContentView(view);
        // The title is applied on every show, so a setTitle call made while the dialog is visible
        // appears only on the next show.
        mTv_title.setText(title);
    }

    public void setListData(List<BottomSelectionItemInfo> list) {
        this.list = list;
        // Before onCreate the adapter is null, so the list is only stored; onCreate then builds
        // the adapter from it.
        if (iosChoosAdapter != null) {
            iosChoosAdapter.setListData(list);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
