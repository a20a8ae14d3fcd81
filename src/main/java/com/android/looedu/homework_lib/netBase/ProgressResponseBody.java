/*
 * Wraps another response body so that every read through its source adds to a running byte count
 * and reports it. The length is announced once at construction, and the other calls pass straight
 * through.
 */
package com.android.looedu.homework_lib.netBase;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports how much of it has been read.
 */
public class ProgressResponseBody extends ResponseBody {

    /** Called on the thread that reads the body. */
    public interface ProgressListener {
        /** contentLength: the body's length, 0 when the response gives none */
        void onPreExecute(long contentLength);

        void update(long totalBytes, boolean done);
    }

    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
        // max turns the -1 of an unknown length into 0.
        listener.onPreExecute(Math.max(0, body.contentLength()));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // Still the raw value, -1 when unknown, unlike the value onPreExecute got.
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Made once and reused so the count keeps running; a fresh wrapper would restart it at 0.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                private long totalBytes;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // The -1 at the end of the stream adds nothing: reads of 8192, 8192 and 100
                    // bytes and then -1 report 8192, 16384 and 16484, and then 16484 again with
                    // done true.
                    totalBytes += read == -1 ? 0 : read;
                    listener.update(totalBytes, read == -1);
                    return read;
                }
            });
        }
        return source;
    }
}
