/*
 * Singleton that starts, pauses and deletes downloads through the download library. It routes the
 * library's callbacks both to the shared notification helper and to a listener registered per
 * task. Every task id comes from the url plus the resolved save path, so the same url and file
 * name map to the same task, notification and listener. File names are resolved under the
 * library's default save directory and rejected if they would leave it.
 */
package com.mirovik.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class DownloadManager {

    public static DownloadManager instance;
    public FileDownloadNotificationHelper notificationHelper;
    /**
     * Keyed by task id with one listener per id; a later registration replaces the earlier one,
     * and nothing here removes entries.
     */
    public HashMap<Integer, DownloadListener> listeners = new HashMap<>();

    public DownloadManager() {
        initHelper();
    }

    /**
     * Creates the single manager lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public final void initHelper() {
        if (notificationHelper == null) {
            notificationHelper = new FileDownloadNotificationHelper();
        }
    }

    /**
     * A blank or null file name makes the path the save directory itself and tells the library to
     * treat that path as a directory.
     */
    public final int generateId(String url, String fileName) {
        return FileDownloadUtils.generateId(url, getFilePath(fileName),
                fileName == null || fileName.trim().length() <= 0);
    }

    //pauseTask
    public void pauseDownload(String url, String fileName) {
        // The id is rebuilt from url and file name, so both must equal the values used to start
        // the task.
        pauseTask(generateId(url, fileName), getFilePath(fileName));
    }

    public final void pauseTask(int id, String path) {
        String message = "pauseTask  id:" + id + " path:" + path;

        FileDownloader.getImpl().pause(id);
    }

    //startTask
    public int startTask(String url, String fileName) {
        int taskId = generateId(url, fileName);
        // A task already reporting progress is not restarted; the toast is shown and its id is
        // returned. Any other status, including paused or error, creates and starts a task again
        // under the same id.
        if (getTaskStatus(taskId, fileName) == FileDownloadStatus.progress) {
            Download.showToast("正在下载");
            return taskId;
        } else {
            Download.showToast("开始下载");
        }
        String filePath = getFilePath(fileName);
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url)
                .setPath(filePath, (fileName == null || fileName.trim().length() <= 0))
                .setListener(new FileDownloadNotificationListener(notificationHelper) {
                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A pause is reported as onStateUpdated(false), not as onPaused; onPaused
                        // is sent only from deleteTask.
                        super.paused(task, soFarBytes, totalBytes);
                        if (findListener(task.getId()) != null){
                            findListener(task.getId()).onStateUpdated(false);
                        }
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        super.completed(task);
                        if (findListener(task.getId()) != null){
                            findListener(task.getId()).onCompleted(task.getId(),task.getTargetFilePath());
                        }
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        if (findListener(task.getId()) != null){
                            findListener(task.getId()).onProgress(task.getId(),soFarBytes,totalBytes);
                        }
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        if (findListener(task.getId()) != null){
                            findListener(task.getId()).onError();
                        }
                    }

                    @Override
                    public void started(BaseDownloadTask task) {
                        super.started(task);
                        if (findListener(task.getId()) != null){
                            findListener(task.getId()).onStateUpdated(true);
                        }
                    }
                });
        int start = baseDownloadTask.start();
        // Runs on every start; Android keeps an existing channel with the same id rather than
        // adding a duplicate.
        Utils.createChannel(Download.channelId, Download.channelName, Download.getContext());
        return start;
    }

    /**
     * Example: with a root of /sdcard/dl, the name a.apk yields /sdcard/dl/a.apk, and a blank name
     * returns the root itself. checkInsideDir can throw IllegalArgumentException, so every method
     * that derives an id can throw too.
     */
    public final String getFilePath(String filename) {
        String dir = FileDownloadUtils.getDefaultSaveRootPath();
        if (filename != null && filename.trim().length() > 0) {
            String filePath = dir + File.separator + filename;
            checkInsideDir(dir, filePath);
            return filePath;
        }
        return dir;
    }

    /**
     * Compares canonical paths so that .. segments and symlinks are resolved before the check.
     */
    private static void checkInsideDir(String dir, String filePath) {
        String base;
        String target;
        try {
            base = new File(dir).getCanonicalPath();
            target = new File(filePath).getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + filePath, e);
        }
        // The trailing separator stops a sibling such as /data/dl2/x from passing as inside
        // /data/dl.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.startsWith(prefix)) {
            throw new IllegalArgumentException("File name must stay inside the download directory");
        }
    }


    //deleteTask
    public void deleteDownload(String url, String fileName) {
        deleteTask(generateId(url, fileName), getFilePath(fileName));
    }

    /**
     * Pauses first, then clears the library's stored data for the task, drops the notification and
     * reports onPaused to the listener. The listener stays registered.
     */
    public final void deleteTask(int id, String path) {
        String message = "deleteTask id:" + id + " path:" + path;
        pauseTask(id, path);
        FileDownloader.getImpl().clear(id, path);
        notificationHelper.cancelNotification(id);
        if (findListener(id) != null){
            findListener(id).onPaused(id);
        }
    }

    public void registerListener(String url, String fileName, DownloadListener downloadListener){
        putListener(generateId(url,fileName),downloadListener);
    }

    /**
     * A null listener is ignored, so it cannot overwrite an existing one.
     */
    public final void putListener(int id,DownloadListener downloadListener){
        if (downloadListener == null) return;
        listeners.put(id,downloadListener);
    }

    public final DownloadListener findListener(int id){
        // Returns null for ids with no listener; callers check for that before use.
        if (!listeners.containsKey(id)) return null;
        return listeners.get(id);
    }

    //getStatus  return FileDownloadStatus
    /**
     * The status will be one of the following errorCodes:
     * {@link FileDownloadStatus#INVALID_STATUS}, {@link FileDownloadStatus#pending}, {@link
     * FileDownloadStatus#started}, {@link FileDownloadStatus#connected},
     * {@link FileDownloadStatus#progress}, {@link FileDownloadStatus#blockComplete}, {@link
     * FileDownloadStatus#completed}, {@link FileDownloadStatus#paused}, {@link
     * FileDownloadStatus#error}, {@link FileDownloadStatus#warn}
     */
    public final int getTaskStatus(int id, String path) {
        String message = "getTaskStatus id:" + id + " path:" + path;
        return FileDownloader.getImpl().getStatus(id, path);
    }
}
