/*
 * Base type for a game-selection row binding, holding the GameInfo and view model variables that
 * the setters fill and the bindings read.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel;
import com.mellenia.mirbox.model.authGame.GameListResponse;

public abstract class ItemPayorderGameSelectBinding extends ViewDataBinding {
    @Bindable
    public GameListResponse.GameInfo mGameInfo;
    @Bindable
    public PayOrderSelectGameViewModel mViewModel;

    /**
     * No view fields here; the concrete class keeps its three bound views itself.
     */
    public ItemPayorderGameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
