package com.zenlero.digital.media.android.tmediapicke.adapter;

import android.content.Context;

/**
 * The picker's name for the base module's solid-colour list divider.
 */
public class RecycleViewDivider extends com.zenlero.digital.kodakphotoframe.android.base.widget.RecycleViewDivider {

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean isLastDivider) {
        super(context, orientation, dividerHeight, dividerColor, isLastDivider);
    }
}
