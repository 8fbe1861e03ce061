/*
 * Stand-in for the module's renamed copy of an HTTP/bitmap utility library, not the real library: a reply body.
 */
package com.dalrozo.vj.lib.toolkit.core.http;

public class HttpResponse<T> {
    public final T body;

    public HttpResponse(T body) {
        this.body = body;
    }
}
