/*
 * Ends the TiXianQActivity it was built with from onClick, without setting a result code itself.
 */
package com.dalrozo.vj.activity;

import android.view.View;

/**
 * Closes TiXianQActivity on click.
 */
class TiXianQBackListener implements View.OnClickListener {
    final TiXianQActivity activity;

    TiXianQBackListener(TiXianQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
