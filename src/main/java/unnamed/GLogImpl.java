package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tellanix.glog.FileHelper;
import com.tellanix.glog.GLog;
import com.tellanix.glog.GLogConfig;
import com.tellanix.glog.UploadManager;
import com.tellanix.glog.util.NetworkChecker;
import com.tellanix.glog.util.SPUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine behind the GLog facade. It keeps the system properties given to init, follows which
 * page (activity, fragment or named page) is on screen and for how long, and turns page views,
 * events, crashes, ANRs and request records into JSON reports. A report sent "immediately" is
 * posted at once; the others are appended to a record file under files/__glog, which is posted by
 * UploadManager once it holds GLogConfig.reportCount reports. Crashes and ANRs get a file each and
 * are posted at once (a crash on the next start).
 */
public class GLogImpl {
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_ANR = 2;
    public static final int TYPE_RECORD = 666;

    /** SharedPreferences key of the record file being filled (not yet in CAN_REPORT_FILES). */
    public static final String KEY_CURRENT_RECORD_FILE = "CURRENT_RECORD_FILE";
    public static final String KEY_CURRENT_RECORD_COUNT = "CURRENT_RECORD_COUNT";

    public Context context;
    public final Map<String, Object> systemProperties = new HashMap<>();
    public String oaid = "";

    public String currentPage = "";
    public String referPage = "";
    /** Page name to the time it came on screen (or was last resumed). */
    public final Map<String, Long> pageStartTimes = new HashMap<>();
    /** Page name to the time it spent on screen before its last pause. */
    public final Map<String, Long> pageDurations = new HashMap<>();

    public Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Keeps the system properties, posts what earlier runs left unsent and starts recording
     * uncaught exceptions.
     */
    public synchronized void init(Context context, Map<String, ?> data) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (data != null) {
            systemProperties.putAll(data);
        }
        closeRecordFile();
        UploadManager uploadManager = UploadManager.getInstance(this.context);
        uploadManager.uploadErrors();
        uploadManager.uploadAnrs();
        uploadManager.uploadRecords();
        if (previousHandler == null) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    logError(t, e);
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(t, e);
                    }
                }
            });
        }
    }

    public synchronized void setOaid(String oaid) {
        this.oaid = oaid == null ? "" : oaid;
    }

    public synchronized void setDeviceId(String deviceId) {
        systemProperties.put("deviceId", deviceId == null ? "" : deviceId);
    }

    public static String pageName(Object page) {
        return page.getClass().getSimpleName();
    }

    // ----- pages

    public void trackActivity(Activity activity) {
        startPage(pageName(activity));
    }

    public void endActivityPage(Activity activity) {
        endPage(pageName(activity));
    }

    /**
     * A fragment is on screen between onResume and onPause; its time is summed until onDestroy.
     */
    public synchronized void trackFragment(Fragment fragment) {
        pageDurations.put(pageName(fragment), 0L);
    }

    public void startFragmentPage(Fragment fragment) {
        startPage(pageName(fragment));
    }

    public synchronized void pauseFragmentPage(Fragment fragment) {
        String page = pageName(fragment);
        Long start = pageStartTimes.remove(page);
        if (start != null) {
            Long before = pageDurations.get(page);
            pageDurations.put(page, (before == null ? 0L : before) + System.currentTimeMillis() - start);
        }
    }

    public void endFragmentPage(Fragment fragment) {
        pauseFragmentPage(fragment);
        endPage(pageName(fragment));
    }

    public synchronized void startPage(String page) {
        if (page == null) {
            return;
        }
        if (!page.equals(currentPage)) {
            referPage = currentPage;
            currentPage = page;
        }
        pageStartTimes.put(page, System.currentTimeMillis());
    }

    /**
     * Reports one page view with the time the page was on screen.
     */
    public void endPage(String page) {
        long duration;
        synchronized (this) {
            Long start = pageStartTimes.remove(page);
            Long before = pageDurations.remove(page);
            duration = (before == null ? 0L : before)
                    + (start == null ? 0L : System.currentTimeMillis() - start);
        }
        if (context == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("duration", duration);
        report(context, "pageView", map, false);
    }

    // ----- events and reports

    public void reportEvent(Context context, String eventId, Map<String, Object> map) {
        Map<String, Object> params = map == null ? new HashMap<String, Object>() : new HashMap<>(map);
        params.put("event_id", eventId);
        report(context, "event", params, false);
    }

    public void trackEvent(String event) {
        if (context != null) {
            logEvent(context, event);
        }
    }

    public void logEvent(Context context, String event) {
        reportEvent(context, event, null);
    }

    /**
     * Builds the report (system properties, device, page and the caller's values, sensitive values
     * masked) and posts it now, or stores it for the next batch.
     */
    public void report(Context context, String type, Map<String, Object> map, boolean immediately) {
        if (context == null) {
            context = this.context;
        }
        if (context == null) {
            return;
        }
        if (this.context == null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        String json = buildReport(context, type, map).toString();
        if (immediately) {
            UploadManager.getInstance(context).uploadRecord(GLogConfig.recordUrl, TYPE_RECORD, json);
        } else {
            appendRecord(json);
        }
    }

    public synchronized JSONObject buildReport(Context context, String type, Map<String, Object> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : systemProperties.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
            object.put("type", type);
            object.put("time", System.currentTimeMillis());
            object.put("oaid", oaid);
            object.put("page", currentPage);
            object.put("refer_page", referPage);
            object.put("os", "android");
            object.put("os_version", Build.VERSION.RELEASE);
            object.put("model", Build.MODEL);
            if (!object.has("net_type")) {
                object.put("net_type", NetworkChecker.getNetworkType(context));
            }
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    Object value = entry.getValue();
                    if (GLog.sensitiveKeys.contains(entry.getKey())) {
                        value = "***";
                    }
                    object.put(entry.getKey(), value == null ? JSONObject.NULL : value);
                }
            }
        } catch (Exception e) {
            com.tellanix.glog.util.GLog.log("GLog", "buildReport: " + e);
        }
        return object;
    }

    // ----- errors, ANRs and request records

    public void logError(Thread thread, Throwable e) {
        if (context == null) {
            return;
        }
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        Map<String, Object> map = new HashMap<>();
        map.put("thread", thread == null ? "" : thread.getName());
        map.put("error", String.valueOf(e));
        map.put("stack", trace.toString());
        writeSingleReport(TYPE_ERROR, buildReport(context, "error", map).toString());
        // the process is about to end: the file is posted on the next start
    }

    public void logAnr(String msg) {
        if (context == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        writeSingleReport(TYPE_ANR, buildReport(context, "anr", map).toString());
        UploadManager.getInstance(context).uploadAnrs();
    }

    /**
     * Stores one request record (request, response, error) when there is one, and posts the
     * records stored so far.
     */
    public void logRecord(String req, String res, String e) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(req) || !TextUtils.isEmpty(res) || !TextUtils.isEmpty(e)) {
            Map<String, Object> map = new HashMap<>();
            map.put("request", req);
            map.put("response", res);
            map.put("error", e);
            appendRecord(buildReport(context, "record", map).toString());
        }
        closeRecordFile();
        UploadManager.getInstance(context).uploadRecords();
    }

    // ----- report files

    /**
     * Writes a report into a file of its own and lists it for upload.
     */
    public synchronized void writeSingleReport(int type, String json) {
        File dir = type == TYPE_ANR ? FileHelper.getAnrDir(context) : FileHelper.getErrorDir(context);
        String fileName = (type == TYPE_ANR ? "anr_" : "error_") + System.currentTimeMillis() + ".log";
        FileHelper.appendLine(json, new File(dir, fileName));
        addFileName(type, fileName);
    }

    /**
     * Appends a report to the current record file; a full file is listed and posted.
     */
    public void appendRecord(String json) {
        boolean full;
        synchronized (this) {
            SharedPreferences preferences = SPUtils.getPreferences(context);
            String fileName = preferences.getString(KEY_CURRENT_RECORD_FILE, "");
            int count = preferences.getInt(KEY_CURRENT_RECORD_COUNT, 0);
            if (TextUtils.isEmpty(fileName)) {
                fileName = "record_" + System.currentTimeMillis() + ".log";
                count = 0;
            }
            FileHelper.appendLine(json, new File(FileHelper.getRecordDir(context), fileName));
            count++;
            preferences.edit().putString(KEY_CURRENT_RECORD_FILE, fileName)
                    .putInt(KEY_CURRENT_RECORD_COUNT, count).commit();
            full = count >= GLogConfig.reportCount;
            if (full) {
                closeRecordFile();
            }
        }
        if (full) {
            UploadManager.getInstance(context).uploadRecords();
        }
    }

    /**
     * Lists the current record file for upload (if it holds anything) and starts a new one.
     */
    public synchronized void closeRecordFile() {
        SharedPreferences preferences = SPUtils.getPreferences(context);
        String fileName = preferences.getString(KEY_CURRENT_RECORD_FILE, "");
        preferences.edit().remove(KEY_CURRENT_RECORD_FILE).remove(KEY_CURRENT_RECORD_COUNT).commit();
        if (!TextUtils.isEmpty(fileName) && new File(FileHelper.getRecordDir(context), fileName).exists()) {
            addFileName(TYPE_RECORD, fileName);
        }
    }

    /**
     * Adds a file name to the list FileHelper reads (CAN_REPORT_ERROR_FILES, CAN_REPORT_ANR_FILES,
     * CAN_REPORT_FILES).
     */
    public synchronized void addFileName(int type, String fileName) {
        String key = type == TYPE_ANR ? "CAN_REPORT_ANR_FILES"
                : type == TYPE_RECORD ? "CAN_REPORT_FILES" : "CAN_REPORT_ERROR_FILES";
        List<String> names = FileHelper.loadFileNames(context, type);
        if (!names.contains(fileName)) {
            names.add(fileName);
        }
        SPUtils.getPreferences(context).edit().putString(key, TextUtils.join(",", names)).commit();
    }
}
