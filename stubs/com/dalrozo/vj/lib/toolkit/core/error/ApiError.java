/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: a failed request
 * (no connection or an HTTP error status).
 */
package com.dalrozo.vj.lib.toolkit.core.error;

public class ApiError extends Exception {
    public ApiError(String message) {
        super(message);
    }
}
