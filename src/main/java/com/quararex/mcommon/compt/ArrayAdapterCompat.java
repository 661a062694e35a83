package com.quararex.mcommon.compt;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayAdapter whose {@link #addAll(Collection)} adds the items one by one and tells the list once,
 * the same on every Android version.
 */
public abstract class ArrayAdapterCompat<T> extends ArrayAdapter<T> {

    public ArrayAdapterCompat(Context context) {
        super(context, 0, new ArrayList<T>());
    }

    @Override
    public void addAll(Collection<? extends T> items) {
        if (items == null) {
            return;
        }
        setNotifyOnChange(false);
        for (T item : items) {
            add(item);
        }
        notifyDataSetChanged();
    }
}
