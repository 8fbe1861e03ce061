/*
 * Finishes the TiXianAActivity on click, with no other effect.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class TiXianACloseListener implements View.OnClickListener {
    final TiXianAActivity activity;

    TiXianACloseListener(TiXianAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
