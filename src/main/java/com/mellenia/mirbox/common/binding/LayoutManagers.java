/*
 * Builds factories that put off creating a RecyclerView layout manager until a RecyclerView is at
 * hand, so a binding can hold the choice before the view exists.
 */
package com.mellenia.mirbox.common.binding;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LayoutManagers {

    /**
     * SOURCE retention drops this annotation at compile time, and it lists no allowed values, so
     * nothing checks the orientation int passed in.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {}

    public static LayoutManagerFactory createLinearFactory(@Orientation int orientation, boolean reverseLayout) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
                // The captured orientation and reverse flag are applied on every call, so each
                // RecyclerView gets its own new manager.
                return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
            }
        };
    }

    public static LayoutManagerFactory createGridFactory(final int spanCount) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
                // spanCount goes straight to GridLayoutManager; for example, 3 lays items out
                // three to a row in its default vertical orientation.
                return new GridLayoutManager(recyclerView.getContext(), spanCount);
            }
        };
    }

    public interface LayoutManagerFactory {

        public RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView);

    }

}
