/*
 * Item-click listener bound to one UserStatus value. Every click on the adapter view, whatever the
 * row, passes that stored value to the offer-wall fragment's showUnionDialog, together with the
 * click's adapter view, view, position and id.
 */
package com.lemon.handzb.view.install;

import android.view.View;
import android.widget.AdapterView;

import com.lemon.handzb.model2.UserStatus;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    private final OfferWallFragment owner;
    private final UserStatus item;

    private ItemClickListener(OfferWallFragment owner, UserStatus item) {
        this.owner = owner;
        this.item = item;
    }

    public static AdapterView.OnItemClickListener create(OfferWallFragment owner, UserStatus item) {
        return new ItemClickListener(owner, item);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        owner.showUnionDialog(item, adapterView, view, i, l);
    }
}
