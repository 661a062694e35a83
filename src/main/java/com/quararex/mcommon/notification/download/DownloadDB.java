/*
 * Keeps one SQLite row per download source URL, recording task name, local file path, sizes and
 * access times. Callers get a record from getOrCreateInfo, which reads the row for a URL or
 * inserts one holding only the URL and task name. They then change the returned DownloadInfo and
 * pass it to updateInfo, which writes it back under the same URL and stamps the access time.
 * getAllInfos lists every row, and the delete methods remove one row or all of them.
 */
package com.quararex.mcommon.notification.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.TimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * data base for download info
 *
 */

public class DownloadDB extends SQLiteOpenHelper {

    public static final String TAG = DownloadDB.class.getSimpleName();
    /**
     * Name, factory and version go straight to SQLiteOpenHelper, which calls onCreate only when
     * the named database does not yet exist.
     */
    public DownloadDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        L.debug(TAG, "DownloadDB onCreate called");
        // sourceUrl is the primary key, so a second insert for the same URL fails; every other
        // column stays NULL until updateInfo writes it, and dates are stored as text.
        db.execSQL("CREATE TABLE [download](\n" +
                "    [taskName] VARCHAR, \n" +
                "    [filePath] VARCHAR, \n" +
                "    [modifyTime] DATETIME, \n" +
                "    [latestAccessTime] DATETIME, \n" +
                "    [fileSize] NUMERIC, \n" +
                "    [downloadSize] NUMERIC, \n" +
                "    [sourceUrl] VARCHAR PRIMARY KEY);");
    }

    /**
     * A version change runs no statements, so the table made by onCreate is kept as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * If the insert fails, the returned info has every field null or 0 and only the log shows the
     * failure.
     */
    public DownloadInfo getOrCreateInfo(String sourceUrl, String taskName) {
        DownloadInfo info = new DownloadInfo();
        Cursor cursor =
                getReadableDatabase().query("download", null, "sourceUrl=?",
                        new String[]{sourceUrl}, null, null, null);
        // No row for this URL yet: insert one holding only the task name and URL.
        if (cursor == null || cursor.getCount() < 1) {
            ContentValues  values = new ContentValues();
            values.put("taskName", taskName);
            values.put("sourceUrl", sourceUrl);
            long rowId =  getReadableDatabase().insert("download", null, values);
            if (rowId != -1) {
                info.setTaskName(taskName);
                info.setSourceUrl(sourceUrl);
            } else {
                L.e(TAG, "insert download info failed for url " + sourceUrl
                        + " taskName " + taskName);
            }
        } else {
            // sourceUrl is the key, so at most one row matches.
            if (cursor.moveToNext()) {
                info.setTaskName(getString(cursor, "taskName"));
                info.setFilePath(getString(cursor, "filePath"));
                info.setModifyTime(getDate(cursor, "modifyTime"));
                info.setLatestAccessTime(getDate(cursor, "latestAccessTime"));
                info.setFileSize(getLong(cursor, "fileSize"));
                info.setDownloadSize(getLong(cursor, "downloadSize"));
                info.setSourceUrl(getString(cursor, "sourceUrl"));
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return info;
    }


    /**
     * Overwrites the row whose sourceUrl matches, always setting latestAccessTime to now;
     * modifyTime is not written, so its stored value stays. If no row has that URL, nothing is
     * inserted and only an error is logged, so the row must first come from getOrCreateInfo.
     */
    public void updateInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("taskName", info.getTaskName());
        values.put("filePath", info.getFilePath());
        values.put("latestAccessTime", formatDate(new Date()));
        values.put("fileSize", info.getFileSize());
        values.put("downloadSize", info.getDownloadSize());
        values.put("sourceUrl", info.getSourceUrl());

        // Appending "" turns a null URL into the text "null".
        int result = getWritableDatabase().update("download", values, "sourceUrl=?", new String[] {
            info.getSourceUrl() + ""
        });
        if (result < 1) {
            L.e(TAG, "update download info failed for url " + info.getSourceUrl());
        }
    }

    public void deleteByUrl(String url) {
        getWritableDatabase().delete("download", "sourceUrl=?", new String[] {url});
    }

    public void deleteAll() {
        getWritableDatabase().delete("download", null, null);
    }

    /**
     * Ascending latestAccessTime puts the least recently accessed first; SQLite sorts NULL before
     * any value, so rows never passed to updateInfo lead the list. An empty table gives an empty
     * list.
     */
    public List<DownloadInfo> getAllInfos() {
        ArrayList<DownloadInfo> infoList = new ArrayList<DownloadInfo>();
        Cursor cursor =
                getReadableDatabase().rawQuery("SELECT * FROM download ORDER BY latestAccessTime", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                info.setTaskName(getString(cursor, "taskName"));
                info.setFilePath(getString(cursor, "filePath"));
                info.setModifyTime(getDate(cursor, "modifyTime"));
                info.setLatestAccessTime(getDate(cursor, "latestAccessTime"));
                info.setFileSize(getLong(cursor, "fileSize"));
                info.setDownloadSize(getLong(cursor, "downloadSize"));
                info.setSourceUrl(getString(cursor, "sourceUrl"));
                infoList.add(info);
            }
            cursor.close();
        }
        return infoList;
    }

    /**
     * A null or empty stored value gives null without calling TimeHelper.parseDate.
     */
    public final Date getDate(Cursor cursor, String columnName) {
        String date = cursor.getString(cursor.getColumnIndex(columnName));
        if (!StringUtil.isEmpty(date)) {
            return TimeHelper.parseDate(date);
        }
        return null;
    }

    public final long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }

    /**
     * getColumnIndex returns -1 for an unknown name, so column names must match the onCreate
     * schema.
     */
    public final String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public final String formatDate(Date date) {
        return TimeHelper.formatDate(date);
    }

    /**
     * Holds one row; the two dates have setters but no getters, so readers use the public fields.
     */
    public static class DownloadInfo {
        public String taskName;
        public String filePath;
        public Date modifyTime;
        public Date latestAccessTime;
        public long fileSize;
        public long downloadSize;
        public String sourceUrl;

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * True when no local file has been recorded, as for a freshly created row.
         */
        public boolean isFilePathEmpty() {
            return StringUtil.isEmpty(filePath);
        }

        public void setModifyTime(Date modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setLatestAccessTime(Date latestAccessTime) {
            this.latestAccessTime = latestAccessTime;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public long getDownloadSize() {
            return downloadSize;
        }

        public void setDownloadSize(long downloadSize) {
            this.downloadSize = downloadSize;
        }
    }
}
