/*
 * Keeps GLog's files on disk and their names in SharedPreferences. Three subdirectories of an
 * app-private __glog directory hold the error, record and ANR files, and each is created on its
 * first lookup. appendLine appends records to a file. For each type, a comma-separated list of
 * names is stored under its own key. listExistingFiles reads that list and keeps only the names
 * whose files exist in the matching directory, and deleteReportedFile drops a name from the list
 * before deleting its file.
 */
package com.tellanix.glog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tellanix.glog.util.SPUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.GLogImpl;

public class FileHelper {
    static {
        new ArrayList<>(11);
    }

    /**
     * Built on context.getFilesDir(), so the files live in app-private storage; the error, record
     * and ANR getters nest under this directory and create it as well.
     */
    public static File getGlogDir(Context context) {
        File dir = new File(context.getFilesDir(), "__glog");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getErrorDir(Context context) {
        File dir = new File(getGlogDir(context), "error");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getRecordDir(Context context) {
        File dir = new File(getGlogDir(context), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getAnrDir(Context context) {
        File dir = new File(getGlogDir(context), "anr");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the file in append mode and writes a comma before each line, so a file holds lines
     * like ,{...}; UploadManager.readFileContent strips the first comma and joins the lines into a
     * JSON array.
     */
    public static void appendLine(String line, File file) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.write(',');
            writer.write(line);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Type codes are GLogImpl.TYPE_ERROR, TYPE_ANR and TYPE_RECORD. Any other type falls back to
     * the error list key. Names are stored comma-separated, and empty entries are dropped.
     */
    public static List<String> loadFileNames(Context context, int type) {
        SharedPreferences sharedPreferences = SPUtils.getPreferences(context);
        String fileNamesStr = sharedPreferences.getString("CAN_REPORT_ERROR_FILES", "");
        switch (type) {
            case GLogImpl.TYPE_ERROR: {
                fileNamesStr = sharedPreferences.getString("CAN_REPORT_ERROR_FILES", "");
                break;
            }
            case GLogImpl.TYPE_ANR: {
                fileNamesStr = sharedPreferences.getString("CAN_REPORT_ANR_FILES", "");
                break;
            }
            case GLogImpl.TYPE_RECORD: {
                fileNamesStr = sharedPreferences.getString("CAN_REPORT_FILES", "");
                break;
            }
        }
        List<String> fileNames = new ArrayList<>();
        // Example: a stored value of a.log,,b.log gives [a.log, b.log], and an empty or missing
        // value gives an empty list.
        if (!TextUtils.isEmpty(fileNamesStr)) {
            String[] fileNameArray = fileNamesStr.split(",");
            for (String fileName : fileNameArray) {
                if (!TextUtils.isEmpty(fileName)) {
                    fileNames.add(fileName);
                }
            }
        }
        return fileNames;
    }


    /**
     * Stored names whose files are gone are left out of the result, but they stay in
     * SharedPreferences until removeFileName rewrites the list.
     */
    public static List<String> listExistingFiles(Context context, int type) {
        List<String> cachedFileNames = loadFileNames(context, type);
        return filterExistingFiles(type, cachedFileNames, context);
    }

    /**
     * Any type other than TYPE_ERROR, TYPE_ANR or TYPE_RECORD resolves against the record
     * directory.
     */
    public static List<String> filterExistingFiles(int type, List<String> cachedFileNames, Context context) {
        List<String> existFiles = new ArrayList<>();
        for (String fileName : cachedFileNames) {
            File file = new File(getRecordDir(context), fileName);
            switch (type) {
                case GLogImpl.TYPE_ERROR: {
                    file = new File(getErrorDir(context), fileName);
                    break;
                }
                case GLogImpl.TYPE_ANR: {
                    file = new File(getAnrDir(context), fileName);
                    break;
                }
                case GLogImpl.TYPE_RECORD: {
                    file = new File(getRecordDir(context), fileName);
                    break;
                }
            }
            // Returns names, not paths; callers resolve them against the directory of the same
            // type again.
            if (file.exists()) {
                existFiles.add(fileName);
            }
        }
        return existFiles;
    }

    public static void deleteFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void deleteReportedFile(Context context, int type, String fileName) {
        removeFileName(context, type, fileName);
        File dir = null;
        // Picks the directory that matches the type; unlike filterExistingFiles, there is no
        // default to the record directory.
        switch (type) {
            case GLogImpl.TYPE_ERROR: {
                dir = FileHelper.getErrorDir(context);
                break;
            }
            case GLogImpl.TYPE_ANR: {
                dir = FileHelper.getAnrDir(context);
                break;
            }
            case GLogImpl.TYPE_RECORD: {
                dir = FileHelper.getRecordDir(context);
                break;
            }
        }
        deleteFile(dir, fileName);


    }

    public static void removeFileName(Context context, int type, String fileName) {
        // The list is rebuilt from listExistingFiles, so this write also drops every stored name
        // whose file no longer exists, not just fileName.
        List<String> cachedFileNames = listExistingFiles(context, type);
        // List.remove(Object) removes only the first match, so a duplicated name keeps its later
        // copies.
        cachedFileNames.remove(fileName);
        SharedPreferences.Editor editor = SPUtils.getPreferences(context).edit();
        StringBuilder join = new StringBuilder("");
        String delimiter = "";
        // Joins with commas and no trailing separator, so [a, b] becomes a,b, the format that
        // loadFileNames splits.
        for (String fn : cachedFileNames) {
            join.append(delimiter).append(fn);
            delimiter = ",";
        }
        // An unknown type writes nothing, so apply commits an empty edit.
        switch (type) {
            case GLogImpl.TYPE_ERROR: {
                editor.putString("CAN_REPORT_ERROR_FILES", join.toString());
                break;
            }
            case GLogImpl.TYPE_ANR: {
                editor.putString("CAN_REPORT_ANR_FILES", join.toString());
                break;
            }
            case GLogImpl.TYPE_RECORD: {
                editor.putString("CAN_REPORT_FILES", join.toString());
                break;
            }
        }
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // list when it returns.
        editor.apply();
    }


}
