/*
 * Common entry point that ZZSRequestExecutor calls to start any request.
 */
package com.mellenia.mirbox.mir.mirnetwork;

public interface OkHttpRequestBase {
   void execute();
}
