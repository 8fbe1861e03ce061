/*
 * Single-method contract through which an implementer reports whether it is ready.
 */
package com.lemon.handzb.callback;

public interface Checkable {

  boolean isReady();
}
