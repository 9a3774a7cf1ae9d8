package com.zenlero.digital.media.android.tmediapicke.listener;

import android.view.View;

/**
 * Called after an item of a select adapter was selected (propState true) or unselected;
 * selectedSize is the number of items selected now.
 */
public interface OnItemSelectClickListener<T> {
    void onItemSelectClick(View itemSelectView, T item, boolean propState, int selectedSize, int position);
}
