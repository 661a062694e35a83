/*
 * Base type for the payment-type row binding: it keeps the three views reached by name (badge,
 * icon, name text) and the two bindable variables, while ItemPayTypeViewBindingImpl fills them and
 * does all updating.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.recharge.PayTypeViewModel;
import com.mellenia.mirbox.model.GamePayOrderResponse;

public abstract class ItemPayTypeViewBinding extends ViewDataBinding {
    @Bindable
    public GamePayOrderResponse.PayTypeInfo mPayTypeInfo;
    @Bindable
    public PayTypeViewModel mViewModel;
    @NonNull
    public final TextView recommendBadge;
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final TextView nameText;

    /**
     * Subclasses pass the badge, icon and name views taken from their mapped view array;
     * _localFieldCount sets how many observable slots the base class tracks.
     */
    public ItemPayTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView recommendBadge, SimpleDraweeView iconView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendBadge = recommendBadge;
        this.iconView = iconView;
        this.nameText = nameText;
    }
}
