package com.lemon.handzb.widget.refresh;

/**
 * Which pulls a RefreshLayout answers: TOP refreshes only, BOTH also loads more from the bottom.
 */
public enum LoadMode {
    TOP,
    BOTH
}
