/*
 * Backs the sectioned adapter with a list of lists, one inner list of items per section, which
 * counts and item lookups read directly. sections must be set before the adapter is queried, and
 * every item id is 0.
 */
package com.mellenia.mirbox.ui.common.pinnedheaderlistview;

import androidx.databinding.ObservableList;

import java.util.List;

/**
 * 二级分类适配器基类
 */
public abstract class SecondClassBaseAdapter<T1, T2> extends SectionedBaseAdapter {

    public ObservableList<List<T2>> sections;

    @Override
    public Object getSectionItem(int section, int position) {
        System.out.println("section=" + section + ", position=" + position);
        System.out.println(sections);
        return sections.get(section).get(position);
    }

    @Override
    public long getSectionItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountInSection(int section) {
        return sections.get(section).size();
    }

}
