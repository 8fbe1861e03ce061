/*
 * Builds its tabs as equally weighted TextViews added through addItem. A tap on a tab calls
 * setSelectedIndex with the index the tab had when it was added, which restyles every tab and then
 * notifies the listener. No tab is selected until the first valid call, because the index starts
 * at -1.
 */
package com.lemon.handzb.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;

/**
 * Bottom tab bar: equal-width items of an icon over a title. Selecting an item (by a tap or
 * setSelectedIndex) marks it selected and tells the listener once per change.
 */
public class BottomNavigation extends LinearLayout {
    private OnTabSelectedListener listener;
    private int selectedIndex = -1;
    private int normalColor = Color.GRAY;
    private int selectedColor;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        selectedColor = context.getResources().getColor(R.color.primary);
    }

    /**
     * The icon may be a selector with a state_selected item for the chosen tab.
     */
    public void addItem(String title, int iconRes) {
        // The child count before adding becomes this tab's index, so tabs are numbered from 0 in
        // the order addItem is called.
        final int index = getChildCount();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setTextSize(12);
        item.setTextColor(normalColor);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        int padding = DensityUtil.dp2px(getContext(), 4);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(index);
            }
        });
        // Zero width with weight 1 splits the bar's width equally among all tabs.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setSelectedIndex(int index) {
        // Re-selecting the current tab, or passing an index outside 0 to childCount - 1, returns
        // before any change, so the listener never hears a repeat.
        if (index == selectedIndex || index < 0 || index >= getChildCount()) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            // setSelected drives a state_selected icon selector; the title colour has to be set by
            // hand.
            item.setSelected(i == index);
            item.setTextColor(i == index ? selectedColor : normalColor);
        }
        // The listener runs after every tab has been restyled, so getSelectedIndex already returns
        // the new index.
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
