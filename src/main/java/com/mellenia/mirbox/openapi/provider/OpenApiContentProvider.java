/*
 * Lets other apps read two SQLite tables and add rows to one of them through a content provider.
 * The static URI matcher maps the app_info path to code 0 and the req_info path to code 1. query
 * selects the table by that code, and insert writes only for code 1. Each call gets a helper from
 * the OpenApiDBManager singleton and opens the database then. getType returns null, and delete and
 * update change nothing and return 0.
 */
package com.mellenia.mirbox.openapi.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.openapi.db.OpenApiDBManager;

public class OpenApiContentProvider extends ContentProvider {
    /**
     * Only the codes 0 and 1 are registered below. Any other URI gives NO_MATCH (-1), which query
     * rejects and insert ignores.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final String AUTHORITY = "com.mirovik.sdaccountkey.openapi.provider";
    private static final String PATH_APP_INFO = "app_info";
    private static final String PATH_REQ_INFO = "req_info";

    static {
        uriMatcher.addURI(AUTHORITY, PATH_APP_INFO, 0);
        uriMatcher.addURI(AUTHORITY, PATH_REQ_INFO, 1);
    }


    @Override
    public boolean onCreate() {
        // Nothing is opened here. The database is opened on the first query or insert.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case 0://app信息表
                // The helper is left open here, unlike in insert, so the caller reads the returned
                // cursor from an open database.
                cursor = OpenApiDBManager.getInstance().createHelper(getContext()).getReadableDatabase().
                        query("sdo_daoyu_app_info", projection, selection, selectionArgs, null, null,
                                sortOrder, null);
                break;
            case 1://请求信息表
                cursor = OpenApiDBManager.getInstance().createHelper(getContext()).getReadableDatabase().
                        query("open_api_req_info", projection, selection, selectionArgs, null, null,
                                sortOrder, null);
                break;
            default:
                // An unknown URI is an error for reads, while insert silently ignores it.
                throw new IllegalArgumentException("UnSupport Uri : " + uri);
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Only req_info (code 1) accepts inserts. app_info and unmatched URIs fall through, and
        // nothing is written.
        switch (uriMatcher.match(uri)) {
            case 1:
                SQLiteOpenHelper helper = OpenApiDBManager.getInstance().createHelper(getContext());
                SQLiteDatabase database = helper.getWritableDatabase();
                database.insert("open_api_req_info", null, values);
                // The helper is closed right after the single insert, so no database handle stays
                // open from this call.
                helper.close();
                break;
        }
        // The row id from SQLiteDatabase.insert is discarded, so callers get null whether the
        // insert succeeded or failed.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
