/*
 * Binds the order-detail dialog layout to an OrderDetailViewModel and fills its rows from the view
 * model's order info. Setting the view model, or a field-0 change notification from it, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then copies the order info's text fields
 * into the TextViews, loads the game icon and decides which rows are shown. mDirtyFlags is the
 * state these entry points share: bit 0x1 means the view model changed and bit 0x2 means a full
 * rebind, which also attaches the click listener. A click on the image view reaches onViewClick
 * through mCallback1 and calls the view model's dismiss.
 */
package com.mellenia.mirbox.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.OrderDetailViewModel;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.GamePayOrderListResponse;

public class DialogOrderDetailBindingImpl extends DialogOrderDetailBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings puts them at slots 17 to
        // 20, after the bound views at slots 0 to 16, which is why the binding array has 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pay, 17);
        sViewsWithIds.put(R.id.view_title_content, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.rlLogo, 20);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView roleNameText;
    @NonNull
    public final TextView orderSubjectText;
    @NonNull
    public final TextView payTypeNameText;
    @NonNull
    public final TextView orderIdText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView payTimeText;
    @NonNull
    public final TextView payResultDescText;
    @NonNull
    public final SimpleDraweeView gameIconView;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final LinearLayout gameAccountLayout;
    @NonNull
    public final TextView gameAccountDescText;
    @NonNull
    public final LinearLayout payResultLayout;
    @NonNull
    public final TextView areaNameText;
    @NonNull
    public final LinearLayout roleNameLayout;
    // variables
    @Nullable
    public final View.OnClickListener mCallback1;

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
    	// Registers the view model as observable slot 0 so its notifications reach onFieldChange,
    	// replacing any earlier registration, then marks bit 0x1 and schedules a rebind; 141 is
    	// the same id that setVariable routes here.
    	updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public DialogOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 21 mapped views under root in one pass and hands the array to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DialogOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single observable slot, used for the view model; the
        // id-only views at slots 17 to 20 are passed to the base binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[18]
            );
        // Clears the tag each view carried for mapping once the view has been found.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleNameText = (TextView) bindings[10];
        this.roleNameText.setTag(null);
        this.orderSubjectText = (TextView) bindings[11];
        this.orderSubjectText.setTag(null);
        this.payTypeNameText = (TextView) bindings[12];
        this.payTypeNameText.setTag(null);
        this.orderIdText = (TextView) bindings[13];
        this.orderIdText.setTag(null);
        this.createTimeText = (TextView) bindings[14];
        this.createTimeText.setTag(null);
        this.payTimeText = (TextView) bindings[15];
        this.payTimeText.setTag(null);
        this.payResultDescText = (TextView) bindings[16];
        this.payResultDescText.setTag(null);
        this.gameIconView = (SimpleDraweeView) bindings[2];
        this.gameIconView.setTag(null);
        this.moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        this.gameNameText = (TextView) bindings[4];
        this.gameNameText.setTag(null);
        this.gameAccountLayout = (LinearLayout) bindings[5];
        this.gameAccountLayout.setTag(null);
        this.gameAccountDescText = (TextView) bindings[6];
        this.gameAccountDescText.setTag(null);
        this.payResultLayout = (LinearLayout) bindings[7];
        this.payResultLayout.setTag(null);
        this.areaNameText = (TextView) bindings[8];
        this.areaNameText.setTag(null);
        this.roleNameLayout = (LinearLayout) bindings[9];
        this.roleNameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces a first full bind so the views are filled and the click listener attached before
        // the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 on its own is enough, because every update in
                // executeBindings tests either mask 0x3 or bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (141 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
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
                return onChangeViewModel((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(OrderDetailViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object notification and marks the view model dirty; any other
        // field id returns false and triggers no rebind, so single-property notifications do not
        // refresh this dialog.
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
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderDetailViewModel viewModel = this.viewModel;
        // Either bit 0x1 (new view model) or bit 0x2 (full rebind) means every value must be read
        // again.
        long viewModelChanged = dirtyFlags & 0x3L;
        boolean viewModelOrderNoEqualsRoleNameZero;
        String viewModelOrderInfoPayTime;
        String viewModelOrderInfoOrderId;
        String viewModelOrderInfoCreateTime;
        String viewModelOrderInfoGameAccountDesc;
        String viewModelOrderInfoPayResultDesc;
        int gameAccountLayoutVisibility;
        int payResultLayoutVisibility;
        String viewModelOrderInfoPayTypeName;
        String viewModelOrderInfoGameIconUrl;
        String viewModelOrderSubject;
        String viewModelOrderInfoAreaName;
        String viewModelOrderInfoGameName;
        String viewModelOrderInfoRoleName;
        String moneyTextValue;

        if (viewModelChanged != 0L) {
            String viewModelOrderNo;
            GamePayOrderListResponse.GamePayOrderInfoResponse viewModelOrderInfo;
            if (viewModel != null) {
                viewModelOrderNo = viewModel.getOrderNo();
                viewModelOrderInfo = viewModel.getOrderInfo();
            } else {
                viewModelOrderInfo = null;
                viewModelOrderNo = null;
            }
            boolean viewModelOrderNoEqualsPayResultZero;
            boolean viewModelOrderNoEqualsGameAccountZero;
            // The order number is compared with the R.string.zero resource once for each row it
            // controls; a null order number counts as no match for all three.
            if (viewModelOrderNo != null) {
                viewModelOrderNoEqualsPayResultZero = viewModelOrderNo.equals(payResultLayout.getResources().getString(R.string.zero));
                viewModelOrderNoEqualsGameAccountZero = viewModelOrderNo.equals(gameAccountLayout.getResources().getString(R.string.zero));
                viewModelOrderNoEqualsRoleNameZero = viewModelOrderNo.equals(roleNameLayout.getResources().getString(R.string.zero));
            } else {
                viewModelOrderNoEqualsRoleNameZero = false;
                viewModelOrderNoEqualsPayResultZero = false;
                viewModelOrderNoEqualsGameAccountZero = false;
            }
            if (viewModelChanged != 0L) {
                // These bits are set only in the local copy and record which branch each row took;
                // of them only 0x10 is read later, to gate the role-name emptiness check.
                dirtyFlags |= viewModelOrderNoEqualsPayResultZero ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= viewModelOrderNoEqualsGameAccountZero ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Example: an order number equal to the zero string sets 0x20, so the emptiness
                // test below is skipped; any other order number sets 0x10.
                if (viewModelOrderNoEqualsRoleNameZero) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            Number viewModelOrderInfoPayValue;
            // A null view model or null order info leaves every field null, so the views are
            // cleared instead of keeping the previous order's text.
            if (viewModelOrderInfo != null) {
                viewModelOrderInfoPayTypeName = viewModelOrderInfo.payTypeName;
                viewModelOrderInfoPayTime = viewModelOrderInfo.payTime;
                viewModelOrderInfoOrderId = viewModelOrderInfo.orderId;
                viewModelOrderInfoCreateTime = viewModelOrderInfo.createTime;
                viewModelOrderInfoAreaName = viewModelOrderInfo.areaName;
                viewModelOrderInfoGameAccountDesc = viewModelOrderInfo.gameAccountDesc;
                viewModelOrderInfoPayResultDesc = viewModelOrderInfo.payResultDesc;
                viewModelOrderInfoPayValue = viewModelOrderInfo.payValue;
                viewModelOrderInfoRoleName = viewModelOrderInfo.roleName;
                viewModelOrderSubject = viewModelOrderInfo.orderSubject;
                viewModelOrderInfoGameName = viewModelOrderInfo.gameName;
                viewModelOrderInfoGameIconUrl = viewModelOrderInfo.gameIconUrl;
            } else {
                viewModelOrderInfoGameIconUrl = null;
                viewModelOrderSubject = null;
                viewModelOrderInfoGameName = null;
                viewModelOrderInfoGameAccountDesc = null;
                viewModelOrderInfoPayResultDesc = null;
                viewModelOrderInfoCreateTime = null;
                viewModelOrderInfoAreaName = null;
                viewModelOrderInfoRoleName = null;
                viewModelOrderInfoPayTime = null;
                viewModelOrderInfoPayValue = null;
                viewModelOrderInfoOrderId = null;
                viewModelOrderInfoPayTypeName = null;
            }
            payResultLayoutVisibility = viewModelOrderNoEqualsPayResultZero ? View.GONE : View.VISIBLE;
            gameAccountLayoutVisibility = viewModelOrderNoEqualsGameAccountZero ? View.GONE : View.VISIBLE;
            // Appends payValue to the R.string.money text by string concatenation, so a payValue
            // of 25 shows that text followed by 25, and a null payValue appends the word null.
            moneyTextValue = moneyText.getResources().getString(R.string.money) + viewModelOrderInfoPayValue;
        } else {
            // These defaults are never applied, because every view update below uses the same 0x3
            // mask that led here.
            viewModelOrderInfoPayTypeName = null;
            viewModelOrderInfoGameAccountDesc = null;
            viewModelOrderInfoPayResultDesc = null;
            viewModelOrderInfoCreateTime = null;
            viewModelOrderInfoGameName = null;
            viewModelOrderNoEqualsRoleNameZero = false;
            viewModelOrderInfoGameIconUrl = null;
            gameAccountLayoutVisibility = 0;
            moneyTextValue = null;
            viewModelOrderInfoPayTime = null;
            viewModelOrderSubject = null;
            viewModelOrderInfoRoleName = null;
            viewModelOrderInfoOrderId = null;
            viewModelOrderInfoAreaName = null;
            payResultLayoutVisibility = 0;
        }
        // the role name is only checked when the order number does not hide the role name row
        long roleNameChanged = dirtyFlags & 0x10L;
        int roleNameEmptyVisibility;
        if (roleNameChanged != 0L) {
            // A null or empty role name hides the role row (GONE), and a non-empty one shows it.
            boolean viewModelOrderInfoRoleNameEmpty = TextUtils.isEmpty(viewModelOrderInfoRoleName);
            if (roleNameChanged != 0L) {
                dirtyFlags |= viewModelOrderInfoRoleNameEmpty ? 0x80L : 0x40L;
            }
            roleNameEmptyVisibility = viewModelOrderInfoRoleNameEmpty ? View.GONE : View.VISIBLE;
        } else {
            roleNameEmptyVisibility = 0;
        }
        long bindingChanged = dirtyFlags & 0x3L;
        // Example: with the order number not equal to the zero string and an empty role name the
        // row is GONE; with a matching order number it is GONE whatever the role name holds.
        int roleNameLayoutVisibility = bindingChanged != 0L ? viewModelOrderNoEqualsRoleNameZero ? View.GONE : roleNameEmptyVisibility : 0;

        // mCallback1 never changes, so it only needs attaching on the full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
        if (bindingChanged != 0L) {
            // All texts, the icon URL and the three row visibilities are rewritten together
            // whenever the view model's values were read again.
            TextViewBindingAdapter.setText(this.roleNameText, viewModelOrderInfoRoleName);
            TextViewBindingAdapter.setText(this.orderSubjectText, viewModelOrderSubject);
            TextViewBindingAdapter.setText(this.payTypeNameText, viewModelOrderInfoPayTypeName);
            TextViewBindingAdapter.setText(this.orderIdText, viewModelOrderInfoOrderId);
            TextViewBindingAdapter.setText(this.createTimeText, viewModelOrderInfoCreateTime);
            TextViewBindingAdapter.setText(this.payTimeText, viewModelOrderInfoPayTime);
            TextViewBindingAdapter.setText(this.payResultDescText, viewModelOrderInfoPayResultDesc);
            // Hands the icon URL, which may be null, to the project's Adapter.setFrescoUrl binding
            // helper.
            Adapter.setFrescoUrl(this.gameIconView, viewModelOrderInfoGameIconUrl);
            TextViewBindingAdapter.setText(this.moneyText, moneyTextValue);
            TextViewBindingAdapter.setText(this.gameNameText, viewModelOrderInfoGameName);
            this.gameAccountLayout.setVisibility(gameAccountLayoutVisibility);
            TextViewBindingAdapter.setText(this.gameAccountDescText, viewModelOrderInfoGameAccountDesc);
            this.payResultLayout.setVisibility(payResultLayoutVisibility);
            TextViewBindingAdapter.setText(this.areaNameText, viewModelOrderInfoAreaName);
            this.roleNameLayout.setVisibility(roleNameLayoutVisibility);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OrderDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.dismiss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
