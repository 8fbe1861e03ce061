package com.lemon.handzb.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lemon.handzb.util2.DensityUtil;

/**
 * Vertical gaps for a one-column list: space above the first row and below every row, so all
 * gaps are equal.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingDecoration(Context context) {
        this(context, DensityUtil.dp2px(context, 8));
    }

    public SpacingDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position == 0 ? space : 0, 0, space);
    }
}
