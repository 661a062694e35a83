/*
 * Parcelable snapshot of one download's state: status code, file name and path, progress, percent,
 * byte counts and a message. The four-argument constructor fills only the first four fields and
 * leaves the rest at 0 or null, and setters fill them later. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.quararex.mcommon.notification.download;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadStatus implements Parcelable {

  public int    status;
  public String fileName;
  public String filePath;
  public int     progress;
  /**
   * percent is kept separately from progress; nothing here derives one from the other.
   */
  public double  percent;
  public long    downloadedBytes;
  public long    totalBytes;
  public String  message;
  
  /**
   * Android uses CREATOR to rebuild instances from a Parcel through the Parcel constructor.
   */
  public static final Parcelable.Creator<DownloadStatus> CREATOR = new Parcelable.Creator<DownloadStatus>() {
      
      @Override
      public DownloadStatus createFromParcel(Parcel source) {
          return new DownloadStatus(source);
      }

      @Override
      public DownloadStatus[] newArray(int size) {
          return new DownloadStatus[size];
      }
      
  };

  public DownloadStatus(int status, String fileName, String filePath, int progress) {
    this.status   = status;
    this.fileName = fileName;
    this.filePath = filePath;
    this.progress = progress;
  }

  public int getStatus() {
    return status;
  }

  public void setPercent(double percent) {
    this.percent = percent;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
  }

  public void setDownloadedBytes(long downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
  }

  public String getFilePath() {
    return filePath;
  }
  
  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
   * every later value.
   */
  public DownloadStatus(Parcel source) {
      this.status    = source.readInt();
      this.fileName  = source.readString();
      this.filePath  = source.readString();
      this.progress  = source.readInt();
      this.percent   = source.readDouble();
      this.downloadedBytes   = source.readLong();
      this.totalBytes   = source.readLong();
      this.message   = source.readString();
  }

  /**
   * Returning 0 declares that the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
      // 当前对象实现了Parcelable接口
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.status);
      dest.writeString(this.fileName);
      dest.writeString(this.filePath);
      dest.writeInt(this.progress);
      dest.writeDouble(this.percent);
      dest.writeLong(this.downloadedBytes);
      dest.writeLong(this.totalBytes);
      dest.writeString(this.message);
  }

}
