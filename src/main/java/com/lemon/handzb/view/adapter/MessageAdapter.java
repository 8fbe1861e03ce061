/*
 * Binds MessageItem rows to MessageViewHolder bindings, showing each message text with its time.
 */
package com.lemon.handzb.view.adapter;

import com.lemon.handzb.databinding.MessageViewHolder;
import com.lemon.handzb.model2.MessageItem;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;

public class MessageAdapter extends HeaderFooterAdapter<MessageItem, MessageViewHolder>{

    public MessageAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void bindItem(MessageViewHolder binding, MessageItem item) {
        binding.setMessage(item.getMsg());
        // The raw time is formatted by CommonUtils.formatDateTime.
        binding.setTime(CommonUtils.formatDateTime(item.getTime()));
    }
}
