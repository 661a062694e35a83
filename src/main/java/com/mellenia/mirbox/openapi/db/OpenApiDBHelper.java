/*
 * Stores the app's own package and version, plus request records, in a local SQLite database
 * through SQLiteOpenHelper. onCreate builds the sdo_daoyu_app_info and open_api_req_info tables,
 * and onUpgrade adds the request table to databases older than version 2. saveAppInfo is the
 * upsert entry point: it looks the package up with queryAppInfo, then calls updateAppInfo or
 * insertAppInfo. updateHandled changes the handled flag of one request row. The data methods are
 * synchronized on the helper instance, so calls on one instance run one at a time.
 */
package com.mellenia.mirbox.openapi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class OpenApiDBHelper extends SQLiteOpenHelper {
    public static final String TAG = OpenApiDBHelper.class.getSimpleName();

    public OpenApiDBHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * daoyu_package_name is the primary key, so inserting a package that already has a row makes
     * SQLiteDatabase.insert fail and this method returns false. saveAppInfo checks for an existing
     * row first for that reason.
     */
    public synchronized boolean insertAppInfo(
            String packageName,
            int versionCode,
            String versionName
            ) {
        ContentValues values = new ContentValues();
        values.put("daoyu_package_name", packageName);
        values.put("daoyu_version_code", versionCode);
        values.put("daoyu_version_name", versionName);
        SQLiteDatabase db = getWritableDatabase();
        long id = db.insert("sdo_daoyu_app_info", null, values);
        return id != -1; //-1说明出错了！
    }

    /**
     * Returns true when a row was inserted or at least one row was updated. Because this method is
     * synchronized on the helper, the lookup and the following write cannot interleave with
     * another synchronized call on the same instance.
     */
    public synchronized boolean saveAppInfo(
            String packageName,
            int versionCode,
            String versionName
    ) {
        // TextUtils.isEmpty also covers null, so a null or "" package name returns false before
        // the database is opened.
        if (packageName == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        AppInfo existAppInfo = queryAppInfo(packageName);
        if (existAppInfo != null) {
            return updateAppInfo(packageName, versionCode, versionName);
        } else {
            return insertAppInfo(packageName, versionCode, versionName);
        }
    }

    /**
     * Rewrites all three columns for the row whose key equals packageName; the key column is set
     * to the same value it already has. Returns false when no row matches, so it cannot create a
     * row.
     */
    public synchronized boolean updateAppInfo(
            String packageName,
            int versionCode,
            String versionName
    ) {
        ContentValues values = new ContentValues();
        values.put("daoyu_package_name", packageName);
        values.put("daoyu_version_code", versionCode);
        values.put("daoyu_version_name", versionName);
        final String packageNameSelection = "daoyu_package_name=?";
        SQLiteDatabase db = getWritableDatabase();
        int rowCount = db.update("sdo_daoyu_app_info", values, packageNameSelection, new String[]{packageName});
        return rowCount >= 1; //表示影响了几行
    }

    /**
     * Sets open_api_req_handled on the request row whose open_api_req_id equals reqId. Returns
     * false when no row has that id, because update inserts nothing.
     */
    public synchronized boolean updateHandled(
            String reqId,
            int handled
    ) {
        ContentValues values = new ContentValues();
        values.put("open_api_req_handled", handled);
        final String where = "open_api_req_id=?";
        SQLiteDatabase db = getWritableDatabase();
        int rowCount = db.update("open_api_req_info", values, where, new String[]{reqId});
        return rowCount >= 1; //表示影响了几行
    }

    /**
     * Runs only when the database file does not exist yet, and it creates both tables.
     * open_api_req_handled defaults to 0, so a row inserted without that column counts as not
     * handled.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //create sdo_daoyu_app_info
        String sql = String.format(
                "CREATE TABLE %s (%s VARCHAR(500) PRIMARY KEY, %s INTEGER , %s VARCHAR(500));",
                "sdo_daoyu_app_info",
                "daoyu_package_name",
                "daoyu_version_code",
                "daoyu_version_name"
                );
        db.execSQL(sql);

        //create open_api_req_info
        String sqlReq = String.format(
                "CREATE TABLE %s ( %s VARCHAR(100) PRIMARY KEY , %s VARCHAR(100) , %s VARCHAR(100) , %s VARCHAR(100) , %s INTEGER DEFAULT 0)",
                "open_api_req_info",
                "open_api_req_id",
                "open_api_req_timestamp",
                "open_api_req_client_id",
                "open_api_req_app_id",
                "open_api_req_handled"
        );
        // This statement must stay identical to the one in onUpgrade, so that new and upgraded
        // databases end up with the same request table.
        db.execSQL(sqlReq);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database opened at version 1 gets only the request table added here; the app info
        // table is left untouched. Going from 1 to 2 runs this branch once, and later upgrades
        // skip it.
        if (oldVersion < 2) {
            //create open_api_req_info
            String sqlReq = String.format(
                    "CREATE TABLE %s ( %s VARCHAR(100) PRIMARY KEY , %s VARCHAR(100) , %s VARCHAR(100) , %s VARCHAR(100) , %s INTEGER DEFAULT 0)",
                    "open_api_req_info",
                    "open_api_req_id",
                    "open_api_req_timestamp",
                    "open_api_req_client_id",
                    "open_api_req_app_id",
                    "open_api_req_handled"
            );
            db.execSQL(sqlReq);
        }
    }

    /**
     * The column must be in the cursor's projection. If it is absent, getColumnIndex gives -1 and
     * the read throws.
     */
    public final String getStringColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.getString(index);
    }

    public final int getIntColumn(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.getInt(index);
    }

    /**
     * Passing null as columns selects every column. The primary key allows at most one matching
     * row, and the method returns null when nothing matches.
     */
    public synchronized AppInfo queryAppInfo(String packageName) {
        final String[] columns = null;
        final String selection = "daoyu_package_name=?";
        final String[] selectionArgs = {packageName};
        final String groupBy = null;
        final String having = null;
        final String orderBy = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("sdo_daoyu_app_info", columns, selection, selectionArgs, groupBy, having, orderBy);
        AppInfo result = null;
        if (cursor != null && cursor.getCount() > 0) {
            // A fresh cursor sits before the first row, so moveToNext lands on row 0. The break
            // then stops after that single row.
            while (!cursor.isAfterLast() && cursor.moveToNext()) {
                result = new AppInfo();
                result.packageName = getStringColumn(cursor, "daoyu_package_name");
                result.versionCode = getIntColumn(cursor, "daoyu_version_code");
                result.versionName = getStringColumn(cursor, "daoyu_version_name");
                break;
            }
        }
        // The cursor is closed on both paths, and the result has already been copied out of it.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
}
