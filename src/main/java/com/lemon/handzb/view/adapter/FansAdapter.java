/*
 * Binds UserProfile rows to FansListItemBinding views, showing name, date, avatar, ID, money and a
 * VIP badge. A click on the badge opens a list dialog of that user's contact options, handled by
 * ContactDialogListener.
 */
package com.lemon.handzb.view.adapter;

import android.content.Context;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.R;
import com.lemon.handzb.databinding.FansListItemBinding;
import com.lemon.handzb.model2.UserProfile;
import com.lemon.handzb.view.dialog.ListDialogBuilder;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

import java.util.concurrent.TimeUnit;

public class FansAdapter extends HeaderFooterAdapter<UserProfile,FansListItemBinding> {

    /**
     * Package-private so ContactDialogListener can use it for the app launches and toasts.
     */
    Context context;

    public FansAdapter(Context context) {
        super(R.layout.item_layout_fans_list);
        this.context = context;
    }

    @Override
    protected void bindItem(FansListItemBinding binding, UserProfile item) {
        binding.setTitle(item.getName());
        binding.setName(item.getDate());
        binding.setAvatarUrl(item.getHead());
        binding.setDesc("ID" + item.getFans());
        binding.setTag(item.getMoney());
        binding.setVip(item.hasContact());
        // Only the first click in each 2-second window opens the dialog, so a quick double tap
        // gives one dialog. A new subscription is made on every bind.
        RxView.clicks(binding.vipBadge).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> onContactClicked(item,v));
    }

    private void showContactDialog(UserProfile task) {
        // The dialog items and the listener use the same getCantactStr array, so a selected
        // position maps back to the right entry.
        new ListDialogBuilder(context).setItems(task.getCantactStr()).setListener(new ContactDialogListener(this,task)).getDialog().show();
    }

    private void onContactClicked(UserProfile task,Void v) {
        showContactDialog(task);
    }
}
