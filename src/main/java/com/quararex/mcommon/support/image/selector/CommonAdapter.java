package com.quararex.mcommon.support.image.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one row layout: rows are held by {@link ViewHolder}s and a subclass only fills a row
 * from its item in {@link #convert(ViewHolder, Object)}.
 *
 * @param <T> item type
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    public final Context context;
    public final List<T> items;
    public final int layoutId;

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /** Fills the row held by {@code helper} from {@code item}. */
    public abstract void convert(ViewHolder helper, T item);

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
