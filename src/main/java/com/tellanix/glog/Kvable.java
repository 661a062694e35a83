/*
 * Declares one method that turns an object into a list of raw Kv pairs.
 */
package com.tellanix.glog;

import java.util.List;

public interface Kvable {
    List<Kv> toKvList();
}
