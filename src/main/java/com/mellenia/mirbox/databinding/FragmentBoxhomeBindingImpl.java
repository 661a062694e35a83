/*
 * Binds the box home screen layout to a BoxHomeViewModel, keeping the banner, the page indicator,
 * two RecyclerViews and a caption in step with the model, and passing taps on the two cards back
 * to it. Every change feeds one bit set, mDirtyFlags: setting the model, a model property change,
 * or a change to one of its three observed lists each ORs in a bit and then asks for a rebind.
 * executeBindings later takes and clears that set under the lock. It re-reads only the model
 * values whose mask overlaps the set and pushes them to the views. Bit 0x400 marks a full refresh
 * and is part of every mask.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.common.binding.BindingAdapter;
import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.BoxHomeBannerResponse;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;
import com.mellenia.mirbox.ui.common.widget.IndicatorView;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentBoxhomeBindingImpl extends FragmentBoxhomeBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are only located by id, never bound: the title bar goes to slot 8 and the
        // refresh layout to slot 9 of the ten-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The left card opens the discover page and the right card opens the rank page; their
     * listeners are attached only on a full refresh.
     */
    @NonNull
    public final CardView cardLeft;
    @NonNull
    public final CardView cardRight;
    @NonNull
    public final TextView textView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListenerOne;
    /**
     * clickListenerOne is built with number 2 and clickListenerTwo with number 1, and onViewClick
     * switches on that number, so One leads to openRankPage and Two leads to openDiscoverPage.
     */
    @Nullable
    public final View.OnClickListener clickListenerTwo;

    public FragmentBoxhomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: slots 0 to 7 hold the bound views and slots 8 and 9 hold the
        // views located only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentBoxhomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, matching the cases in onFieldChange: 0 is banners, 1 is
        // columns, 2 is the view model and 3 is the game list.
        super(bindingComponent, root, 4
            , (BGABanner) bindings[1]
            , (RecyclerView) bindings[5]
            , (IndicatorView) bindings[2]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[9]
            , (TitleBarTwo) bindings[8]
            );
        // The tags on these views only served mapBindings to locate them, so they are cleared once
        // the views are held in fields.
        this.banner.setTag(null);
        this.recyclerView.setTag(null);
        this.indicatorView.setTag(null);
        this.listRecyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLeft = (CardView) bindings[3];
        this.cardLeft.setTag(null);
        this.cardRight = (CardView) bindings[4];
        this.cardRight.setTag(null);
        this.textView = (TextView) bindings[6];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new OnClickListener(this, 2);
        this.clickListenerTwo = new OnClickListener(this, 1);
        // The mDirtyFlags field starts as all ones, but invalidateAll replaces it with just 0x400,
        // so the first pass is a full refresh that also installs the layout managers and click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means some view may still show stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 141 is accepted; any other id returns false and changes nothing.
        if (141 == variableId) {
            setBoxHomeViewModel((BoxHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoxHomeViewModel(@Nullable BoxHomeViewModel BoxHomeViewModel) {
        // Registering the model as local field 2 sends its property-change callbacks to
        // onViewModelChanged.
        updateRegistration(2, BoxHomeViewModel);
        this.mBoxHomeViewModel = BoxHomeViewModel;
        synchronized(this) {
            // Bit 0x4 is in every value mask, so a new model re-reads all of its values. It is not
            // part of the 0x400-only block, so layout managers and click listeners are not redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case marks the bits for its source and returns true when it recognised the field
        // id; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onBannersChanged((ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner>) object, fieldId);
            case 1 :
                return onColumnsChanged((ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn>) object, fieldId);
            case 2 :
                return onViewModelChanged((BoxHomeViewModel) object, fieldId);
            case 3 :
                return onGameListChanged((ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList>) object, fieldId);
        }
        return false;
    }
    public final boolean onBannersChanged(ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> Banners, int fieldId) {
        // Only field id 0 counts here; it sets bit 0x1, which makes the next pass re-read
        // getBanners and reload the banner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onColumnsChanged(ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn> Columns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id maps to the bit of the value it feeds. For example, 25 sets 0x10, which
     * lies in mask 0x414, so isShowEmpty is re-read and the banner and indicator visibility is
     * updated. Ids 14, 47 and 70 reuse bits 0x1, 0x2 and 0x8 from the list listeners because they
     * feed the same list reads.
     */
    public final boolean onViewModelChanged(BoxHomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGameListChanged(ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList> GameList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are 0, which is View.VISIBLE, and null, so with no model every view is
        // shown and the lists and text get null.
        int loadErrorVisibility = 0;
        int showEmptyVisibility = 0;
        ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> Banners = null;
        String columnName = null;
        ItemBinding<BoxHomeIndexColumnResponse.IndexColumn> horizontalGameBinding = null;
        BoxHomeViewModel boxHomeViewModel = mBoxHomeViewModel;
        int viewModelPageCount = 0;
        ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList> GameList = null;
        ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn> Columns = null;
        ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> listGameBinding = null;

        // 0x7ff covers every bit a change source can set plus 0x400; if none of them is set, no
        // model value is read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Mask 0x424 means a full refresh, a new model, or property 13 (bit 0x20). For
            // example, after setBoxHomeViewModel only 0x4 is set, 0x4 & 0x424 is non-zero, and so
            // getPageCount is read.
            if((dirtyFlags & 0x424L) != 0) {
                if(boxHomeViewModel != null) {
                    viewModelPageCount = boxHomeViewModel.getPageCount();
                }
            }
            if((dirtyFlags & 0x486L) != 0) {
                if(boxHomeViewModel != null) {
                    horizontalGameBinding = boxHomeViewModel.getHorizontalGameBinding();
                    Columns = boxHomeViewModel.getColumns();
                }
                // Registering the columns list as local field 1 makes its changes reach
                // onColumnsChanged; with a null model, Columns stays null.
                updateRegistration(1, Columns);
            }
            if((dirtyFlags & 0x405L) != 0) {
                if(boxHomeViewModel != null) {
                    Banners = boxHomeViewModel.getBanners();
                }
                updateRegistration(0, Banners);
            }
            // When loadError is true, the two lists and the caption are set to GONE; when it is
            // false, or there is no model, they are shown.
            if((dirtyFlags & 0x444L) != 0) {
                boolean loadError = ViewDataBinding.safeUnbox(boxHomeViewModel != null ? boxHomeViewModel.isLoadError() : false);
            if((dirtyFlags & 0x444L) != 0) {
                if(loadError) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                    loadErrorVisibility = ((loadError) ? (View.GONE) : (View.VISIBLE));
            }
            if((dirtyFlags & 0x504L) != 0) {
                if(boxHomeViewModel != null) {
                    columnName = boxHomeViewModel.getColumnName();
                }
            }
            // Mask 0x60c means a full refresh, a new model, property 71 (bit 0x200), or a game
            // list change or property 70 (bit 0x8).
            if((dirtyFlags & 0x60cL) != 0) {
                if(boxHomeViewModel != null) {
                    listGameBinding = boxHomeViewModel.getListGameBinding();
                    GameList = boxHomeViewModel.getGames();
                }
                updateRegistration(3, GameList);
            }
            if((dirtyFlags & 0x414L) != 0) {
                // When showEmpty is true, the banner and the page indicator are hidden.
                boolean showEmpty = ViewDataBinding.safeUnbox(boxHomeViewModel != null ? boxHomeViewModel.isShowEmpty() : false);
            if((dirtyFlags & 0x414L) != 0) {
                if(showEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                    showEmptyVisibility = ((showEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when its source changed.
        if((dirtyFlags & 0x414L) != 0) {
            this.banner.setVisibility(showEmptyVisibility);
            this.indicatorView.setVisibility(showEmptyVisibility);
        }
        if((dirtyFlags & 0x405L) != 0) {
            BindingAdapter.setBoxHomeBannerData(this.banner, Banners);
        }
        // This runs only on a full refresh. Item animations are turned off, recyclerView gets a
        // vertical linear layout and listRecyclerView gets a two-column grid; swapping the model
        // does not redo this.
        if((dirtyFlags & 0x400L) != 0) {
                this.recyclerView.setItemAnimator(null);
                RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, LayoutManagers.createLinearFactory(RecyclerView.VERTICAL, false));
                this.listRecyclerView.setItemAnimator(null);
                RecyclerViewBindingAdapter.bindLayoutManager(this.listRecyclerView, LayoutManagers.createGridFactory(2));
            this.cardLeft.setOnClickListener(clickListenerTwo);
            this.cardRight.setOnClickListener(clickListenerOne);
        }
        if((dirtyFlags & 0x444L) != 0) {
            this.recyclerView.setVisibility(loadErrorVisibility);
            this.listRecyclerView.setVisibility(loadErrorVisibility);
            this.textView.setVisibility(loadErrorVisibility);
        }
        if((dirtyFlags & 0x486L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, horizontalGameBinding, Columns, null, null, null, null);
        }
        if((dirtyFlags & 0x424L) != 0) {
            this.indicatorView.setCount(viewModelPageCount);
        }
        if((dirtyFlags & 0x60cL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.listRecyclerView, listGameBinding, GameList, null, null, null, null);
        }
        if((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.textView, columnName);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each listener was built with; when no model is set, a tap does
        // nothing.
        BoxHomeViewModel boxHomeViewModel;
        boolean boxHomeViewModelJavaLangObjectNull;

        switch(sourceId) {
            case 1: {
                boxHomeViewModel = mBoxHomeViewModel;
                boxHomeViewModelJavaLangObjectNull = (boxHomeViewModel) != (null);
                if (boxHomeViewModelJavaLangObjectNull) {
                    boxHomeViewModel.openDiscoverPage();
                }
                break;
            }
            case 2: {
                boxHomeViewModel = mBoxHomeViewModel;
                boxHomeViewModelJavaLangObjectNull = (boxHomeViewModel) != (null);
                if (boxHomeViewModelJavaLangObjectNull) {
                    boxHomeViewModel.openRankPage();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
