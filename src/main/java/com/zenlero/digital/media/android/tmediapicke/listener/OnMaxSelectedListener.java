package com.zenlero.digital.media.android.tmediapicke.listener;

/**
 * Called when an item is tapped while the selection is already full; the item stays unselected.
 */
public interface OnMaxSelectedListener {
    void onMaxSelected(int totalSelectable);
}
