/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library.
 */
package com.dalrozo.vj.lib.toolkit.core.http.client;

public enum HttpMethod {
    GET, POST
}
