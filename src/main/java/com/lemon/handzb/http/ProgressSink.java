/*
 * Forwards written bytes to the real sink and, after each write, posts the running percentage of
 * the body's length.
 */
package com.lemon.handzb.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {

    final ProgressRequestBody body;
    long totalWritten = 0;
    long contentLength = 0;

    ProgressSink(ProgressRequestBody body, Sink delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Zero means the length has not been fetched yet; the first write fetches it and posts it
        // as the total. Example: a 4000-byte body posts 25 after a 1000-byte write.
        if (contentLength == 0) {
            contentLength = body.contentLength();
            body.manager.postProgress(contentLength, body.listener);
        }

        totalWritten += byteCount;
        body.manager.postProgress((int) (totalWritten * 1f / contentLength * 100), body.listener);
    }

}
