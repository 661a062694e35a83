/*
 * Each public request method builds an OkHttp request and hands it to send, which tags it, checks
 * connectivity, enqueues it on the shared client and turns the outcome into exactly one callback
 * posted to the main thread: onResponse with the body text, or onFailure with a ResultCode and a
 * description of the request. All state is static: init stores the app context, the client and the
 * log hooks; before init, client() makes a default OkHttpClient and the connectivity check is
 * skipped. Uploads put the data in a multipart form part, optionally counted by
 * ProgressRequestBody, and cancel finds calls by the tag stored on each request.
 */
package com.quararex.mcommon.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mirovik.bender.core.network.http.ProgressListener;
import com.quararex.mcommon.util.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * The library's HTTP client over OkHttp: GET, form and JSON POST, and file uploads, each sent with a tag
 * that {@link #cancel(Object)} can cancel by. Answers come to a {@link StringCallback} on the main thread:
 * the body text, or why there is none as a {@link ResultCode}. Set it up once with
 * {@link #init(Context, HttpPolicyHandler, Init)}.
 */
public final class Http {

    /** App hooks used for the request log. */
    public interface Init {
        /** The short form of a request URL to write in the log. */
        String getLogUrl(String requestUrl);

        /** The return code and message a response body carries, {code, message}. */
        String[] parseCodeAndMessage(String responseString);
    }

    /** Gets the answer to one request, on the main thread. */
    public interface StringCallback {
        /**
         * The request is described by method, the URL as the caller passed it, and the tag; e is
         * null when the failure is NoNetwork.
         */
        void onFailure(com.mirovik.bender.core.network.http.Request request, ResultCode resultCode, Exception e);

        void onResponse(String response);
    }

    private static final String TAG = "Http";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static final MediaType GIF = MediaType.parse("image/gif");
    private static final MediaType MP4 = MediaType.parse("video/mp4");
    /** Name of the form field that carries an uploaded file. */
    private static final String FILE_FIELD = "file";

    /**
     * Null until init; while it is null, send skips the connectivity check.
     */
    private static Context appContext;
    /**
     * Shared by all requests; it comes from init or is made lazily by client() with OkHttp
     * defaults.
     */
    private static OkHttpClient client;
    private static Init init;
    /**
     * Every StringCallback call is posted through this main-looper handler, whatever thread the
     * outcome arrives on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Http() {
    }

    /** Sets the client up: its settings come from {@code handler}, its log hooks from {@code init}. */
    public static void init(Context context, HttpPolicyHandler handler, Init init) {
        // The application context is kept so the static field does not hold an activity; the given
        // context is used only when there is none.
        Http.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Replaces any default client that client() made earlier, so later requests use the
        // handler's settings.
        Http.client = handler.getClient();
        Http.init = init;
    }

    /** Cancels every queued or running request sent with this tag. */
    public static void cancel(Object tag) {
        // Goes through client() so cancel also works before init.
        OkHttpClient c = client();
        // The dispatcher keeps queued and running calls apart, so both are scanned; matching uses
        // equals, and a null tag matches nothing. A cancelled call later reports CanceledException
        // through onFailure.
        for (Call call : c.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : c.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** GET {@code url}. */
    public static void get(Object tag, String url, StringCallback cb) {
        send(tag, new Request.Builder().url(url).get(), url, cb);
    }

    /** POST a JSON text. */
    public static void postJson(Object tag, String url, String json, StringCallback cb) {
        // A null text is sent as an empty body.
        send(tag, new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json)), url, cb);
    }

    /** POST form parameters that are already encoded ("a=1&amp;b=2"). */
    public static void post(Object tag, String url, String params, StringCallback cb) {
        send(tag, new Request.Builder().url(url).post(RequestBody.create(FORM, params == null ? "" : params)), url, cb);
    }

    /** Uploads a bitmap as a JPEG file. */
    public static void uploadJpg(Object tag, String url, Bitmap image, ProgressListener listener, StringCallback cb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole JPEG, at quality 90 of 100, is held in memory before the upload starts.
        image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        uploadJpg(tag, url, out.toByteArray(), listener, cb);
    }

    /** Uploads JPEG bytes as a file. */
    public static void uploadJpg(Object tag, String url, byte[] image, ProgressListener listener, StringCallback cb) {
        // The bytes carry no name, so the part is named "image.jpg".
        upload(tag, url, "image.jpg", RequestBody.create(JPEG, image), listener, cb);
    }

    /** Uploads a JPEG file. */
    public static void uploadJpg(Object tag, String url, File file, ProgressListener listener, StringCallback cb) {
        // The part takes the name of the file on disk, and the body reads the file when the
        // request is written.
        upload(tag, url, file.getName(), RequestBody.create(JPEG, file), listener, cb);
    }

    /** Uploads a GIF file. */
    public static void uploadGif(Object tag, String url, File file, ProgressListener listener, StringCallback cb) {
        upload(tag, url, file.getName(), RequestBody.create(GIF, file), listener, cb);
    }

    /** Uploads an MP4 video file. */
    public static void uploadMp4(Object tag, String url, File file, ProgressListener listener, StringCallback cb) {
        upload(tag, url, file.getName(), RequestBody.create(MP4, file), listener, cb);
    }

    private static void upload(Object tag, String url, String fileName, RequestBody fileBody,
                               ProgressListener listener, StringCallback cb) {
        // A single-part form whose field is FILE_FIELD, carrying the file name given.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(FILE_FIELD, fileName, fileBody)
                .build();
        if (listener != null) {
            // The counter wraps the whole multipart body, so progress includes part headers and
            // boundaries, not only the file bytes.
            body = new ProgressRequestBody(body, listener);
        }
        send(tag, new Request.Builder().url(url).post(body), url, cb);
    }

    private static OkHttpClient client() {
        // Only reached when init supplied no client; the lock and second check keep two threads
        // from each making one.
        if (client == null) {
            synchronized (Http.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    private static void send(final Object tag, Request.Builder builder, final String url, final StringCallback cb) {
        // This tag on the OkHttp request is what cancel compares against.
        final Request request = builder.tag(tag).build();
        final com.mirovik.bender.core.network.http.Request described =
                new com.mirovik.bender.core.network.http.Request(request.method(), url, tag);
        // Offline, the request is never enqueued and NoNetwork is reported without a log entry.
        if (appContext != null && NetworkChecker.isNetworkUnavailable(appContext)) {
            fail(cb, described, ResultCode.NoNetwork, null);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ResultCode code;
                // Cancellation is checked first because a cancelled call also fails with an
                // IOException; a timeout shows up as SocketTimeoutException and anything else is a
                // NetworkException.
                if (call.isCanceled()) {
                    code = ResultCode.CanceledException;
                } else if (e instanceof SocketTimeoutException) {
                    code = ResultCode.RequestTimeout;
                } else {
                    code = ResultCode.NetworkException;
                }
                L.error(TAG, logUrl(url) + " failed: " + e, e);
                fail(cb, described, code, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    ResponseBody rb = response.body();
                    // The whole body is read into memory here; a connection that drops mid-body
                    // throws, and after a cancel that error is reported as a cancel.
                    body = rb != null ? rb.string() : "";
                } catch (IOException e) {
                    fail(cb, described, call.isCanceled() ? ResultCode.CanceledException : ResultCode.NetworkException, e);
                    return;
                } finally {
                    // Closing in finally releases the response on every path; the status code and
                    // message read afterwards are held in the Response object itself.
                    response.close();
                }
                // Any status outside 200–299 is a ServerException; the body read above is not
                // passed on, only the status inside the exception message.
                if (!response.isSuccessful()) {
                    L.error(TAG, logUrl(url) + " HTTP " + response.code());
                    fail(cb, described, ResultCode.ServerException,
                            new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                // Logging runs on OkHttp's thread before the post, and a null callback is checked
                // on the main thread, so a request may be sent without one.
                logResult(url, body);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onResponse(body);
                        }
                    }
                });
            }
        });
    }

    private static void fail(final StringCallback cb, final com.mirovik.bender.core.network.http.Request request,
                             final ResultCode code, final Exception e) {
        // Failures go through the handler too, even NoNetwork found synchronously in send, so a
        // callback never runs inside the call that sent the request.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onFailure(request, code, e);
                }
            }
        });
    }

    private static String logUrl(String url) {
        // The hooks are read once into a local so one request's log line uses one set of hooks
        // even if init runs meanwhile.
        Init i = init;
        return i != null ? i.getLogUrl(url) : url;
    }

    private static void logResult(String url, String body) {
        Init i = init;
        if (i == null) {
            return;
        }
        String[] codeAndMessage = i.parseCodeAndMessage(body);
        // Logged only when the hook returns at least a code and a message; any other result is
        // skipped.
        if (codeAndMessage != null && codeAndMessage.length >= 2) {
            L.debug(TAG, logUrl(url) + " code=" + codeAndMessage[0] + " message=" + codeAndMessage[1]);
        }
    }

    /** Reports how much of the wrapped body has been written. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write; -1 when the length is unknown, and the listener receives it as
            // is.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counted after the write returns, on OkHttp's thread rather than the main
                    // thread; e.g. a 10000-byte body written as 8192 then 1808 reports 8192/10000
                    // and then 10000/10000.
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgress(written, total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // The Okio buffer may still hold the tail of the body, and without this flush those
            // bytes and the last progress report would not reach the sink.
            buffered.flush();
        }
    }
}
