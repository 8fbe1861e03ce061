/*
 * Wraps a request body so that every byte it writes passes through a ProgressSink, which reports
 * upload progress to the listener. The content type and length come from the wrapped body.
 */
package com.lemon.handzb.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

class ProgressRequestBody extends RequestBody {

    final RequestManager manager;
    final ProgressListener listener;
    private final RequestBody body;
    private BufferedSink sink;

    public ProgressRequestBody(RequestManager manager, RequestBody delegate, ProgressListener listener) {
        this.manager = manager;
        this.body = delegate;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this, sink);
    }

    @Override
    public long contentLength() throws IOException {
        // Returns -1 when the wrapped body throws, which tells OkHttp the length is unknown.
        long length = -1;
        try {
            length = body.contentLength();
        } catch (Exception e) {

        }
        return length;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            // Wrapped on every write, as a retried request writes to a new sink.
            this.sink = Okio.buffer(wrapSink(sink));
            body.writeTo(this.sink);
            // Flushing pushes the buffered bytes through ProgressSink, so the last chunk is
            // counted before writeTo returns.
            this.sink.flush();
        } catch (Exception e) {
            // A failed write fails the request instead of sending a cut-off body.
            throw e;
        }
    }
}
