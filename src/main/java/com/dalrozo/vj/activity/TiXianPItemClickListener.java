/*
 * Passes each list item click position on to the activity's selectItem, ignoring the view and row
 * id.
 */
package com.dalrozo.vj.activity;

import android.view.View;
import android.widget.AdapterView;

class TiXianPItemClickListener implements AdapterView.OnItemClickListener {
    final TiXianPActivity activity;

    TiXianPItemClickListener(TiXianPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectItem(i);
    }
}
