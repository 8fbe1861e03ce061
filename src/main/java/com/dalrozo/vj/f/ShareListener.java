package com.dalrozo.vj.f;

/**
 * Marks the screens that host the share sheet.
 */
public interface ShareListener {
}
