/*
 * Keeps download records in a DownloadDB and converts them to and from DownloadBean objects.
 * createDownloadBean looks up or creates the record for a URL and assigns a save path in the
 * download cache directory on first use. It also refreshes the loaded size from the file on disk,
 * and saveBean writes a bean back. trimCache and clear remove files and records, and trimCache
 * skips URLs whose DownloadService thread is running or paused.
 */
package com.quararex.mcommon.notification.download;

import android.content.Context;
import android.text.TextUtils;

import com.quararex.mcommon.file.FileUtil;
import com.quararex.mcommon.security.MD5;
import com.quararex.mcommon.util.CacheUtil;
import com.quararex.mcommon.util.L;

import java.io.File;
import java.util.List;

/**
 * Download record manager.
 */
public class DownloadManager {
    public static final String TAG = "DownloadManager";
    /**
     * Limit in bytes, 1024*1024*1024 = 1073741824, read only by trimCache through getMaxCacheSize;
     * the product fits in an int before it is widened to long.
     */
    public long maxCacheSize = 1024 * 1024 * 1024; // 1GB
    /**
     * The Context this DownloadManager is using
     */
    public Context context;
    
    public DownloadDB downloadDb;
    
    public DownloadManager(Context ctx) {
        context = ctx;
        downloadDb = new DownloadDB(context, "download_manager", null, 1);
    }

    /**
     * The save path is fixed on the first call and reused afterwards, because a path is only
     * assigned while the record's path is empty.
     */
    public DownloadBean createDownloadBean(String url, String fileName, String name) {
        DownloadDB.DownloadInfo info = downloadDb.getOrCreateInfo(url, name);
        if (info.isFilePathEmpty()) {
            // find the dir to download to
            String dir = getDownloadDir(context);
            String path;
            // A non-empty fileName is appended as is, so two urls given the same fileName share
            // one path.
            if (TextUtils.isEmpty(fileName)) {
                // name the file after the hash of the url, keeping its extension
                String fileTitle = MD5.getMD5(url) + "." + FileUtil.getExtension(FileUtil.getFileName(url));
                path = dir + fileTitle;
            } else {
                path = dir + fileName;
            }
            info.setFilePath(path);
        }
        L.log("DownloadManager createDownloadBean savePath = ", info.getFilePath());
        // update download size
        info.setDownloadSize(getFileLength(info.getFilePath()));
        return toBean(info);
    }

    /**
     * The bean's enable flag is not stored, because toInfo copies only name, path, sizes and url.
     */
    public void saveBean(DownloadBean bean) {
        DownloadDB.DownloadInfo info = toInfo(bean);
        downloadDb.updateInfo(info);
    }
    
    public void close() {
        downloadDb.close();
    }

    /**
     * Deletes downloads that are not in progress until the total size is below maxCacheSize.
     */
    public void trimCache() {
        final List<DownloadDB.DownloadInfo> allTasks = downloadDb.getAllInfos();
        // delta is the number of bytes to free; a total exactly equal to the limit gives 0 and
        // still trims.
        long delta = totalSize(allTasks) - getMaxCacheSize();
        if (delta < 0)
            return;
        // Records are trimmed in list order; if every thread is running or paused, nothing is
        // deleted.
        for (DownloadDB.DownloadInfo task : allTasks) {
            // Threads are looked up by source url in the service's shared map, and a url with no
            // thread counts as idle.
            DownloadThread thread = DownloadService.threadMap.get(task.getSourceUrl());
            if (thread != null && (thread.state == Download.STATUS_PAUSED || thread.state == Download.STATUS_RUNNING)) {
                // running or paused
            } else {
                L.log(TAG, "trim cache. delete file url: " + task.getSourceUrl() + " local path: " + task.getFilePath());
                FileUtil.deleteFile(new File(task.getFilePath()));
                downloadDb.deleteByUrl(task.getSourceUrl());
                // Example: a total of 1.2 GB against the 1 GB limit gives delta 0.2 GB, so idle
                // records are deleted until their recorded sizes add up to more than 0.2 GB.
                delta -= task.getDownloadSize();
                if (delta < 0) {
                    break;
                }
            }
        }
    }

    /**
     * Sums the recorded downloaded sizes, not the file lengths on disk; an empty list gives 0.
     */
    public final long totalSize(List<DownloadDB.DownloadInfo> list) {
        long total = 0L;
        for (DownloadDB.DownloadInfo task : list) {
            total += task.getDownloadSize();
        }
        return total;

    }

    /**
     * @return 最大储存空间,默认1G
     */
    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    /**
     * Unlike trimCache, this removes the whole directory and every record without checking for
     * threads.
     */
    public void clear() {
        File downloadDir = new File(getDownloadDir(context));
        FileUtil.deleteFile(downloadDir);
        downloadDb.deleteAll();
    }

    /**
     * @return default download dir
     */
    public static String getDownloadDir(Context context) {
        // The trailing separator lets createDownloadBean build paths by plain concatenation.
        return CacheUtil.getCacheDir(context, "download").getAbsolutePath() + File.separator;
    }

    /**
     * enable is always set to true, whatever the record held.
     */
    public final DownloadBean toBean(DownloadDB.DownloadInfo info) {
        DownloadBean bean = new DownloadBean(info.getTaskName(), info.getSourceUrl(), info.getFilePath());
        bean.size = info.getFileSize();
        bean.loadedSize = info.getDownloadSize();
        bean.enable = true;
        return bean;
    }

    public final DownloadDB.DownloadInfo toInfo(DownloadBean bean) {
        DownloadDB.DownloadInfo info = new DownloadDB.DownloadInfo();
        info.setTaskName(bean.name);
        info.setFilePath(bean.savePath);
        info.setFileSize(bean.size);
        info.setDownloadSize(bean.loadedSize);
        info.setSourceUrl(bean.url);
        return info;
    }

    public final long getFileLength(String filePath) {
        long size = 0;
        File file = new File(filePath);
        if (file.exists()) {
            size = file.length();
        }
        return size;
    }
}
