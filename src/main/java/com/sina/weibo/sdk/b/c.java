/*
 * A background task whose callable runs o() on an executor thread at priority T, wrapped in a
 * FutureTask. When the future completes, done() posts the result to a main-looper Handler, which
 * calls onPostExecute and then marks the task finished. The state Q moves from Z (1) to aa (2)
 * when b.a submits the task, and to ab (3) after onPostExecute returns.
 */
package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs o() on a background thread and hands its result to onPostExecute
 * on the main thread.
 */

public abstract class c<Params, Progress, Result> {

    public static final class b {
        public static final int Z;

        public static final int aa;

        public static final int ab;

        public static final int[] ac;

        static {
            Z = 1;
            aa = 2;
            ab = 3;
            ac = new int[]{1, 2, 3};
        }

        protected b() {
        }

        public static int[] p() {
            return ac.clone();
        }
    }

    /**
     * Q is volatile, so a state written on the main thread is visible to whichever thread next
     * checks it in b.a.
     */
    public volatile int Q = b.Z;

    /**
     * This thread priority is passed to Process.setThreadPriority. It is 5 until changed, and b.a
     * also copies it into the callable's field e.
     */
    public int T = 5;

    public final h<Params, Result> R;
    public final FutureTask<Result> S;

    public Handler x = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            f handleResult = (f) msg.obj;
            // Only code 1 is handled, and it delivers the first wrapped value to onPostExecute.
            // Other codes, including the 3 sent on cancellation, fall to default and do nothing.
            switch (msg.what) {
                case 1:
                    c.a(handleResult.a, handleResult.b[0]);
                    msg.obj = null;
                    break;
                default:
                    break;
            }
        }
    };

    public Params[] U;

    public c() {
        R = new h<Params, Result>((byte) 0) {
            @Override
            public final Result call() {
                Process.setThreadPriority(c.this.T);
                return c.this.o();
            }

        };

        S = new g(R) {
            @Override
            public final void done() {
                Result result;
                try {
                    // get() does not block here, because a FutureTask calls done() only after the
                    // future has finished.
                    result = get();
                } catch (InterruptedException e) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                } catch (ExecutionException e) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                } catch (CancellationException e) {
                    x.obtainMessage(3, new f(c.this, null)).sendToTarget();
                    return;
                } catch (Throwable t) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                }
                x.obtainMessage(1, new f(c.this, result)).sendToTarget();
            }

            @Override
            public final int compareTo(Object other) {
                return 0;
            }
        };
    }

    public abstract static class h<Params, Result> implements Callable<Result> {
        public Params[] a;
        public int e = Process.THREAD_PRIORITY_BACKGROUND;

        public h() {
        }

        public h(byte unused) {
            this();
        }
    }

    public abstract class g extends FutureTask<Result> implements Comparable<Object> {

        public g(h callable) {
            super(callable);
        }

    }

    public void onPostExecute(Result result) {}

    public abstract Result o();

    /**
     * The handler calls this on the main thread. The state becomes ab only after onPostExecute
     * returns, so an exception thrown there leaves the task at aa.
     */
    public static void a(c task, Object data) {

        task.onPostExecute(data);

        task.Q = b.ab;
    }

    public static final class f<Data> {
        public final c a;
        public final Data[] b;

        public f(c task, Data... data) {
            this.a = task;
            this.b = data;
        }
    }
}
