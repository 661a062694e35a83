/*
 * Groups three nested classes, table, field and eventType, none of which has members.
 */
package com.tellanix.glog;

public final class Key {
    public static final class table {
    }

    public static final class field {
    }

    public static final class eventType {
    }


}
