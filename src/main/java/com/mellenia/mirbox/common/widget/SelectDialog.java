/*
 * Shows a list of items in a bottom-anchored OptionDialog and reports which one the user picked or
 * that they cancelled. show builds the dialog from R.layout.dialog_select and registers initView
 * as the callback that fills the inflated layout, so the title, cancel button and list are wired
 * there. Each row is an ItemView showing the item's toString. Both the cancel button and an item
 * tap dismiss the dialog before calling the matching listener.
 */
package com.mellenia.mirbox.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.common.widget.dialog.OptionDialog;
import com.quararex.mcommon.compt.ArrayAdapterCompat;
import com.quararex.mcommon.xwidget.Bindable;
import com.quararex.mcommon.xwidget.SimpleArrayAdapter;

import java.util.List;

public class SelectDialog<T> {
    public OptionDialog dialog;
    public String title;
    public List<T> items;
    public OnItemClickListener<T> itemClickListener;
    public OnClickListener cancelListener;

    public SelectDialog(String title, List<T> items, OnItemClickListener<T> itemClickListener, OnClickListener cancelListener) {
        // A null or empty list fails construction here rather than producing a dialog with no
        // rows.
        if(items==null||items.size()<1){
            throw new IllegalArgumentException("List can not be null.");
        }
        this.title = title;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
    }

    public void show(FragmentActivity activity) {
        OptionDialog.Builder builder=OptionDialog.newBuilder(activity, R.layout.dialog_select);
        // The title is also set in initView, where an empty one hides the whole title bar.
        builder.setText(R.id.mc_title,title);
        builder.setStyle(BaseDialogFragment.DialogStyle.MATCH_BOTTOM);
        builder.setInitialListener(group -> initView(group));
        builder.setCancelListener(di -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        // The built dialog is kept so dismiss can reach it; before this runs dismiss does nothing.
        dialog = builder.build();
    }

    public final void dismiss(){
        // Only a visible dialog is dismissed, so calling this twice or before show has no effect.
        if(dialog!=null && dialog.isVisible()){
            dialog.dismiss();
        }
    }

    public void initView(ViewGroup group) {
        if (TextUtils.isEmpty(title)) {
            group.findViewById(R.id.mc_title_layout).setVisibility(View.GONE);
        } else {
            ((TextView) group.findViewById(R.id.mc_title)).setText(title);
        }
        // Cancel dismisses first, then calls onCancel if a listener was given.
        group.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        ArrayAdapterCompat adapter = new SimpleArrayAdapter<T, ItemView>(group.getContext()) {
            @Override
            public ItemView createItemView(Context context) {
                return new ItemView(context);
            }
        };
        adapter.addAll(items);
        ListView listView = (ListView) group.findViewById(R.id.mc_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemClickListener != null) {
                    // The ListView position indexes straight into items, whose elements are the
                    // ones added to the adapter in the same order.
                    itemClickListener.onItemClick(position,items.get(position));
                }
            }
        });
    }

    /**
     * An inner class, so it can implement Bindable with the enclosing dialog's T; it inflates
     * select_item_textview into itself.
     */
    public class ItemView extends FrameLayout implements Bindable<T> {
        public TextView titleView;

        public ItemView(Context context) {
            super(context);
            FrameLayout.inflate(context, R.layout.select_item_textview, this);
            titleView = (TextView) findViewById(R.id.item_text);
        }

        @Override
        public void bind(T data) {
            titleView.setText(data.toString());
        }
    }

    public interface OnItemClickListener<T> {
        /**
         * click list item
         * @param pos position
         * @param param data of position,maybe is null!
         */
        void onItemClick(int pos,T param);
    }

    public interface OnClickListener{
        /**
         * click cancel
         */
        void onCancel();
    }
}
