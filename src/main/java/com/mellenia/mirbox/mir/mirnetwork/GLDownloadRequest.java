/*
 * Downloads the body at url into targetFile on an OkHttp background thread, writing to a sibling
 * ".tmp" file and renaming it only when the stream ends. Results go through notifySuccess and
 * notifyFailure, which post onSuccess and onFailure to handler, so url, targetFile and handler
 * must be set before execute and subclasses override the two hooks. Every failure reports code
 * -100 except an unsuccessful HTTP status, which reports that status; success reports 0, and the
 * map argument is always null.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GLDownloadRequest implements OkHttpRequestBase {
   public String url;
   public File targetFile;
   /**
    * Must be non-null by the time a result arrives, or posting throws on the OkHttp thread.
    */
   public Handler handler;

   public static File getTargetFile(GLDownloadRequest request) {
      return request.targetFile;
   }

   public void onSuccess(int code, Map<?, ?> map) {
   }

   public void onFailure(int code, Map<?, ?> map) {
   }

   /**
    * Posting moves onFailure and onSuccess onto the handler's thread instead of the OkHttp
    * callback thread.
    */
   public void notifyFailure(final int code, final Map<?, ?> map) {
      this.handler.post(new Runnable() {
         public void run() {
            GLDownloadRequest.this.onFailure(code, map);
         }
      });
   }

   public void notifySuccess(final int code, final Map<?, ?> map) {
      this.handler.post(new Runnable() {
         public void run() {
            GLDownloadRequest.this.onSuccess(code, map);
         }
      });
   }

   @Override
   public void execute() {
      // The Connection: close header asks the server not to keep the connection open after this
      // download.
      Request request = (new Request.Builder()).url(this.url).addHeader("Connection", "close").build();
      OkHttpClient client = OkHttpClientInstance.getClient();
      client.newCall(request).enqueue(new Callback() {
         public void onFailure(Call call, IOException e) {
            e.printStackTrace();
            GLDownloadRequest.this.notifyFailure(-100, null);
         }

         public void onResponse(Call call, Response response) {
            // A missing body is reported as -100, the same code as a network error, so callers
            // cannot tell the two apart.
            if (response.body() == null) {
               GLDownloadRequest.this.notifyFailure(-100, null);
            } else if (!response.isSuccessful()) {
               // Closing before notifying releases the connection; the HTTP status, for example
               // 404, becomes the failure code.
               response.close();
               GLDownloadRequest.this.notifyFailure(response.code(), null);
            } else {
               try {
                  InputStream inputStream = response.body().byteStream();
                  Throwable primaryError = null;
                  OutputStream outputStream = null;

                  try {
                     // write to a temporary file first, then move it to the target
                     File tempFile = new File(GLDownloadRequest.getTargetFile(GLDownloadRequest.this).getAbsolutePath() + ".tmp");
                     BufferedInputStream stream = new BufferedInputStream(inputStream);
                     // createNewFile leaves an existing .tmp file in place, and FileOutputStream
                     // then truncates it, so leftover bytes from an earlier attempt do not end up
                     // in the new file.
                     tempFile.createNewFile();
                     outputStream = new FileOutputStream(tempFile);
                     // Copies up to 1024 bytes at a time; read returns -1 only at the end of the
                     // body.
                     byte[] buf = new byte[1024];
                     while(true) {
                        int len = stream.read(buf);
                        if (len == -1) {
                           // Because the target is only replaced at end of stream, an interrupted
                           // download leaves the target file untouched; the catch below deletes
                           // the partial .tmp file.
                           tempFile.renameTo(GLDownloadRequest.getTargetFile(GLDownloadRequest.this));
                           stream.close();
                           outputStream.close();
                           // The finally block still runs after this return and closes
                           // inputStream.
                           GLDownloadRequest.this.notifySuccess(0, null);
                           return;
                        }
                        outputStream.write(buf, 0, len);
                     }
                  } catch (Throwable t) {
                     primaryError = t;
                     if (outputStream != null) {
                        try {
                           outputStream.close();
                        } catch (Throwable closeError) {
                           t.addSuppressed(closeError);
                        }
                     }
                     new File(GLDownloadRequest.getTargetFile(GLDownloadRequest.this).getAbsolutePath() + ".tmp").delete();
                     throw t;
                  } finally {
                     // The input stream is closed on both paths; a close error is suppressed into
                     // the primary error only when one exists, otherwise it propagates to the
                     // outer catch.
                     if (inputStream != null) {
                        if (primaryError != null) {
                           try {
                              inputStream.close();
                           } catch (Throwable closeError) {
                              primaryError.addSuppressed(closeError);
                           }
                        } else {
                           inputStream.close();
                        }
                     }

                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  GLDownloadRequest.this.notifyFailure(-100, null);
               }

            }
         }
      });
   }
}
