/*
 * Declares an interface that has no methods.
 */
package com.tellanix.glog;

public interface CrashListener {
}
