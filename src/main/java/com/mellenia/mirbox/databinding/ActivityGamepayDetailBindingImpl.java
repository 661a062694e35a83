/*
 * Binds a game payment detail screen to a GamePayViewModel. Setting the view model, or a change
 * reported by one of its observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose bits are set,
 * and pushes them into the views. Four observables are tracked by slot: 0 is the current goods
 * type's goods list, 1 is the goods type, 2 is the goods type list and 3 is the view model.
 * onViewClick maps five click ids to view model actions, and OnClickCallbackImpl routes the title
 * bar's left button to the view model's close.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

public class ActivityGamepayDetailBindingImpl extends ActivityGamepayDetailBinding  implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view with id rl_image to slot 14 of the bindings array, which is the
        // RelativeLayout handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView mboundView13;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    // listeners
    public OnClickCallbackImpl mCallback;
    @Nullable
    public final View.OnClickListener mOnClickListener4;
    @Nullable
    public final View.OnClickListener mOnClickListener1;
    @Nullable
    public final View.OnClickListener mOnClickListener2;
    @Nullable
    public final View.OnClickListener mOnClickListener5;
    @Nullable
    public final View.OnClickListener mOnClickListener3;

    /**
     * mapBindings walks root and fills a 15-slot array, indices 0 to 14, with the views this class
     * and its base class reference.
     */
    public ActivityGamepayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityGamepayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, and it matches the slots 0 to 3 used with
        // updateRegistration; the listed views become the base class's public fields.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[7]
            , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[9]
            , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[6]
            , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[11]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each view.
        this.contentLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.payOptionList.setTag(null);
        this.primaryTextButton.setTag(null);
        this.quaternaryTextButton.setTag(null);
        this.secondaryTextButton.setTag(null);
        this.tertiaryTextButton.setTag(null);
        this.titleBar.setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mOnClickListener4 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 4);
        // Each listener calls back onViewClick with its id; executeBindings assigns 1 to tertiary,
        // 2 to primary, 3 to secondary, 4 to quaternary and 5 to mboundView13.
        mOnClickListener1 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        mOnClickListener2 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mOnClickListener5 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 5);
        mOnClickListener3 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 3);
        // Starts with only bit 0x20 set, so the first executeBindings also runs the one-time
        // listener and layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x20, so all values are recomputed anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller that the variable id does not belong to this layout.
        boolean variableSet = true;
        // 141 is the id of the view model variable
        if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.pay.GamePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.business.pay.GamePayViewModel ViewModel) {
        // Moves the slot 3 listener to the new view model, so its property changes reach
        // onFieldChange.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in every mask in executeBindings, so a new view model refreshes
            // every bound value.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable with id 141 changed.
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true means the change
        // marked something dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onGoodsListChanged((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo.Goods>) object, fieldId);
            case 1 :
                return onGoodsTypeChanged((com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo) object, fieldId);
            case 2 :
                return onGoodsTypeListChanged((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo>) object, fieldId);
            case 3 :
                return onViewModelChanged((com.mellenia.mirbox.business.pay.GamePayViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onGoodsListChanged(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo.Goods> ViewModelGoodsTypeGoodsList, int fieldId) {
        // fieldId 0 is the catch-all change id, and the slot 0 list reports its changes with it.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x2b, so only the goods list adapter is rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGoodsTypeChanged(com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo ViewModelGoodsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0x2b and 0x2a, so the goods list is re-read and
                    // re-registered, and the type name and receiver-type visibility are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGoodsTypeListChanged(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo> ViewModelGoodsTypeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in mask 0x2c, so the list size and the arrow drawable are
                    // recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(com.mellenia.mirbox.business.pay.GamePayViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change on the view model refreshes everything, just as
                    // setViewModel does.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.gameInfo
        else if (fieldId == 39) {
            synchronized(this) {
                    // Bit 0x10 is only in mask 0x38, so only the game icon, corner mark and name
                    // are refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.goodsType
        else if (fieldId == 45) {
            synchronized(this) {
                    // This shares bit 0x2 with a change from the goods type object itself, so both
                    // paths re-read the current goods type.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.goodsTypeList
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are ignored, so queryType is only re-read when bit 0x8 or 0x20 is
        // set.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its parts is
        // null, so the views are cleared rather than left stale.
        java.lang.String viewModelGameInfoGameCornerMarkUrl = null;
        java.lang.String viewModelGameInfoGameName = null;
        java.lang.String viewModelGameInfoGameIconUrl = null;
        java.lang.String viewModelGoodsTypeGoodsTypeName = null;
        androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo> viewModelGoodsTypeList = null;
        int ViewModelGoodsTypeReceiverTypeInt1 = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo.Goods> viewModelGoodsBinding = null;
        int viewModelQueryTypeInt0Int1 = 0;
        boolean viewModelQueryTypeInt0Int2 = false;
        com.mellenia.mirbox.business.pay.GamePayViewModel viewModel = mViewModel;
        com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo viewModelGoodsType = null;
        androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo.Goods> viewModelGoodsTypeGoodsList = null;
        com.mellenia.mirbox.model.GamePayInfoResponse.GameInfo viewModelGameInfo = null;
        int viewModelGoodsTypeListSize = 0;
        boolean viewModelGoodsTypeListSize2 = false;
        OnClickCallbackImpl viewModelOnSubmitOnSubmitCom = null;
        boolean ViewModelGoodsTypeReceiverType1 = false;
        int ViewModelGoodsTypeReceiverType1Int0ViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGameToastStringValueInt0Int1 = null;
        java.lang.String viewModelTitleString = null;
        int viewModelQueryTypeInt0Int1int0androidViewGONEAndroidViewVISIBLE = 0;
        int viewModelQueryTypeInt0Int1int0androidViewINVISIBLEAndroidViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelGoodsTypeListSize2Int0viewModelGoodsTypeListSize2Int0drawableArrowIconNull = null;

        // 0x3f covers the six tracked bits; a bind that carries none of them changes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for 0x8, 0x10 or 0x20, because game info is reachable only through the view
            // model.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameInfo
                        viewModelGameInfo = viewModel.getGameInfo();
                    }


                    if (viewModelGameInfo != null) {
                        // read viewModel.gameInfo.gameCornerMarkUrl
                        viewModelGameInfoGameCornerMarkUrl = viewModelGameInfo.gameCornerMarkUrl;
                        // read viewModel.gameInfo.gameIconUrl
                        viewModelGameInfoGameIconUrl = viewModelGameInfo.gameIconUrl;
                        // read viewModel.gameInfo.gameName
                        viewModelGameInfoGameName = viewModelGameInfo.gameName;
                    }
            }
            // Runs for 0x1, 0x2, 0x8 or 0x20; it re-reads the goods type and its goods list and
            // moves the listeners in slots 1 and 0 to the current objects.
            if ((dirtyFlags & 0x2bL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.goodsType
                        viewModelGoodsType = viewModel.getGoodsType();
                        // read viewModel.goodsBinding
                        viewModelGoodsBinding = viewModel.goodsBinding;
                    }
                    // Listening now follows the goods type that is current, not one from an
                    // earlier pass.
                    updateRegistration(1, viewModelGoodsType);


                    if (viewModelGoodsType != null) {
                        // read viewModel.goodsType.goodsList
                        viewModelGoodsTypeGoodsList = viewModelGoodsType.goodsList;
                    }
                    updateRegistration(0, viewModelGoodsTypeGoodsList);


                // With no goods type, receiverType stays 0 and mboundView8 stays visible;
                // receiverType 1 hides it with GONE, and 2 leaves it VISIBLE.
                if ((dirtyFlags & 0x2aL) != 0) {


                        if (viewModelGoodsType != null) {
                            // read viewModel.goodsType.goodsTypeName
                            viewModelGoodsTypeGoodsTypeName = viewModelGoodsType.goodsTypeName;
                            // read viewModel.goodsType.receiverType
                            ViewModelGoodsTypeReceiverTypeInt1 = viewModelGoodsType.receiverType;
                        }


                        // read (viewModel.goodsType.receiverType) == (1)
                        ViewModelGoodsTypeReceiverType1 = (ViewModelGoodsTypeReceiverTypeInt1) == (1);
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(ViewModelGoodsTypeReceiverType1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read (viewModel.goodsType.receiverType) == (1) ? View.GONE : View.VISIBLE
                        ViewModelGoodsTypeReceiverType1Int0ViewGONEViewVISIBLE = ((ViewModelGoodsTypeReceiverType1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // For a null view model, queryType stays 0, so the title becomes pay_box, the text
            // becomes pay_heshibi_content, contentLayout is GONE and quaternaryTextButton is
            // INVISIBLE; queryType 3 gives pay_game, pay_game_content and both views VISIBLE.
            if ((dirtyFlags & 0x28L) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryType
                    viewModelQueryTypeInt0Int1 = viewModel.queryType;
                    // reuse one callback for the title bar, bound to the current viewModel
                    if (mCallback == null) {
                        // One callback object is created once and then re-pointed at each new view
                        // model.
                        mCallback = new OnClickCallbackImpl();
                    }
                    // setValue is given a non-null view model here, so it returns the callback
                    // itself.
                    viewModelOnSubmitOnSubmitCom = mCallback.setValue(viewModel);
                }


                // read viewModel.queryType==0
                viewModelQueryTypeInt0Int2 = (viewModelQueryTypeInt0Int1) == (0);

                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelQueryTypeInt0Int2) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read (viewModel.queryType==0) ? @string/pay_box : @string/pay_game
                viewModelTitleString = ((viewModelQueryTypeInt0Int2) ? (this.titleBar.getResources().getString(R.string.pay_box)) : (this.titleBar.getResources().getString(R.string.pay_game)));
                // read (viewModel.queryType==0) ? View.INVISIBLE : View.VISIBLE
                viewModelQueryTypeInt0Int1int0androidViewINVISIBLEAndroidViewVISIBLE = ((viewModelQueryTypeInt0Int2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read (viewModel.queryType==0) ? View.GONE : View.VISIBLE
                viewModelQueryTypeInt0Int1int0androidViewGONEAndroidViewVISIBLE = ((viewModelQueryTypeInt0Int2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewModel.queryType==0) ? @string/pay_heshibi_content : @string/pay_game_content
                viewModelGameToastStringValueInt0Int1 = ((viewModelQueryTypeInt0Int2) ? (this.mboundView10.getResources().getString(R.string.pay_heshibi_content)) : (this.mboundView10.getResources().getString(R.string.pay_game_content)));
            }
            // Runs for 0x4, 0x8 or 0x20, and re-registers slot 2 on the current goods type list.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.goodsTypeList
                        viewModelGoodsTypeList = viewModel.getGoodsTypeList();
                    }
                    updateRegistration(2, viewModelGoodsTypeList);


                    // A null list counts as size 0; a size of 1 gives no drawable, and a size of 2
                    // or more gives arrow_icon.
                    if (viewModelGoodsTypeList != null) {
                        // read viewModel.goodsTypeList.size()
                        viewModelGoodsTypeListSize = viewModelGoodsTypeList.size();
                    }


                // read viewModel.goodsTypeList.size()>=2
                viewModelGoodsTypeListSize2 = (viewModelGoodsTypeListSize)>=(2);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelGoodsTypeListSize2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.goodsTypeList.size()>=2 ? @drawable/arrow_icon : null
                viewModelGoodsTypeListSize2Int0viewModelGoodsTypeListSize2Int0drawableArrowIconNull = ((viewModelGoodsTypeListSize2) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(this.quaternaryTextButton, R.drawable.arrow_icon)) : (null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full invalidation, because the listeners are final fields and the
            // layout manager never changes.
            this.primaryTextButton.setOnClickListener(mOnClickListener2);
            this.quaternaryTextButton.setOnClickListener(mOnClickListener4);
            this.secondaryTextButton.setOnClickListener(mOnClickListener3);
            this.tertiaryTextButton.setOnClickListener(mOnClickListener1);
            this.mboundView13.setOnClickListener(mOnClickListener5);
            // Binds the layout manager made by LayoutManagers.createGridFactory with the argument
            // 3.
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.payOptionList, com.mellenia.mirbox.common.binding.LayoutManagers.createGridFactory(3));
            // A null item animator turns off RecyclerView change animations for the goods grid.
            this.payOptionList.setItemAnimator(null);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // The adapter takes the view model's goodsBinding as its item binding and the current
            // goods list as its items; both are null when their source is missing.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.payOptionList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelGoodsBinding), viewModelGoodsTypeGoodsList, null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The URLs and the name are null when the view model or its gameInfo is absent.
            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.gameIcon, viewModelGameInfoGameIconUrl);
            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.mboundView4, viewModelGameInfoGameCornerMarkUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGameInfoGameName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.contentLayout.setVisibility(viewModelQueryTypeInt0Int1int0androidViewGONEAndroidViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGameToastStringValueInt0Int1);
            this.titleBar.setTitle(viewModelTitleString);
            // Receives null when there is no view model, so the left button gets no callback.
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, viewModelOnSubmitOnSubmitCom);
            // INVISIBLE keeps the button's space in the layout, whereas GONE would remove it.
            this.quaternaryTextButton.setVisibility(viewModelQueryTypeInt0Int1int0androidViewINVISIBLEAndroidViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // quaternaryTextButton is updated by three blocks: its text under 0x2a, its visibility
            // under 0x28 and its right drawable under 0x2c.
            this.mboundView8.setVisibility(ViewModelGoodsTypeReceiverType1Int0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryTextButton, viewModelGoodsTypeGoodsTypeName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.quaternaryTextButton, viewModelGoodsTypeListSize2Int0viewModelGoodsTypeListSize2Int0drawableArrowIconNull);
        }
    }

    // dispatches clicks by the id given to each generated OnClickListener
    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        // sourceId is the id given to each listener at construction. Each case reads mViewModel
        // once, so the null check and the call use the same reference; a click with no view model,
        // or with an unknown id, does nothing.
        switch (sourceId) {
            case 1: {
                com.mellenia.mirbox.business.pay.GamePayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSelectAccount();
                }
                break;
            }
            case 2: {
                com.mellenia.mirbox.business.pay.GamePayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSelectArea();
                }
                break;
            }
            case 3: {
                com.mellenia.mirbox.business.pay.GamePayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSelectRole();
                }
                break;
            }
            case 4: {
                com.mellenia.mirbox.business.pay.GamePayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPayContent();
                }
                break;
            }
            case 5: {
                com.mellenia.mirbox.business.pay.GamePayViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPayDetail();
                }
                break;
            }
        }
    }

    // callback impls
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback {
        /**
         * The view model whose close runs when the title bar's left button is clicked.
         */
        public com.mellenia.mirbox.business.pay.GamePayViewModel value;
        /**
         * Returns null for a null value, so the title bar gets no listener rather than one that
         * would call close on null.
         */
        public OnClickCallbackImpl setValue(com.mellenia.mirbox.business.pay.GamePayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            // executeBindings only passes a non-null view model to setValue before binding this
            // callback, so value is set at this point.
            this.value.close();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsType.goodsList
        flag 1 (0x2L): viewModel.goodsType
        flag 2 (0x4L): viewModel.goodsTypeList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.gameInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
