/*
 * Callback that SegmentControlView calls with the index of a newly chosen segment.
 */
package com.lemon.handzb.widget;

public interface OnSegmentSelectedListener {

    void onSelected(int index);
}
