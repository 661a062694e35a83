/*
 * Drives a country-code picker page: onPageSet creates the lists and starts a LoadCountriesTask,
 * whose background step hands groupedCountries and letterIndexes to CountryUtil.loadCountries and
 * whose main-thread step copies the groups into the bound countries list and scrolls to the
 * initial letter of the current country. loadState and selectedIndex are bindable values the
 * layout observes. selectByPosition maps a tapped row in the flat list back to a country, posts it
 * through RefreshManager and closes the page. onPageSet must run before startLoading,
 * cancelLoading or scrollToLetter, because they use the fields it creates.
 */
package com.mellenia.mirbox.business.login;

import android.os.AsyncTask;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.util.CnToSpell;
import com.quararex.mcommon.country.Country;
import com.quararex.mcommon.country.CountryUtil;
import com.quararex.mcommon.country.LetterIndex;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryCode extends PageWrapper {
    /**
     * Uppercased first letter of the country name's spelling; after loading it picks the letter
     * section to scroll to.
     */
    public char initial;
    public ObservableList<List<Country>> countries;
    public int selectedIndex;
    public List<List<Country>> groupedCountries;
    public List<LetterIndex> letterIndexes;
    public int loadState = -1;
    public LoadCountriesTask loadTask;

    public SelectCountryCode(String countryName) {
        String shortCnStr = CnToSpell.toSpell(countryName);
        char[] buffer = shortCnStr.toUpperCase().toCharArray();
        // If the spelling comes back empty, buffer[0] throws ArrayIndexOutOfBoundsException before
        // the page is built.
        initial = buffer[0];
    }

    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void startLoading() {
        // An AsyncTask instance runs at most once. onPageSet already calls execute on this task,
        // and a second execute on a started task throws IllegalStateException, so a task that has
        // already started is replaced by a new one unless it is still loading.
        if (loadTask.getStatus() == AsyncTask.Status.RUNNING && !loadTask.isCancelled()) {
            return;
        }
        if (loadTask.getStatus() != AsyncTask.Status.PENDING) {
            loadTask = new LoadCountriesTask();
        }
        loadTask.execute();
    }

    public void cancelLoading() {
        // cancel(true) may interrupt the background load, and a cancelled AsyncTask skips
        // onPostExecute, so countries and loadState stay as they were.
        loadTask.cancel(true);
    }

    public List<LetterIndex> getLetterIndexesList() {
        return letterIndexes;
    }

    public ObservableList<List<Country>> getCountriesList() {
        return countries;
    }

    @Bindable
    public int getLoadState() {
        return loadState;
    }

    public void setSelectedIndex(int selectIndex) {
        selectedIndex = selectIndex;
        // The number is the data-binding field id passed to notifyPropertyChanged, as with the
        // other setters here.
        notifyPropertyChanged(109);
    }

    /**
     * Checks every entry without stopping, so if two indexes share a letter the last one sets the
     * selection; no match leaves selectedIndex unchanged.
     */
    public void scrollToLetter(char letter) {
        for (LetterIndex letterIndex : letterIndexes) {
            if (letterIndex.getLetter() == letter) {
                setSelectedIndex(letterIndex.getPosition());
            }
        }
    }

    @Override
    public void onPageSet() {
        countries = new ObservableArrayList<>();
        groupedCountries = new ArrayList<>();
        letterIndexes = new ArrayList<>();
        loadTask = new LoadCountriesTask();
        loadTask.execute();
    }

    public void onLeftButtonClick() {
        page.finish();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyPropertyChanged(142);
    }

    public void selectByPosition(int position) {
        //do nothing if click the letter
        for (LetterIndex index : letterIndexes) {
            if (index.getPosition() == position) {
                return;
            }
        }

        // The flat position counts one header row before each group's countries. With groups of 2
        // and 3 countries, positions 0 and 3 are headers, 1–2 are the first group and 4–6 the
        // second; for position 4 the outer loop's second pass reaches index 4 at j = 0, giving the
        // second group's first country. Positions past the end do nothing.
        int index = 0;
        for (int i = 0; i < countries.size(); i++) {
            //skip section
            index++;
            List<Country> subList = countries.get(i);
            for (int j = 0; j < subList.size(); j++) {
                if (index == position) {
                    RefreshManager.postCountry(subList.get(j));
                    page.finish();
                    return;
                }
                index++;
            }
        }
    }

    public class LoadCountriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            setLoadState(0);
            CountryUtil.loadCountries(page.getApplicationContext(), groupedCountries, letterIndexes);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // 5 marks an empty result and -1, the starting value, marks a filled list; 0 is set in
            // doInBackground while loading.
            if (groupedCountries.isEmpty()) {
                setLoadState(5);
            } else {
                // Cleared before copying so the bound list holds exactly the groups in
                // groupedCountries.
                countries.clear();
                countries.addAll(groupedCountries);
                // scroll to target letter
                scrollToLetter(initial);
                setLoadState(-1);
            }
        }
    }
}
