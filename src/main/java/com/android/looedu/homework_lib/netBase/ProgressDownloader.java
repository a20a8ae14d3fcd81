/*
 * Fetches a URL into a file on OkHttp's background threads. The client's network interceptor wraps
 * each response body so that reads report progress to the listener. download sends a Range request
 * from the given offset and copies the body into the file. Network and HTTP status failures are
 * posted to the main thread. Success has no callback of its own; the end shows only as the
 * progress update with done true.
 */
package com.android.looedu.homework_lib.netBase;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file from a start offset, sending the given headers and reporting the
 * progress to a ProgressResponseBody.ProgressListener.
 */
public class ProgressDownloader {

    private final Map<String, String> headers;
    private final String url;
    private final File destination;
    private final OkHttpClient client;

    public ProgressDownloader(Map<String, String> headers, String url, File destination,
                              final ProgressResponseBody.ProgressListener progressListener) {
        this.headers = headers;
        this.url = url;
        this.destination = destination;
        // Each downloader gets its own client, so its listener sees only the responses of its own
        // calls.
        this.client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Wrapping calls onPreExecute at once, on the network thread, before the body is
                // read.
                return response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
            }
        }).build();
    }

    /** Downloads from startOffset on, appending to the file; a failure goes to the listener. */
    public void download(final long startOffset, final ProgressDownloadListener listener) {
        // e.g. offset 1024 sends bytes=1024- to resume after the first 1024 bytes; a caller header
        // named Range replaces it, since header() overwrites.
        Request.Builder request = new Request.Builder().url(url).header("Range", "bytes=" + startOffset + "-");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // Returns at once; the response is handled later on an OkHttp thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Offset 0 truncates the file and starts fresh; any larger offset appends to it.
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(destination, startOffset > 0)) {
                    // A status outside 200-299 becomes an IOException and reaches the listener the
                    // same way as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    // Copies at most 8192 bytes per read, until read returns -1 at the end of the
                    // body.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    fail(listener, e);
                } finally {
                    // Closing the response frees its connection on every path, after success or
                    // failure.
                    response.close();
                }
            }
        });
    }

    private static void fail(final ProgressDownloadListener listener, final IOException e) {
        // Posting moves the callback off OkHttp's thread onto the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }
}
