/*
 * Finishes the TiXianPActivity on click, with no other effect.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class TiXianPCloseListener implements View.OnClickListener {
    final TiXianPActivity activity;

    TiXianPCloseListener(TiXianPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
