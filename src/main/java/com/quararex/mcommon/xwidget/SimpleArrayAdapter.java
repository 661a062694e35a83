package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quararex.mcommon.compt.ArrayAdapterCompat;

import java.util.List;

/**
 * A list adapter whose rows are views that bind themselves ({@link Bindable}): a subclass only says how to
 * make a row view.
 *
 * @param <T> item type
 * @param <V> row view type
 */
public abstract class SimpleArrayAdapter<T, V extends View & Bindable<T>> extends ArrayAdapterCompat<T> {

    public SimpleArrayAdapter(Context context) {
        super(context);
    }

    /** Makes a new row view. */
    public abstract V createItemView(Context context);

    /** Replaces the items with these. */
    public void setItems(List<T> items) {
        setNotifyOnChange(false);
        clear();
        if (items != null) {
            addAll(items);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        V view = convertView != null ? (V) convertView : createItemView(getContext());
        view.bind(getItem(position));
        return view;
    }
}
