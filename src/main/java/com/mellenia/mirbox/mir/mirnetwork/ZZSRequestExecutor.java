/*
 * Starts any request by handing it to its own execute method.
 */
package com.mellenia.mirbox.mir.mirnetwork;

public class ZZSRequestExecutor {
   public static void execute(OkHttpRequestBase request) {
      request.execute();
   }
}
