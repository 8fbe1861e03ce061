package com.lemon.handzb.view.adapter;

/**
 * Taps on a shot row: the picker opens the local screenshot list, the image opens the full-size preview.
 */
public interface ShotAdapterListener {
    void openPreview();

    void showPreview(String path);
}
