/*
 * Drives two NumberPicker widgets from a PayTimeSeletViewModel. minutePicker takes its range from
 * maxMonth and its value from selectedMonth. hourPicker shows selectedYear within a range that
 * ends at selectedYear and starts 12 below it, and each picker gets a change listener from the
 * view model. Property notifications set separate bits in mDirtyFlags, so executeBindings updates
 * only the affected settings. The close image and the mboundView4 text view forward clicks to
 * dismiss and confirm on the current view model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.PayTimeSeletViewModel;
import com.mellenia.mirbox.generated.callback.OnClickListener;

public class DialogSelectTimeBindingImpl extends DialogSelectTimeBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 4 (root, close image, hour picker, minute
        // picker and mboundView4) come from tags.
        sViewsWithIds.put(R.id.view_title_content, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public DialogSelectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogSelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes minutePicker and bindings[2] becomes hourPicker, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mellenia.mirbox.ui.common.widget.NumberPicker) bindings[3]
            , (com.mellenia.mirbox.ui.common.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.minutePicker.setTag(null);
        this.hourPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values onViewClick switches on.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (141 == variableId) {
            setViewModel((PayTimeSeletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayTimeSeletViewModel ViewModel) {
        // Local field 0 is the only watched object; its notifications arrive in onViewModelChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((PayTimeSeletViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id dirties one group: 146 sets 0x2 (year settings), 75 sets 0x4 (minute picker
     * range) and 78 sets 0x8 (minute picker value). Field id 0 sets 0x1, which falls in every mask
     * and refreshes everything read from the view model.
     */
    public final boolean onViewModelChange(PayTimeSeletViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 146: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every setting in this pass comes from the same object.
        com.mellenia.mirbox.business.pay.PayTimeSeletViewModel viewModel = mViewModel;
        int viewModelMaxMonth = 0;
        com.mellenia.mirbox.ui.common.widget.NumberPicker.OnValueChangeListener viewModelMonthListener = null;
        com.mellenia.mirbox.ui.common.widget.NumberPicker.OnValueChangeListener viewModelYearListener = null;
        int viewModelSelectedYearInt12 = 0;
        int viewModelSelectedMonth = 0;
        int viewModelSelectedYear = 0;

        // 0x1f covers every bit, so this block runs whenever anything is pending; each inner mask
        // pairs one property bit with 0x1 and 0x10. Without a view model every value stays 0 and
        // both listeners stay null.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.maxMonth
                            viewModelMaxMonth = viewModel.getMaxMonth();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedYear
                            viewModelSelectedYear = viewModel.getSelectedYear();
                        }


                        // read viewModel.selectedYear - 12
                        viewModelSelectedYearInt12 = viewModelSelectedYear - 12;
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.monthListener
                            viewModelMonthListener = viewModel.getMonthListener();
                            // read viewModel.yearListener
                            viewModelYearListener = viewModel.getYearListener();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedMonth
                            viewModelSelectedMonth = viewModel.getSelectedMonth();
                        }
                }
        }
        // The click listeners depend on no view-model value, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The lower bound is fixed at 1 and the upper bound follows maxMonth; with no view
            // model the bounds are 1 and 0.
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindMinValue(this.minutePicker, 1);
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindMaxValue(this.minutePicker, viewModelMaxMonth);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both listeners are refreshed only on bit 0x1 or 0x10, since no property id maps to
            // them alone.
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindOnValueChangedListener(this.minutePicker, viewModelMonthListener);
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindOnValueChangedListener(this.hourPicker, viewModelYearListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: id 78 sets 0x8. 0x8 & 0x19 is nonzero, so the minute value is set again,
            // while masks 0x15, 0x13 and 0x11 give zero and stay untouched.
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindValue(this.minutePicker, viewModelSelectedMonth);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Sets the maximum, then the minimum 12 below it, then the value itself, all from the
            // one selectedYear read.
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindMaxValue(this.hourPicker, viewModelSelectedYear);
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindMinValue(this.hourPicker, viewModelSelectedYearInt12);
            com.mellenia.mirbox.common.binding.NumberPickerBingdingAdapter.bindValue(this.hourPicker, viewModelSelectedYear);
        }
    }

    /**
     * sourceId 1 is the close image and calls dismiss; 2 is mboundView4 and calls confirm. Both
     * read mViewModel once and do nothing when it is null.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mellenia.mirbox.business.pay.PayTimeSeletViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.mellenia.mirbox.business.pay.PayTimeSeletViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
