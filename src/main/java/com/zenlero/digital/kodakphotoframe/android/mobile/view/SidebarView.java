/*
 * Builds a vertical letter index of 27 keys, A to Z then #, and turns touches on it into
 * selections. The constructor inflates one item row per key into the bar's layout and installs a
 * touch listener that maps the finger's Y position to a key index. Each change of index updates
 * the large overlay title and notifies the listener set through setOnSidebarViewListener. Lifting
 * or cancelling the touch hides the title and resets the selection.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.WgSidebarBinding;
import com.zenlero.digital.kodakphotoframe.android.mobile.databinding.WgSidebarItemBinding;

/**
 * The letter bar beside a list: touching or sliding over a letter reports it and shows it large
 * until the finger lifts.
 */
public class SidebarView extends FrameLayout {
    private static final String[] KEYS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final WgSidebarBinding binding;
    private OnSidebarViewListener onSidebarViewListener;
    /**
     * -1 means no key is held; remembering the last index keeps a slide within one key from
     * repeating the callback on every move event.
     */
    private int selectIndex = -1;

    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = WgSidebarBinding.inflate(inflater, this, true);
        for (String key : KEYS) {
            WgSidebarItemBinding.inflate(inflater, binding.wgSidebarLayout, true).wgSidebarItemTitle.setText(key);
        }
        binding.wgSidebarLayout.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                selectIndex = -1;
                binding.wgSidebarTitle.setVisibility(View.GONE);
                return true;
            }
            // Y is scaled to the bar's height and clamped, so touches above or below the bar pick
            // the first or last key; e.g. height 540 and y 100 give 100*27/540 = 5, which is "F".
            int index = Math.max(0, Math.min(KEYS.length - 1, (int) (event.getY() * KEYS.length / v.getHeight())));
            if (index != selectIndex) {
                selectIndex = index;
                binding.wgSidebarTitle.setText(KEYS[index]);
                binding.wgSidebarTitle.setVisibility(View.VISIBLE);
                if (onSidebarViewListener != null) {
                    onSidebarViewListener.onSelectItem(index, KEYS[index]);
                }
            }
            // Returning true for every event keeps the later move and up events coming to this
            // listener.
            return true;
        });
    }

    public void setOnSidebarViewListener(OnSidebarViewListener onSidebarViewListener) {
        this.onSidebarViewListener = onSidebarViewListener;
    }

    public interface OnSidebarViewListener {
        void onSelectItem(int index, String key);
    }
}
