/*
 * Shows one entry of a message array in a sliding dialog. One button steps to the next entry. The
 * other copies the shown text to the clipboard, closes the dialog and hands that text plus the
 * extra string to an optional callback. Both buttons ignore repeat taps within one second.
 */
package com.lemon.handzb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.R;
import com.lemon.handzb.callback.DialogCallback;
import com.lemon.handzb.databinding.DialogShareLinkBinding;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.widget.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

public class CountdownDialog extends Dialog {

    /**
     * Starts at -1 so the first showNextMessage call pre-increments it to 0 and shows the first
     * entry.
     */
    private int index = -1;
    private String[] messages;
    private String extra;
    private DialogShareLinkBinding binding;
    private DialogCallback listener;

    public CountdownDialog(Context context, String[] messages, String extra) {
        super(context, R.style.DialogSlideRT);
        this.messages = messages;
        this.extra = extra;
    }

    public CountdownDialog setListener(DialogCallback listener) {
        this.listener = listener;
        return this;
    }

    private void showNextMessage() {
        // Cycles through only the first three entries: index 0, 1, 2, 3 picks messages[0], [1],
        // [2], [0] again, so the array must hold at least three entries.
        binding.setLink(messages[++index % 3]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_link, null, false);
        setContentView(binding.getRoot());
        showNextMessage();
        RxView.clicks(binding.copyButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onTimerTick);
        RxView.clicks(binding.shareButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onFinished);
    }

    final void onTimerTick(Void event) {
        showNextMessage();
    }

    private void onFinished(Void event) {
        // Reads the link back from the binding, so it copies exactly the entry last shown by
        // showNextMessage.
        SystemUtils.copyToClipboard(getContext(), binding.getLink());
        ToastUtils.makeBottomToast(getContext(), R.string.copy_to_clipboard_success, 2000).show();
        // The binding still holds the link after cancel, so the callback below receives the same
        // text that was just copied.
        cancel();
        if (listener != null) {
            listener.showDialog(this, binding.getLink(), extra);
        }
    }
}
