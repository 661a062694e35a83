/*
 * Holds the year and month for a year/month picker, and caps the month range at the current month
 * when the current year is selected. onPageSet resets both values to today and creates picker
 * listeners. Each listener stores its new value and recomputes maxMonth. dismiss and confirm
 * signal the page with "DISMISS" and "SELECT".
 */
package com.mellenia.mirbox.business.pay;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.ui.common.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayTimeSeletViewModel extends PageWrapper {

    /**
     * These initializers read the date at construction, and onPageSet reads it again.
     */
    public int selectedYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
    public int selectedMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
    public int maxMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));

    public NumberPicker.OnValueChangeListener yearListener;
    public NumberPicker.OnValueChangeListener monthListener;

    @Bindable
    public int getMaxMonth() {
        return maxMonth;
    }

    @Bindable
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public NumberPicker.OnValueChangeListener getMonthListener() {
        return monthListener;
    }

    @Bindable
    public int getSelectedYear() {
        return selectedYear;
    }

    public NumberPicker.OnValueChangeListener getYearListener() {
        return yearListener;
    }

    public void dismiss() {
        page.setTitle("DISMISS");
    }

    /**
     * maxMonth depends only on selectedYear and today. If today is in month 5, choosing the
     * current year sets maxMonth to 5 and any other year sets it to 12. In month 12 the first
     * branch never applies, and maxMonth becomes 12 unless it already is. selectedMonth is not
     * clamped here.
     */
    public void updateMaxMonth() {
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
        if (this.selectedYear == year && month != 12) {
            setMaxMonth(month);
        } else if (maxMonth != 12) {
            setMaxMonth(12);
        }
    }

    public void confirm(){
        page.setTitle("SELECT");
    }

    public void setMonthListener(NumberPicker.OnValueChangeListener monthListener) {
        this.monthListener = monthListener;
    }

    public void setYearListener(NumberPicker.OnValueChangeListener yearListener) {
        this.yearListener = yearListener;
    }

    public void setMaxMonth(int maxMonth) {
        this.maxMonth = maxMonth;
        notifyPropertyChanged(75);
    }

    @Override
    public void onPageSet() {
        // The year and month are reset on each page set, so a reopened picker starts at today, not
        // at the last choice.
        this.selectedYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        this.selectedMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
        updateMaxMonth();

        yearListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = newVal;
                updateMaxMonth();
            }
        };
        monthListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = newVal;
                // A month change cannot alter the cap, but it still recomputes it against today's
                // date.
                updateMaxMonth();
            }
        };

    }
}
