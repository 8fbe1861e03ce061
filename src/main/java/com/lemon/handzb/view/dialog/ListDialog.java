/*
 * Shows a full-screen transparent sheet listing strings plus one cancel button, and reports the
 * tapped row position or a cancel to a ListDialogListener. Items and listener are set before
 * showing, normally through ListDialogBuilder, since the constructor is package-private. Taps on
 * rows or the button are throttled to one per second. Neither kind of tap closes the dialog; the
 * listener does that.
 */
package com.lemon.handzb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.lemon.hand.R;
import com.lemon.handzb.databinding.BottomSheetLayoutBinding;
import com.lemon.handzb.view.adapter.StringListAdapter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ListDialog extends Dialog {

    private String label = "取消";
    private String[] items;
    private ListDialogListener listener;
    private BottomSheetLayoutBinding binding;

    ListDialog(Context context) {
        super(context, R.style.DialogTransparent);
    }

    public void setListener(ListDialogListener listener) {
        this.listener = listener;
    }

    public void setItems(String ...items) {
        this.items = items;
    }

    private void selectItem(Integer item) {
        notifyItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bottom_sheet_layout, null, false);
        setContentView(binding.getRoot());
        // Items are read only here during creation, so setItems after the first show has no
        // effect; with no items the list stays empty and emits no row clicks.
        if (items != null) {
            StringListAdapter adapter = new StringListAdapter(getContext(), R.layout.item_layout_action_sheet, Arrays.asList(items));
            binding.listView.setAdapter(adapter);
            // Emits the clicked item position
            RxAdapterView.itemClicks(binding.listView)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(this::selectItem);
        }
        RxView.clicks(binding.button)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onCancelClicked);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart, once the window exists, to stretch it over the whole screen with a
        // transparent background.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the listener once the dialog stops, so a later re-show sends no callbacks unless
        // setListener is called again.
        listener = null;
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    private void notifyItemSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(this, position);
        }
    }

    private void onCancelClicked(Void event) {
        notifyCancel();
    }
}
