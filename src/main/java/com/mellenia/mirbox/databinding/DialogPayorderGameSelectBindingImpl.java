/*
 * Binds the game-selection dialog to a PayOrderSelectGameViewModel. The game list and its item
 * binding feed the RecyclerView, and the view model's mode picks the label of the all-option text.
 * A new view model, its whole-object notification or the full refresh from invalidateAll sets bits
 * in mDirtyFlags. executeBindings then reads the list, the item binding and the mode again.
 * Clicking the label calls confirmAllOption through onViewClick.
 */
package com.mellenia.mirbox.databinding;

import android.content.res.Resources;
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

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel;
import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.authGame.GameListResponse;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DialogPayorderGameSelectBindingImpl extends DialogPayorderGameSelectBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all 3 mapped slots are bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    @Nullable
    public final View.OnClickListener mCallback1;

    @Override
    public void setViewModel(@Nullable PayOrderSelectGameViewModel ViewModel) {
    	updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public DialogPayorderGameSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the selected text at 1 and the game list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogPayorderGameSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gameList.setTag(null);
        this.selectedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh, which also sets up the RecyclerView and attaches
                // the label's click listener.
                mDirtyFlags = 0x2L;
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
            setViewModel((PayOrderSelectGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PayOrderSelectGameViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PayOrderSelectGameViewModel ViewModel, int fieldId) {
        // Only the whole-object notification triggers a rebind; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0L;
        }
        PayOrderSelectGameViewModel viewModel = this.viewModel;
        long viewModelChanged = dirtyFlags & 0x3L;
        OnItemBind<GameListResponse.GameInfo> viewModelGameItemBinding;
        String selectedTextValue;
        List<GameListResponse.GameInfo> viewModelGameList;

        if (viewModelChanged != 0L) {
            int viewModelMode;
            if (viewModel != null) {
                // The list is not registered with updateRegistration here; this binding hands it
                // over again only on a view-model change or a full refresh.
                viewModelGameList = viewModel.getGameList();
                viewModelGameItemBinding = viewModel.gameItemBinding;
                viewModelMode = viewModel.mode;
            } else {
                viewModelGameList = null;
                viewModelGameItemBinding = null;
                // A null view model gives mode 0, which selects the game_all label.
                viewModelMode = 0;
            }
            // Example: mode 1 shows R.string.type_all, while mode 0, 2 or any other value shows
            // R.string.game_all.
            boolean viewModelModeEquals1 = viewModelMode == 1;
            if (viewModelChanged != 0L) {
                dirtyFlags |= viewModelModeEquals1 ? 0x8L : 0x4L;
            }
            Resources resources;
            int stringId;
            if (viewModelModeEquals1) {
                resources = selectedText.getResources();
                stringId = R.string.type_all;
            } else {
                resources = selectedText.getResources();
                stringId = R.string.game_all;
            }
            selectedTextValue = resources.getString(stringId);
        } else {
            selectedTextValue = null;
            viewModelGameItemBinding = null;
            viewModelGameList = null;
        }

        // Done once: animations off, layout manager installed and label click listener attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.gameList.setItemAnimator(null);
            RecyclerViewBindingAdapter.bindLayoutManager(this.gameList, LayoutManagers.createLinearFactory(1, false));
            this.selectedText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, the list and the item binding are passed on as null.
            BindingRecyclerViewAdapters.setAdapter(this.gameList, BindingCollectionAdapters.toItemBinding(viewModelGameItemBinding), viewModelGameList, null, null, null, null);
            TextViewBindingAdapter.setText(this.selectedText, selectedTextValue);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PayOrderSelectGameViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.confirmAllOption();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
