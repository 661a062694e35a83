/*
 * Flattens sections into one list for a ListView, where each section takes one header row followed
 * by its items. With section sizes 2 and 3, rows 0 and 3 are headers, rows 1–2 and 4–6 are items,
 * and getCount is 7. Subclasses supply sizes, items, ids and views, and the final methods here map
 * a flat position to a section and an index within it, then dispatch to the header or item
 * callbacks. Counts and mappings are memoised, and both notify methods wipe every cache, so data
 * changes must be followed by one of them.
 */
package com.mellenia.mirbox.ui.common.pinnedheaderlistview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    /**
     * Memo tables filled lazily by the lookups below; the first two are keyed by flat position and
     * countCache by section index.
     */
    public SparseArray<Integer> sectionCache = new SparseArray<>();
    public SparseArray<Integer> positionCache = new SparseArray<>();
    public SparseArray<Integer> countCache = new SparseArray<>();
    /**
     * -1 marks the total row count and the section count as not yet computed.
     */
    public int cachedCount = -1;
    public int cachedSectionCount = -1;

    /**
     * Static, so every adapter instance shares them; getItemViewType shifts header types up by
     * getItemViewTypeCount.
     */
    public static int headerViewType = 0;
    public static int defaultItemViewType = 0;

    public abstract Object getSectionItem(int section, int position);

    public abstract long getSectionItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    @Override
    public abstract View getHeaderView(int section, View convertView, ViewGroup parent);

    public abstract int getSectionCount();

    public abstract int getCountInSection(int section);

    /**
     * Walks the sections until one's header-plus-items range holds position; with sizes 2 and 3,
     * position 4 falls in 3..6 and gives 4 - 3 - 1 = 0. A header row gives -1, and a position past
     * every section gives 0 without being cached.
     */
    public int getPositionInSection(int position) {
        Integer positionInSection = this.positionCache.get(position);
        if (positionInSection != null) {
            return positionInSection;
        } else {
            int currPosition = 0;

            for (int sectionIndex = 0; sectionIndex < this.getCachedSectionCount(); ++sectionIndex) {
                int cachedCountInSection = this.getCachedCountInSection(sectionIndex);
                int nextPosition = currPosition + cachedCountInSection + 1;
                if (position >= currPosition && position < nextPosition) {
                    positionInSection = position - currPosition - 1;
                    this.positionCache.put(position, positionInSection);
                    return positionInSection;
                }

                currPosition = nextPosition;
            }

            return 0;
        }
    }

    @Override
    public final int getSectionForPosition(int position) {
        Integer sectionIndex = this.sectionCache.get(position);
        if (sectionIndex != null) {
            return sectionIndex;
        } else {
            int currPosition = 0;

            for (int i = 0; i < this.getCachedSectionCount(); ++i) {
                int nextSectionPosition = currPosition + this.getCachedCountInSection(i) + 1;
                if (position >= currPosition && position < nextSectionPosition) {
                    this.sectionCache.put(position, i);
                    return i;
                }

                currPosition = nextSectionPosition;
            }

            return 0;
        }
    }

    @Override
    public final boolean isSectionHeaderPosition(int position) {
        int currPosition = 0;

        for (int i = 0; i < this.getCachedSectionCount(); ++i) {
            if (position == currPosition) {
                return true;
            }

            if (position < currPosition) {
                return false;
            }

            int cachedCountInSection = this.getCachedCountInSection(i);
            currPosition += cachedCountInSection + 1;
        }

        return false;
    }

    public final int getCachedCountInSection(int sectionIndex) {
        Integer count = this.countCache.get(sectionIndex);
        if (count != null) {
            return count;
        } else {
            count = this.getCountInSection(sectionIndex);
            this.countCache.put(sectionIndex, count);
            return count;
        }
    }

    public final int getCachedSectionCount() {
        if (this.cachedSectionCount >= 0) {
            return this.cachedSectionCount;
        } else {
            // A negative result is not kept, so a subclass returning one is asked again on every
            // call.
            this.cachedSectionCount = this.getSectionCount();
            return this.cachedSectionCount;
        }
    }

    @Override
    public final int getCount() {
        if (this.cachedCount >= 0) {
            return this.cachedCount;
        } else {
            int result = 0;

            // Each section adds one header row plus its items.
            for (int i = 0; i < this.getCachedSectionCount(); ++i) {
                result += 1 + this.getCachedCountInSection(i);
            }

            this.cachedCount = result;
            return this.cachedCount;
        }
    }

    @Override
    public final Object getItem(int position) {
        // On a header row the index within the section is -1, and it is passed to getSectionItem
        // as is.
        return this.getSectionItem(this.getSectionForPosition(position), this.getPositionInSection(position));
    }

    @Override
    public final long getItemId(int position) {
        return this.getSectionItemId(this.getSectionForPosition(position), this.getPositionInSection(position));
    }

    public int getItemViewTypeForPosition(int section, int position) {
        return defaultItemViewType;
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    public int getHeaderViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return headerViewType;
    }

    @Override
    public final int getViewTypeCount() {
        return this.getHeaderViewTypeCount() + this.getItemViewTypeCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.isSectionHeaderPosition(position)) {
            // With the defaults, headers get type 1 + 0 = 1 and items get 0, out of a count of 2.
            // Overrides must keep item types below getItemViewTypeCount and header types below
            // getHeaderViewTypeCount, or types collide or exceed getViewTypeCount.
            return this.getItemViewTypeCount() + this.getSectionHeaderViewType(this.getSectionForPosition(position));
        } else {
            return this.getItemViewTypeForPosition(this.getSectionForPosition(position), this.getPositionInSection(position));
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (this.isSectionHeaderPosition(position)) {
            return this.getHeaderView(this.getSectionForPosition(position), convertView, parent);
        } else {
            return this.getItemView(this.getSectionForPosition(position), this.getPositionInSection(position), convertView, parent);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // All five caches are reset before the parent notifies, so views rebuilt in response read
        // fresh counts.
        this.sectionCache.clear();
        this.positionCache.clear();
        this.countCache.clear();
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        this.sectionCache.clear();
        this.positionCache.clear();
        this.countCache.clear();
        this.cachedCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }
}
