/*
 * Caches the child views of one inflated list row so repeated lookups skip findViewById. get
 * inflates a new row and stores the holder in its tag when convertView is null, or else takes the
 * holder back from that tag and updates its position. findView fills the cache on first lookup;
 * setText and setImageResource build on it and return the holder for chaining.
 */
package com.quararex.mcommon.support.image.selector;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    //SparseArray是android里一个效率更高的HashMap的实现
    public final SparseArray<View> views;
    public View convertView;
    public int position;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        // attachToRoot false uses the parent's layout params without adding the row to it.
        View convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
        this.convertView = convertView;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // convertView must have been inflated by this class, since its tag is cast to
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }


    public int getPosition() {
        return position;
    }


    public View getConvertView() {
        return convertView;
    }


    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (null == view) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }


    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }


}
