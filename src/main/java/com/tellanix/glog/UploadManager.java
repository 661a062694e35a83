/*
 * Sends stored log files of one type to the report server and deletes each file once the server
 * answers 200. uploadFiles lists the names whose files exist, and for each one uploadFile reads
 * the comma-prefixed lines into a JSON array. It then adds a local_timestamp field to every object
 * and posts the result asynchronously with OkHttp through postJson. The uploading flag is shared
 * across calls on the singleton and blocks a new batch until a request callback clears it.
 * uploadRecord posts a single record through the same path.
 */
package com.tellanix.glog;

import android.content.Context;

import com.tellanix.glog.net.OkHttpClientInstance;
import com.tellanix.glog.util.NetworkChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.GLogImpl;

public class UploadManager {
    public static final Object lock = new Object();

    public String tag = UploadManager.class.getSimpleName();

    public static UploadManager instance = null;

    public Context context;

    /**
     * Written both by the calling thread and by OkHttp callback threads.
     */
    public boolean uploading = false;

    public UploadManager(Context context) {
        this.context = context;
    }

    /**
     * Creation uses double-checked locking; only the context from the first call is kept, and
     * later contexts are ignored.
     */
    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UploadManager(context);
                }
            }
        }
        return instance;
    }

    public void uploadRecords() {
        uploadFiles(GLogImpl.TYPE_RECORD);
    }

    public void uploadErrors() {
        uploadFiles(GLogImpl.TYPE_ERROR);
    }

    public void uploadAnrs() {
        uploadFiles(GLogImpl.TYPE_ANR);
    }

    /**
     * The flag is set before the loop and cleared by the first request callback, not after the
     * whole batch, or by a file that could not be read. An empty list returns without setting it.
     */
    public final void uploadFiles(int type) {

        if (uploading) {
            return;
        }

        // An offline device skips the attempt entirely, and the files stay listed for a later
        // call.
        if (NetworkChecker.isOffline(context)) {
            return;
        }

        List<String> fileNames = FileHelper.listExistingFiles(context, type);
        if (fileNames.size() == 0) {
            return;
        }
        uploading = true;
        for (String fileName : fileNames) {
            uploadFile(type, fileName);
        }
    }

    public final void uploadFile(int type, String fileName) {
        try {
            String content = readContent(type, fileName);
            String sContent = addTimestamps(content);
            com.tellanix.glog.util.GLog.log("GLog", "reportContent: " + sContent);
            postJson(GLogConfig.errorUrl, sContent, type, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            // No request is on its way to clear the flag, so the next upload would never start.
            uploading = false;
        }

    }

    public final String readContent(int type, String fileName) throws IOException {
        File file = null;
        // An unknown type leaves file null, so readFileContent throws NullPointerException from
        // FileInputStream, which uploadFile then catches.
        switch (type) {
            case GLogImpl.TYPE_ERROR: {
                file = new File(FileHelper.getErrorDir(context), fileName);
                break;
            }
            case GLogImpl.TYPE_ANR: {
                file = new File(FileHelper.getAnrDir(context), fileName);
                break;
            }
            case GLogImpl.TYPE_RECORD: {
                file = new File(FileHelper.getRecordDir(context), fileName);
                break;
            }
        }
        return readFileContent(file);

    }

    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    public void uploadRecord(String url, int type, String record) {
        // The brackets turn the single record into a one-element array, the shape addTimestamps
        // expects; it is posted with an empty file name.
        String content = "[" + record + "]";
        try {
            String sContent = addTimestamps(content);
            com.tellanix.glog.util.GLog.log("GLog", "uploadRecord: " + sContent);
            postJson(url, sContent, type, "");
        } catch (Exception e) {
            // ignore
        }
    }

    public void postJson(final String url, String records, final int type, final String fileName) {
        RequestBody body = RequestBody.create(MediaType.parse(CONTENT_TYPE + "; charset=utf-8"), records);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        final Request request = builder.build();
        final Call call = OkHttpClientInstance.getClient().newCall(request);
        final long startTime = System.currentTimeMillis();
        // enqueue returns at once and the callbacks run on OkHttp's dispatcher threads, so
        // uploadFile and uploadFiles finish before any response arrives.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                String message = "okhttp request return fail url: " + url;
                // A network failure keeps the file and its listed name, so the next uploadFiles
                // call sends it again.
                UploadManager.this.uploading = false;
            }

            @Override
            public void onResponse(Call call, Response response) {
                UploadManager.this.uploading = false;
                if (response == null) {
                    return;
                }
                int code = response.code();
                com.tellanix.glog.util.GLog.log("GLog", "ok url: " + url
                        + ", upload returned:" + code
                        + ", cost time: " + (System.currentTimeMillis() - startTime));
                // Only a 200 response deletes the file and its name; any other status leaves both
                // for a retry.
                if (code == 200) {
                    com.tellanix.glog.util.GLog.log("GLog", "ok upload success 200");
                    FileHelper.deleteReportedFile(context, type, fileName);
                } else {
                    com.tellanix.glog.util.GLog.log("GLog", "ok upload fail:" + code);
                }
                // Closing the body releases the connection back to OkHttp.
                if (response.body() != null) {
                    response.body().close();
                }
            }
        });
    }

    public final String readFileContent(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        BufferedReader br = new BufferedReader(new InputStreamReader(fis));
        StringBuilder sb = new StringBuilder();
        String line;
        boolean doo = true;
        // Example: lines ,{a} and ,{b} become {a},{b}, and the method returns [{a},{b}]; an empty
        // file gives [], and an empty first line makes substring(1) throw.
        while ((line = br.readLine()) != null) {
            // drop the leading separator written before each record
            if (doo) {
                line = line.substring(1);
                doo = false;
            }
            sb.append(line);
        }
        com.tellanix.glog.util.GLog.log("GLog", "-------------------------111");
        com.tellanix.glog.util.GLog.log("GLog", sb.toString());
        com.tellanix.glog.util.GLog.log("GLog", "-------------------------222");
        br.close();
        fis.close();
        return "[" + sb.toString() + "]";
    }

    public final String addTimestamps(String content) {
        String sContent = "";
        JSONArray sArray = new JSONArray();
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                String str = array.get(i).toString();
                JSONObject object = new JSONObject(str);
                // The value is a random UUID with its dashes removed, which gives 32 hex
                // characters, different for each object.
                object.put("local_timestamp", UUID.randomUUID().toString().replace("-", ""));
                sArray.put(object);
            }
            sContent = sArray.toString();
        } catch (Exception e) {
            sContent = "";
        }
        return sContent;
    }
}
