/*
 * Passes the raw position reported by the list to the activity, ignoring the view and the row id,
 * so selectItem gets the position with no adjustment for header rows.
 */
package com.dalrozo.vj.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the clicked row position to selectItem.
 */
class TiXianQItemClickListener implements AdapterView.OnItemClickListener {
    final TiXianQActivity activity;

    TiXianQItemClickListener(TiXianQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectItem(position);
    }
}
