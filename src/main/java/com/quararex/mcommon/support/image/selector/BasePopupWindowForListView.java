package com.quararex.mcommon.support.image.selector;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Base of the popups that show a list of items: it keeps the content view, its context and the items,
 * closes on a touch outside and lets the subclass set up the adapter and listeners once.
 *
 * @param <T> item type
 */
public abstract class BasePopupWindowForListView<T> extends PopupWindow {

    /** The popup's content view. */
    public View contentView;
    public Context context;
    public List<T> items;

    public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable, List<T> items) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
        this.context = contentView.getContext();
        this.items = items;
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (android.graphics.Bitmap) null));
        setTouchable(true);
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setupAdapter();
        bindListeners();
    }

    /** Finds a view in the content view. */
    public View findView(int id) {
        return contentView.findViewById(id);
    }

    /** Called with new data for the list. */
    public abstract void onUpdate(Object... args);

    /** Sets the list's adapter up (called once, from the constructor). */
    public abstract void setupAdapter();

    /** Sets the listeners up (called once, after {@link #setupAdapter()}). */
    public abstract void bindListeners();

    /** Called right before the popup shows. */
    public abstract void onShow();

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        onShow();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        onShow();
        super.showAtLocation(parent, gravity, x, y);
    }
}
