/*
 * Feeds a pinned-header list of countries grouped into sections. countryList holds one inner list
 * per section and countryIndices holds the matching header letters, paired by index: section i
 * shows countryIndices.get(i) as its header and the countries in countryList.get(i) as rows. Any
 * change to the observable outer list triggers a full notifyDataSetChanged, so the view model can
 * fill or replace sections after the adapter is attached.
 */
package com.mellenia.mirbox.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.ui.common.pinnedheaderlistview.SectionedBaseAdapter;
import com.quararex.mcommon.country.Country;
import com.quararex.mcommon.country.LetterIndex;

import java.util.List;

/**
 * Adapter to show country code list
 */
public class CountryCodeAdapter extends SectionedBaseAdapter {
    /**
     * Header letters, one per section; must hold at least getSectionCount() entries or
     * getHeaderView fails on the index.
     */
    public List<LetterIndex> countryIndices;
    public ObservableList<List<Country>> countryList;

    public CountryCodeAdapter(ObservableList<List<Country>> list, List<LetterIndex> countryIndices) {
        if (list == null) throw new IllegalArgumentException("list can not be null.");
        if (countryIndices == null)
            throw new IllegalArgumentException("countryIndices can not be null.");

        countryList = list;
        this.countryIndices = countryIndices;
        // Every kind of change, whatever its range, redraws the whole list; only changes to the
        // outer list are observed, so edits inside an existing section's list raise no callback.
        countryList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<List<Country>>>() {
            @Override
            public void onChanged(ObservableList<List<Country>> lists) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<List<Country>> lists, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<List<Country>> lists, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<List<Country>> lists, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<List<Country>> lists, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public Object getSectionItem(int sectionId, int position) {
        return countryList.get(sectionId).get(position);
    }

    @Override
    public long getSectionItemId(int section, int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public int getSectionCount() {
        return countryList.size();
    }

    @Override
    public int getCountInSection(int sectionIndex) {
        return countryList.get(sectionIndex).size();
    }

    @Override
    public View getItemView(int sectionIndex, int index, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        // Reuses convertView when the list offers one; both the inflated root and any recycled
        // view are cast to LinearLayout, so the row layout's root must be a LinearLayout.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.view_item_country_code, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        Country c = (Country) getSectionItem(sectionIndex, index);
        TextView textView = layout.findViewById(R.id.textItem);
        // Row text is the name followed by the code in brackets with a plus sign, e.g. name
        // "Chile" and code 56 give "Chile[+56]".
        textView.setText(c.getName() + "[+" + c.getCode() + "]");

        return layout;
    }

    @Override
    public View getHeaderView(int sectionIndex, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.view_item_country_code_index, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        LetterIndex index = countryIndices.get(sectionIndex);
        TextView textView = layout.findViewById(R.id.textItem);
        // String.valueOf turns the section's letter into text, e.g. 'B' shows as "B".
        textView.setText(String.valueOf(index.getLetter()));

        return layout;
    }
}
