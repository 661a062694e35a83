/*
 * Pairs a string key with a value; toString quotes both, so key n with value 5 gives "n":"5".
 */
package com.tellanix.glog;

public class Kv<T> {

    public String key;
    public T value;

    public Kv(String k, T v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public String toString() {
        return "\"" + key + "\":\"" + value + "\"";
    }
}
