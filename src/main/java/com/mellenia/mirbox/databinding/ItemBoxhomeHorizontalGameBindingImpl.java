/*
 * Binds one home column: a title TextView and a RecyclerView of the column's games, both hidden
 * when the column has no games. setIndexColumn and setViewModel store their value, set a dirty bit
 * and request a rebind. The view model is also registered, so three kinds of its change
 * notifications set bits too. executeBindings picks one of two item bindings from the view model
 * based on the column's picture format, then hands that binding and the game list to the
 * RecyclerView adapter.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.common.binding.BindingAdapter;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemBoxhomeHorizontalGameBindingImpl extends ItemBoxhomeHorizontalGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is located by id here; all three bound views are found by mapBindings through their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 viewModel, 0x2 indexColumn, 0x4/0x8 viewModel fields, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemBoxhomeHorizontalGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root LinearLayout, 1 the title and 2 the RecyclerView,
        // matching how the second constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBoxhomeHorizontalGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every mask of executeBindings that reaches a view. The first pass
                // therefore sets the title, visibility, adapter and item animator.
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
        if (64 == variableId) {
            setIndexColumn((BoxHomeIndexColumnResponse.IndexColumn) variable);
        }
        else if (141 == variableId) {
            setViewModel((BoxHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The column is not registered for change listening. Edits to an existing column object need
     * another setIndexColumn call before they show.
     */
    public void setIndexColumn(@Nullable BoxHomeIndexColumnResponse.IndexColumn IndexColumn) {
        this.mIndexColumn = IndexColumn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BoxHomeViewModel ViewModel) {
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
                return onChangeViewModel((BoxHomeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(BoxHomeViewModel ViewModel, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxHomeIndexColumnResponse.IndexColumn indexColumn = mIndexColumn;
        BoxHomeViewModel viewModel = mViewModel;
        String indexColumnColumnName;
        List indexColumnGameList;
        boolean pictureFormatIsGrid;
        int gameListVisibility;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x12 means the column changed or everything is invalid; only in that case are the
            // title and visibility derived.
            long indexColumnDirty = dirtyFlags & 0x12L;
            indexColumnColumnName = indexColumnDirty != 0 && indexColumn != null ? indexColumn.columnName : null;
            int indexColumnPictureFormat;
            // The game list and picture format are read whenever any bit in 0x1f is set, because
            // the adapter below needs them even when only the view model changed.
            if(indexColumn != null) {
                indexColumnGameList = indexColumn.gameList;
                indexColumnPictureFormat = indexColumn.pictureFormat;
            } else {
                indexColumnGameList = null;
                indexColumnPictureFormat = 0;
            }
            if (indexColumnDirty != 0) {
                // A null list counts as size 0, so a null or empty game list hides both views. For
                // example, three games give VISIBLE.
                boolean hasGames = (indexColumnGameList != null ? indexColumnGameList.size() : 0) > 0;
                if (indexColumnDirty != 0) {
                    dirtyFlags |= hasGames ? 0x100L : 0x80L;
                }
                gameListVisibility = hasGames ? View.VISIBLE : View.GONE;
            } else {
                gameListVisibility = 0;
            }
            // Picture format 1 selects the grid binding through bit 0x40. Any other value selects
            // the second binding through 0x20, including 0, which a null column yields.
            pictureFormatIsGrid = indexColumnPictureFormat == 1;
            if ((dirtyFlags & 0x1fL) != 0) {
                if(pictureFormatIsGrid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            indexColumnColumnName = null;
            gameListVisibility = 0;
            pictureFormatIsGrid = false;
            indexColumnGameList = null;
        }
        ItemBinding viewModelGridGameBinding;
        ItemBinding viewModelGridGame2Binding;
        if ((dirtyFlags & 0x60L) != 0) {
                // Only the binding that matches the chosen branch is fetched. With no view model
                // both stay null, and the adapter is given a null item binding.
                viewModelGridGameBinding = (((dirtyFlags & 0x40L) != 0) && ((viewModel) != null) ? viewModel.getGridGameBinding() : null);
                viewModelGridGame2Binding = (((dirtyFlags & 0x20L) != 0) && ((viewModel) != null) ? viewModel.getGridGame2Binding() : null);
        } else {
            viewModelGridGame2Binding = null;
            viewModelGridGameBinding = null;
        }
        long adapterDirty = dirtyFlags & 0x1fL;
        ItemBinding itemBinding = adapterDirty != 0 ? (pictureFormatIsGrid ? viewModelGridGameBinding : viewModelGridGame2Binding) : null;
        if ((dirtyFlags & 0x12L) != 0) {
            this.recyclerView.setVisibility(gameListVisibility);
            // The column itself is passed to setRecycleSetManager whenever the title is rebound.
            BindingAdapter.setRecycleSetManager(this.recyclerView, indexColumn);
            TextViewBindingAdapter.setText(this.titleView, indexColumnColumnName);
            this.titleView.setVisibility(gameListVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The item animator is cleared only on the invalidate-all pass.
            this.recyclerView.setItemAnimator(null);
        }
        // Any bit in 0x1f, including a view model field change, sends the item binding and the
        // current game list to the adapter again.
        if (adapterDirty != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, indexColumnGameList, null, null, null, null);
        }
    }
}
