/*
 * A checked exception type that declares no fields or constructors of its own.
 */
package com.lemon.handzb.exception;

public class AppException extends Exception {
}
