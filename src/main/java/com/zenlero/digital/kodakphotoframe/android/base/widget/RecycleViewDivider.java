/*
 * getItemOffsets and onDraw both branch on the same mOrientation, so the gap and the drawn line
 * always fall on the same side of each item. The constructors chain so the theme's listDivider
 * drawable is loaded first and is then either replaced by a resource drawable or joined by a solid
 * paint. When both mDivider and mPaint are set, both are drawn and the paint rectangle goes on
 * top.
 */
package com.zenlero.digital.kodakphotoframe.android.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves mDividerHeight pixels below each item (HORIZONTAL lines) or right of it (VERTICAL lines)
 * and paints the divider with the theme drawable, a given drawable, or a solid paint.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Holds LinearLayoutManager.VERTICAL or HORIZONTAL, as checked by the constructor; VERTICAL
     * means vertical lines at each item's right edge.
     */
    private int mOrientation;
    /**
     * The only attribute requested, so index 0 of the resulting TypedArray refers to it.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable mDivider;
    private Paint mPaint;
    /**
     * Thickness in pixels, used both for the reserved offset and for the painted rectangle; it
     * stays 2 unless a constructor overrides it.
     */
    private int mDividerHeight = 2;
    /**
     * Read only by drawHorizontal: when false, the last visible child gets no line, although its
     * offset is still reserved.
     */
    private boolean isLastDivider = false;


    public RecycleViewDivider(Context context, int orientation) {
        // Any other value is rejected before anything is read from the context.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The drawable has already been taken out, so the array can be recycled at once, as
        // TypedArray requires.
        a.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        // Replaces the theme drawable from the chained constructor, so only this resource is
        // painted.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Thickness follows the drawable's intrinsic height; a drawable with no intrinsic size (-1)
        // keeps the default.
        mDividerHeight = mDivider.getIntrinsicHeight() < 0 ? mDividerHeight : mDivider.getIntrinsicHeight();
    }

    /**
     * Keeps the theme drawable from the chained constructor and adds a filled, anti-aliased paint,
     * so onDraw paints both.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean isLastDivider) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
        this.isLastDivider = isLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset sits where the line is drawn: at the right for VERTICAL, at the bottom otherwise.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {

        // Lines span the parent's width minus its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        // getChildCount covers only the children currently attached, so lines are drawn for
        // visible items only.
        final int childCount = parent.getChildCount();
        int where;
        // Example: with 5 visible children and isLastDivider false, lines go under children 0 to 3
        // only.
        if (isLastDivider){
            where = childCount;
        }else {
            where = childCount - 1;
        }
        for (int i = 0; i < where; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's bottom margin, inside the gap reserved by
            // getItemOffsets; for example, bottom 300, margin 8 and height 2 paint from 308 to
            // 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // Unlike drawHorizontal, every visible child gets a line here, because isLastDivider is
        // not consulted.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors the horizontal case: for example, right 200, rightMargin 0 and height 2
            // paint x from 200 to 202 across the padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
