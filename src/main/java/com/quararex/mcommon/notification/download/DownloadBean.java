package com.quararex.mcommon.notification.download;

import java.io.File;

public class DownloadBean {
    public String url;//下载链接
    public String name;
    public String savePath;//保存路径
    public double downloadSpeed;//下载速度
    public long loadedSize;//现在下载大小
    public long size;//总下载大小
    public boolean enable;

    /**
     * Starts enabled with no progress; sizes stay zero until a download reports them.
     */
    public DownloadBean(String name, String url, String savePath) {
        this.name = name;
        this.url = url;
        this.savePath = savePath;
        this.loadedSize = 0;
        this.size = 0;
        this.enable = true;
    }

    /**
     * Only acts when nothing exists at savePath, clearing progress and re-enabling so the download
     * restarts from zero. An existing file leaves all fields unchanged.
     */
    public void resetIfMissing() {
        File file = new File(savePath);
        if (!file.exists()) {
            this.enable = true;
            this.loadedSize = 0;
            this.size = 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("name=" + this.name);
        sb.append(", url=" + this.url);
        sb.append(",size=" + this.size);
        sb.append(",loadedSize=" + this.loadedSize);
        sb.append(",enable=" + this.enable);
        sb.append(",savePath=" + this.savePath);
        sb.append(", downloadSpeed");
        return sb.toString();
    }
}
