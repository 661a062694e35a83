package com.quararex.mcommon.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity stack. After {@link #register(Application)} it follows every activity through the
 * lifecycle callbacks: it knows the open activities in the order they were created, the top one, and whether
 * the app is in the foreground, and it can finish them.
 */
public final class ActivityManager {

    /** Told when the app comes to the foreground (its first started activity) or goes to the background. */
    public interface RunningCallback {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static final ActivityManager INSTANCE = new ActivityManager();

    /** Open activities, oldest first. */
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;
    private RunningCallback runningCallback;
    private Application application;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    synchronized (activities) {
                        activities.remove(activity);
                        activities.add(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    startedCount++;
                    if (startedCount == 1 && runningCallback != null) {
                        runningCallback.onForeground(activity);
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // the resumed activity is the top one
                    synchronized (activities) {
                        if (activities.remove(activity)) {
                            activities.add(activity);
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (startedCount > 0) {
                        startedCount--;
                    }
                    if (startedCount == 0 && runningCallback != null) {
                        runningCallback.onBackground(activity);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (activities) {
                        activities.remove(activity);
                    }
                }
            };

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts following the activities of the application. Calling it again has no further effect; another
     * application starts from an empty stack.
     */
    public void register(Application app) {
        if (application == app) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            // the activities followed so far belong to the old application
            synchronized (activities) {
                activities.clear();
            }
            startedCount = 0;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void setRunningCallback(RunningCallback callback) {
        this.runningCallback = callback;
    }

    /** The activity on top of the stack (the last resumed or created one still open), or null. */
    public static Activity getTopActivity(Context context) {
        List<Activity> list = INSTANCE.activities;
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Activity activity = list.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * The open activities, oldest first.
     *
     * @param current     an activity of the app (the caller)
     * @param includeSelf whether {@code current} itself is in the list
     */
    public static List<Activity> getActivityList(Activity current, boolean includeSelf) {
        List<Activity> result = new ArrayList<>();
        synchronized (INSTANCE.activities) {
            for (Activity activity : INSTANCE.activities) {
                if (includeSelf || activity != current) {
                    result.add(activity);
                }
            }
        }
        return result;
    }

    /** Finishes the activity (if not finishing yet) and drops it from the stack. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activities) {
            activities.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity. */
    public void finishAll() {
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
