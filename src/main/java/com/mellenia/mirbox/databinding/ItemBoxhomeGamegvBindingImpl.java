/*
 * Fills a game card of the box home list from a game entry and a BoxHomeViewModel. It relies on
 * ItemBoxhomeGamegvBinding for the cover image and name views and holds the remaining views
 * itself. Setters record which input changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings reads and clears those bits, asks the view model about install state and the two
 * tags, and writes only the views each bit affects. The card and its button share one click path,
 * onViewClick, which tells them apart by the source id their listeners carry.
 */
package com.mellenia.mirbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;

import java.util.List;

public class ItemBoxhomeGamegvBindingImpl extends ItemBoxhomeGamegvBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_image and ll_tag are resolved by id into slots 9 and 10 of the array that mapBindings
        // returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 9);
        sViewsWithIds.put(R.id.ll_tag, 10);
    }
    // views
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final SimpleDraweeView mCornerMarkImage;
    @NonNull
    public final TextView mTagValue1View;
    @NonNull
    public final TextView mTagValue0View;
    @NonNull
    public final TextView mDescriptionView;
    @NonNull
    public final TextView mBtnView;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemBoxhomeGamegvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 through 10, the highest being ll_tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemBoxhomeGamegvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes gameCoverImage and slot 4 becomes tvGameName in the base class; the local
        // field count of 1 matches the single view model registration.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            );
        // The base class views have their tags cleared here as well, since the base constructor
        // only stores them.
        this.tvGameName.setTag(null);
        this.gameCoverImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCardView = (CardView) bindings[1];
        this.mCardView.setTag(null);
        this.mCornerMarkImage = (SimpleDraweeView) bindings[3];
        this.mCornerMarkImage.setTag(null);
        this.mTagValue1View = (TextView) bindings[5];
        this.mTagValue1View.setTag(null);
        this.mTagValue0View = (TextView) bindings[6];
        this.mTagValue0View.setTag(null);
        this.mDescriptionView = (TextView) bindings[7];
        this.mDescriptionView.setTag(null);
        this.mBtnView = (TextView) bindings[8];
        this.mBtnView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are what onViewClick receives: 1 from the card view, 2 from the button, as
        // wired in executeBindings.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This replaces the field initializer's all-ones value with 0x4, so the first pass is a
        // full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2 bits; 0x4 covers them
                // anyway, because every gate in executeBindings tests it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the field, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64 and 141 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (64 == variableId) {
            setGameList((BoxHomeIndexColumnResponse.IndexColumn.GameList) variable);
        }
        else if (141 == variableId) {
            setViewModel((BoxHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameList(@Nullable BoxHomeIndexColumnResponse.IndexColumn.GameList GameList) {
        this.mGameList = GameList;
        synchronized(this) {
            // Example: after setGameList alone the flags are 0x2. That passes the 0x7 and 0x6
            // gates but not the 0x4 gate, so everything except the click listeners is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BoxHomeViewModel ViewModel) {
        // Observes the new view model as local field 0, the single slot counted in the
        // constructor.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 passes only the 0x7 gates: install state, tags and button are refreshed,
            // while the images, name and description stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 is unknown here and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BoxHomeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(BoxHomeViewModel ViewModel, int fieldId) {
        // A change under field id 0 dirties the view model; any other id is ignored and returns
        // false.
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
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set by a setter afterwards
        // waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = mGameList;
        BoxHomeViewModel viewModel = mViewModel;
        long bindingFlags = dirtyFlags & 0x7L;
        List<BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo> tagValueList;
        boolean hasSecondTag;
        boolean hasFirstTag;
        Drawable btnBackground;
        String btnText;
        int firstTagVisibility;
        String gameListCornerMarkUrl;
        String gameListDescription;
        String gameListGameName;
        String gameListGameIconUrl;
        int secondTagVisibility;
        // When no bit is set, the else branch only fills defaults; every apply step below is
        // gated, so no view is touched.
        if (bindingFlags != 0) {
            String gameListPackageName;
            if (gameList != null) {
                gameListPackageName = gameList.packageName;
                tagValueList = gameList.tagValueList;
            } else {
                gameListPackageName = null;
                tagValueList = null;
            }
            boolean installedResult;
            boolean secondTagResult;
            boolean firstTagResult;
            // A null view model makes all three answers false, which gives the download styling
            // and two hidden tags.
            if (viewModel != null) {
                installedResult = viewModel.isGameInstalled(getRoot().getContext(), gameListPackageName);
                secondTagResult = viewModel.hasTagValue(false, tagValueList);
                firstTagResult = viewModel.hasTagValue(true, tagValueList);
            } else {
                firstTagResult = false;
                installedResult = false;
                secondTagResult = false;
            }
            boolean installed = ViewDataBinding.safeUnbox(installedResult);
            hasSecondTag = ViewDataBinding.safeUnbox(secondTagResult);
            hasFirstTag = ViewDataBinding.safeUnbox(firstTagResult);
            // These higher bits live only in the local copy. Later, 0x10 (first tag present) and
            // 0x100 (second tag present) decide whether list elements are read.
            if (bindingFlags != 0) {
                if (installed) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasSecondTag) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasFirstTag) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x800L;
                }
            }
            btnBackground = ViewDataBinding.getDrawableFromResource(mBtnView,
                    installed ? R.drawable.shape_box_home_btn_bg : R.drawable.shape_box_home_dowload_btn_bg);
            btnText = mBtnView.getResources().getString(installed ? R.string.start_btn : R.string.download_btn);
            // Absent tags are GONE, so they take no space in the card.
            firstTagVisibility = hasFirstTag ? View.VISIBLE : View.GONE;
            secondTagVisibility = hasSecondTag ? View.VISIBLE : View.GONE;
            // The entry's strings are copied only if the entry changed or everything is rebound;
            // for a view-model-only change they stay null and are not applied.
            if ((dirtyFlags & 0x6L) != 0 && gameList != null) {
                gameListCornerMarkUrl = gameList.cornerMarkUrl;
                gameListDescription = gameList.description;
                gameListGameName = gameList.gameName;
                gameListGameIconUrl = gameList.gameIconUrl;
            } else {
                gameListGameIconUrl = null;
                gameListCornerMarkUrl = null;
                gameListDescription = null;
                gameListGameName = null;
            }
        } else {
            gameListGameIconUrl = null;
            hasFirstTag = false;
            btnBackground = null;
            btnText = null;
            firstTagVisibility = 0;
            tagValueList = null;
            gameListCornerMarkUrl = null;
            hasSecondTag = false;
            gameListDescription = null;
            gameListGameName = null;
            secondTagVisibility = 0;
        }
        // read gameList.tagValueList.get(1).tagValue
        String tagValueListGet1TagValue = null;
        // Indexing happens only when hasTagValue(false, …) reported that the second tag exists;
        // otherwise the list is never touched and the text stays null.
        if ((dirtyFlags & 0x100L) != 0) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo tagValueListGet1 =
                    tagValueList != null ? tagValueList.get(1) : null;
            if (tagValueListGet1 != null) {
                tagValueListGet1TagValue = tagValueListGet1.tagValue;
            }
        }
        // read gameList.tagValueList.get(0).tagValue
        String tagValueListGet0TagValue = null;
        // Likewise, element 0 is fetched only under bit 0x10, which is set when hasTagValue(true,
        // …) returned true.
        if ((dirtyFlags & 0x10L) != 0) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo tagValueListGet0 =
                    tagValueList != null ? tagValueList.get(0) : null;
            if (tagValueListGet0 != null) {
                tagValueListGet0TagValue = tagValueListGet0.tagValue;
            }
        }
        long textFlags = dirtyFlags & 0x7L;
        String firstTagText;
        String secondTagText;
        if (textFlags != 0) {
            // The first tag's value goes to mTagValue1View and the second's to mTagValue0View. A
            // missing tag gets empty_text, so text from an earlier entry does not remain.
            firstTagText = !hasFirstTag ? mTagValue1View.getResources().getString(R.string.empty_text) : tagValueListGet0TagValue;
            secondTagText = hasSecondTag ? tagValueListGet1TagValue : mTagValue0View.getResources().getString(R.string.empty_text);
        } else {
            secondTagText = null;
            firstTagText = null;
        }
        // Example: with flags 0x1 this block is skipped, leaving the cover, name, corner mark and
        // description from the last entry.
        if ((dirtyFlags & 0x6L) != 0) {
            Adapter.setFrescoUrl(this.gameCoverImage, gameListGameIconUrl);
            TextViewBindingAdapter.setText(this.tvGameName, gameListGameName);
            Adapter.setFrescoUrl(this.mCornerMarkImage, gameListCornerMarkUrl);
            TextViewBindingAdapter.setText(this.mDescriptionView, gameListDescription);
        }
        // Only a full rebind attaches the listeners; they look up mGameList and mViewModel at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mCardView.setOnClickListener(mCallback1);
            this.mBtnView.setOnClickListener(mCallback2);
        }
        // The tag and button views depend on both inputs, so any of the three low bits refreshes
        // them.
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.mTagValue1View, firstTagText);
            this.mTagValue1View.setVisibility(firstTagVisibility);
            TextViewBindingAdapter.setText(this.mTagValue0View, secondTagText);
            this.mTagValue0View.setVisibility(secondTagVisibility);
            ViewBindingAdapter.setBackground(this.mBtnView, btnBackground);
            TextViewBindingAdapter.setText(this.mBtnView, btnText);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View view) {
        // Card clicks (1) open the detail for gameId; button clicks (2) pass the context, id,
        // name, package and download URL to launchGameFromMain. With either input null, the click
        // is dropped.
        switch(sourceId) {
            case 1: {
                BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = mGameList;
                BoxHomeViewModel viewModel = mViewModel;
                if (viewModel != null && gameList != null) {
                    viewModel.openGameDetail(gameList.gameId);
                }
                break;
            }
            case 2: {
                BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = mGameList;
                BoxHomeViewModel viewModel = mViewModel;
                if (viewModel != null && gameList != null) {
                    viewModel.launchGameFromMain(getRoot().getContext(), gameList.gameId, gameList.gameName, gameList.packageName, gameList.downloadUrl);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
