/*
 * Listener for the offers wall closing: it runs the base handling first, then stops the shared
 * NoticePoller.
 */
package com.lemon.handzb.view.page;

import cn.waps.AppListener;

import com.lemon.handzb.manager.NoticePoller;

class OffersCloseListener extends AppListener {
    final MainTabFragment owner;

    OffersCloseListener(final MainTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOffersClose() {
        super.onOffersClose();
        NoticePoller.getInstance().stop();
    }
}
