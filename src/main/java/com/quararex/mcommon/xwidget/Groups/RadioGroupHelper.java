package com.quararex.mcommon.xwidget.Groups;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

/**
 * Makes the direct children of any ViewGroup behave like a radio group: a click on a child (or
 * {@link #check(int)}) selects it and deselects the others, and the listener is told.
 * While the listener runs, {@link #getId()} still gives the previously selected child's id, so the
 * listener may go back to it with {@code check(helper.getId())}.
 */
public class RadioGroupHelper {

    /** Told when a child becomes the selected one. */
    public interface OnSelectChangedListener {
        void onSelectChanged(RadioGroupHelper helper, View childView);
    }

    private final ViewGroup group;
    private OnSelectChangedListener listener;
    private int checkedId = View.NO_ID;
    private int changeCount;
    private int dispatching;

    public RadioGroupHelper(ViewGroup group) {
        this.group = group;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(v.getId());
            }
        };
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setOnClickListener(clickListener);
        }
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    /** The id of the selected child, or View.NO_ID before the first selection. */
    public int getId() {
        return checkedId;
    }

    /** Selects the child with this id; does nothing when no direct child has it or it is selected already. */
    public void check(int id) {
        View child = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) {
                child = group.getChildAt(i);
                break;
            }
        }
        if (child == null || (id == checkedId && dispatching == 0)) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            boolean selected = v == child;
            v.setSelected(selected);
            if (v instanceof Checkable) {
                ((Checkable) v).setChecked(selected);
            }
        }
        int stamp = ++changeCount;
        if (listener != null) {
            dispatching++;
            try {
                listener.onSelectChanged(this, child);
            } finally {
                dispatching--;
            }
        }
        // a check() made by the listener wins over this one
        if (stamp == changeCount) {
            checkedId = id;
        }
    }
}
