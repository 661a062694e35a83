/*
 * Starts tasks of type c on an executor held in one shared instance. A task may start only while
 * it is still in state Z (1). Method a starts it by marking it aa (2), copying its params and
 * priority into its callable and submitting its FutureTask.
 */
package com.sina.weibo.sdk.b;

import java.util.concurrent.Executor;

public final class b {
    public static final class a {
        public static b P;

        public static b n() {
            return P;
        }
        static {
            // The instance is created once during class initialization, so n always returns the
            // same one.
            P = new b((byte)0);
        }
    }

    public com.sina.weibo.sdk.b.a O = null;

    public b(byte unused) {
        this();
    }

    public b() {
        if (O == null) O = new com.sina.weibo.sdk.b.a();
    }

    public final void a(c task) {
        Executor executor = O.M;
        // A task may only be started once
        if (task.Q != c.b.Z) {
            switch (c$e.a[task.Q - 1]) {
                case 1:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case 2:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                default:
                    break;
            }
        }
        task.Q = c.b.aa;
        c.h worker = task.R;
        worker.a = task.U;
        worker.e = task.T;
        executor.execute(task.S);
    }


}
