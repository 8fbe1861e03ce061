/*
 * Checked exception type that declares no members of its own.
 */
package com.lemon.handzb.sharesdk;

public class ShareException extends Exception {
}
