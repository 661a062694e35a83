/*
 * A list-selection dialog: callers set items, an optional title and an itemClickListener, then
 * show it with showIn. onCreateView inflates a configurable layout and hides the title when it is
 * empty. It can also apply a window background and a tap-to-cancel handler on the root view, then
 * fills the ListView through a SimpleArrayAdapter whose rows are MenuItemView instances. Layout
 * and view ids default to library resources in the constructor and take effect only if they are
 * changed before the view is created.
 */
package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quararex.mcommon.R;

import java.util.List;

public class MenuDialog extends McDialog {

    /**
     * Both overloads are no-ops, so a subclass overrides whichever it needs. On a click, both are
     * called: the position first, then the item string.
     */
    public static abstract class OnItemClickListener {
        public void onItemSelected(String item) {
        }

        public void onItemSelected(int which) {
        }
    }

    public static class Builder {

    }

    public OnItemClickListener itemClickListener;
    public List<String> items;
    public String title;
    public int dialogLayoutId;
    public int titleId;
    public int listId;
    public int itemLayoutId;
    public int itemTextId;
    /**
     * When true, a click on the dialog's root view cancels the dialog.
     */
    public boolean cancelOnTouchOutside;
    public ColorDrawable backgroundDrawable;

    /**
     * Default resource ids that point at the library's list layout and row layout. Fields can be
     * reassigned after construction.
     */
    public MenuDialog() {
        super();
        dialogLayoutId = R.layout.mc_dialog_select_list;
        titleId = R.id.mc_title;
        listId = R.id.mc_list;
        itemLayoutId = R.layout.mc_item_textview;
        itemTextId = R.id.item_text;
        cancelOnTouchOutside = true;
        backgroundDrawable = null;
    }

    /**
     * These static accessors return the given dialog's current field values.
     */
    public static OnItemClickListener getItemClickListener(MenuDialog dialog) {
        return dialog.itemClickListener;
    }

    public static List getItems(MenuDialog dialog) {
        return dialog.items;
    }

    public static int getItemLayoutId(MenuDialog dialog) {
        return dialog.itemLayoutId;
    }

    public static int getItemTextId(MenuDialog dialog) {
        return dialog.itemTextId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(dialogLayoutId, container, false);
        ListView listView = view.findViewById(listId);
        TextView titleTextView = view.findViewById(titleId);
        // TextUtils.isEmpty treats both null and "" as empty, and in either case the title view is
        // hidden.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
        }
        if (backgroundDrawable != null) {
            // The background replaces the window's default only when a drawable was provided.
            getDialog().getWindow().setBackgroundDrawable(backgroundDrawable);
        }
        if (cancelOnTouchOutside) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            });
        }
        // Rows get a click handler only if a listener is already set when the view is created.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is dismissed before the callbacks run. For example, tapping the
                    // third row calls onItemSelected(2) and then onItemSelected(items.get(2)), so
                    // items must still hold that position.
                    dismiss();
                    itemClickListener.onItemSelected(position);
                    itemClickListener.onItemSelected(items.get(position));
                }
            });
        }
        // Each row view is built as a MenuItemView from itemLayoutId, and the adapter's type
        // parameters pair String data with that Bindable row.
        SimpleArrayAdapter<String, MenuItemView> adapter = new SimpleArrayAdapter<String, MenuItemView>(getActivity()) {
            @Override
            public MenuItemView createItemView(Context context) {
                return new MenuItemView(context, itemLayoutId);
            }
        };
        adapter.setItems(items);
        listView.setAdapter(adapter);

        return view;
    }

    /**
     * This is an inner, non-static class, so the constructor reads itemTextId from the enclosing
     * dialog instead of taking it as a parameter.
     */
    public class MenuItemView extends FrameLayout implements Bindable<String> {
        public TextView textView;

        public MenuItemView(Context context, int sourceId) {
            super(context);
            // The three-argument View.inflate attaches the row layout as children of this
            // FrameLayout, and only then can findViewById locate the text view.
            inflate(context, sourceId, this);
            textView = findViewById(itemTextId);
        }

        @Override
        public void bind(String data) {
            textView.setText(data);
        }
    }

}
