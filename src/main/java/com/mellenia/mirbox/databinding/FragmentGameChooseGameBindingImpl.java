/*
 * Binds the game picker screen to a ChooseGame. setGame and the change callbacks set bits in
 * mDirtyFlags, and executeBindings reads and clears them to refresh the list adapter and the
 * title-bar click handler. Only one object is observed, in slot 0. The title-bar handler is a
 * reused OnClickCallbackImpl whose click calls close() on the game it was last bound to.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameChooseGameBindingImpl extends FragmentGameChooseGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; every view used here comes from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    public OnClickCallbackImpl mGameClickAndCloseBindGameJavaLangObjectNullBool;

    public FragmentGameChooseGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root, the title bar and the game list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentGameChooseGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1, because only the game itself is observed.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.mellenia.mirbox.ui.common.widget.TitleBarTwo) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gameList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Sets 0x4, the full-rebind bit, so the first pass runs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 61 is handled; other ids return false.
        if (61 == variableId) {
            setGame((com.mellenia.mirbox.openapi.ui.game.ChooseGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.mellenia.mirbox.openapi.ui.game.ChooseGame Game) {
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((com.mellenia.mirbox.openapi.ui.game.ChooseGame) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGame(com.mellenia.mirbox.openapi.ui.game.ChooseGame Game, int fieldId) {
        // Field id 0 (all properties) maps to 0x1, and field id 67 maps to 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.mellenia.mirbox.openapi.ui.game.ChooseGame game = mGame;
        me.tatarka.bindingcollectionadapter2.ItemBinding gameBindingGameBinding = null;
        OnClickCallbackImpl gameClickAndCloseBindGame2 = null;

        // Mask 0x7 covers every bit, so any change re-reads the game's item binding.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // Reuses one OnClickCallbackImpl across passes; bindGame points it at the
                    // current game.
                    if (game != null) {
                        // read (game != null) ? game.close.bindGame(game) : null
                        gameClickAndCloseBindGame2 = ((mGameClickAndCloseBindGameJavaLangObjectNullBool == null) ? (mGameClickAndCloseBindGameJavaLangObjectNullBool = new OnClickCallbackImpl()) : mGameClickAndCloseBindGameJavaLangObjectNullBool).bindGame(game);
                    }
            }

                    if (game != null) {
                        // read game.gameBinding
                        gameBindingGameBinding = game.getGameBinding();
                    }
        }
        // Bit 0x4 alone gates this, so the layout setup happens only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.gameList.setItemAnimator(null);
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.gameList, com.mellenia.mirbox.common.binding.LayoutManagers.createLinearFactory(1, false));
        }
        // Example: a field 67 change sets only 0x2. This mask, 0x7, matches, so the adapter is set
        // again with a freshly read item binding; mask 0x5 does not match, so the title-bar
        // listener stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the item binding is passed; the item list argument is null.
            me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters.setAdapter(this.gameList, gameBindingGameBinding, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null game, the listener argument passed here is null.
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindTitleBarTwoLeftButtonClickListener(this.titleBar, gameClickAndCloseBindGame2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        /**
         * The game whose close() runs on click.
         */
        public com.mellenia.mirbox.openapi.ui.game.ChooseGame value;
        /**
         * Stores the value and returns null for a null game, so no listener object is handed out
         * without a target.
         */
        public OnClickCallbackImpl bindGame(com.mellenia.mirbox.openapi.ui.game.ChooseGame value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Runs close() on the game from the latest bindGame call.
         */
        @Override
        public void onClicked() {
            value.close();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
