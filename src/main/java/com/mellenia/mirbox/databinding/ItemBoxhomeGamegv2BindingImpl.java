/*
 * Binds one game entry of the box home screen to a card layout. The game entry and a
 * BoxHomeViewModel arrive through setVariable or the typed setters, and each setter ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later turns those bits into view updates. The
 * view model decides whether the game is installed and whether each of two tags exists, and those
 * answers pick the button's drawable and text and the tags' visibility. Clicks on the card and on
 * the button both come back through onViewClick, which calls the view model with the current
 * entry's fields.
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

public class ItemBoxhomeGamegv2BindingImpl extends ItemBoxhomeGamegv2Binding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_image is found by id and lands in slot 9 of the bindings array; slots 0 to 8 are the
        // views cast in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 9);
    }
    // views
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final TextView mDescriptionView;
    @NonNull
    public final TextView mFirstTagView;
    @NonNull
    public final TextView mSecondTagView;
    @NonNull
    public final TextView mBtnView;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemBoxhomeGamegv2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array to hold slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemBoxhomeGamegv2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as local
        // field 0 in setViewModel, is observed.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (RelativeLayout) bindings[9]
            );
        // Each view's tag is reset to null once mapBindings has used it to find the view.
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.coverImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCardView = (CardView) bindings[1];
        this.mCardView.setTag(null);
        this.mDescriptionView = (TextView) bindings[4];
        this.mDescriptionView.setTag(null);
        this.mFirstTagView = (TextView) bindings[6];
        this.mFirstTagView.setTag(null);
        this.mSecondTagView = (TextView) bindings[7];
        this.mSecondTagView.setTag(null);
        this.mBtnView = (TextView) bindings[8];
        this.mBtnView.setTag(null);
        setRootTag(root);
        // Each listener carries its source id, which onViewClick switches on: 1 for the card, 2
        // for the button.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x4 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It passes every gate in executeBindings, including
                // the one that attaches the click listeners, which bits 0x1 and 0x2 never reach.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts; executeBindings sets the field back to 0 only after taking
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these two, the same ids the setters pass to
        // notifyPropertyChanged, so a caller can tell the variable was not accepted.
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
        this.gameList = GameList;
        synchronized(this) {
            // Bit 0x2 passes both the 0x7 and 0x6 gates, so a new entry refreshes the images, name
            // and description as well as the button and tags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BoxHomeViewModel ViewModel) {
        // Registering under local field 0 routes later property changes of this view model to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x7 gates. A new view model recomputes install state, tags
            // and button, but leaves the images and texts from the game entry untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BoxHomeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(BoxHomeViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; a change reported under any other id returns
        // false and schedules nothing.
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
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // binding leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = this.gameList;
        BoxHomeViewModel viewModel = this.viewModel;
        long bindingFlags = dirtyFlags & 0x7L;
        List<BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo> tagValueList;
        boolean hasSecondTag;
        boolean hasFirstTag;
        Drawable btnBackground;
        String btnText;
        int firstTagVisibility;
        String cornerMarkUrl;
        String description;
        String gameName;
        String gameCoverUrl;
        int secondTagVisibility;
        // With no dirty bit set, the else branch fills placeholders that no gate below ever
        // applies.
        if (bindingFlags != 0) {
            String packageName;
            if (gameList != null) {
                packageName = gameList.packageName;
                tagValueList = gameList.tagValueList;
            } else {
                packageName = null;
                tagValueList = null;
            }
            boolean installedResult;
            boolean secondTagResult;
            boolean firstTagResult;
            // Without a view model every answer is false, so the card shows the download button on
            // its download background, with both tags hidden.
            if (viewModel != null) {
                installedResult = viewModel.isGameInstalled(getRoot().getContext(), packageName);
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
            // Bits from 0x8 upward record which branch each condition took and live only in the
            // local copy; of these, only 0x40 and 0x4000 are read later, to decide whether the
            // first and second tag values are fetched.
            if (bindingFlags != 0) {
                if (installed) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasSecondTag) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasFirstTag) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            // Example: if isGameInstalled returned true the button gets shape_box_home_btn_bg and
            // start_btn, otherwise shape_box_home_dowload_btn_bg and download_btn.
            btnBackground = ViewDataBinding.getDrawableFromResource(mBtnView,
                    installed ? R.drawable.shape_box_home_btn_bg : R.drawable.shape_box_home_dowload_btn_bg);
            btnText = mBtnView.getResources().getString(installed ? R.string.start_btn : R.string.download_btn);
            firstTagVisibility = hasFirstTag ? View.VISIBLE : View.GONE;
            secondTagVisibility = hasSecondTag ? View.VISIBLE : View.GONE;
            // When only the view model changed (flags 0x1) these four stay null, but the 0x6 gate
            // below also skips applying them, so the views keep their last values.
            if ((dirtyFlags & 0x6L) != 0 && gameList != null) {
                cornerMarkUrl = gameList.cornerMarkUrl;
                description = gameList.description;
                gameName = gameList.gameName;
                gameCoverUrl = gameList.gameCoverUrl;
            } else {
                gameCoverUrl = null;
                cornerMarkUrl = null;
                description = null;
                gameName = null;
            }
        } else {
            gameCoverUrl = null;
            hasFirstTag = false;
            btnBackground = null;
            btnText = null;
            firstTagVisibility = 0;
            tagValueList = null;
            cornerMarkUrl = null;
            hasSecondTag = false;
            description = null;
            gameName = null;
            secondTagVisibility = 0;
        }
        // second tag text, read only when that tag is shown
        String secondTag = null;
        // Example: if hasTagValue(false, list) was true, bit 0x4000 is set and element 1 of the
        // list is read; if it was false, the list is not indexed at all.
        if ((dirtyFlags & 0x4000L) != 0) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo info =
                    tagValueList != null ? tagValueList.get(1) : null;
            if (info != null) {
                secondTag = info.tagValue;
            }
        }
        // first tag text, read only when that tag is shown
        String firstTag = null;
        if ((dirtyFlags & 0x40L) != 0) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo info =
                    tagValueList != null ? tagValueList.get(0) : null;
            if (info != null) {
                firstTag = info.tagValue;
            }
        }
        long textFlags = dirtyFlags & 0x7L;
        String firstTagText;
        String secondTagText;
        if (textFlags != 0) {
            // A hidden tag still gets the empty_text string, so its text is reset rather than left
            // over from an earlier entry.
            firstTagText = !hasFirstTag ? mFirstTagView.getResources().getString(R.string.empty_text) : firstTag;
            secondTagText = hasSecondTag ? secondTag : mSecondTagView.getResources().getString(R.string.empty_text);
        } else {
            secondTagText = null;
            firstTagText = null;
        }
        // Images and texts from the game entry are written only when the entry changed or on a
        // full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            Adapter.setFrescoUrl(this.iconView, gameCoverUrl);
            TextViewBindingAdapter.setText(this.nameText, gameName);
            Adapter.setFrescoUrl(this.coverImage, cornerMarkUrl);
            TextViewBindingAdapter.setText(this.mDescriptionView, description);
        }
        // Listeners are attached only on a full rebind; they read the current fields when clicked,
        // so later setter calls need not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mCardView.setOnClickListener(mCallback1);
            this.mBtnView.setOnClickListener(mCallback2);
        }
        // Tag texts, tag visibility and the button depend on both inputs, so any of the three low
        // bits refreshes them.
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.mFirstTagView, firstTagText);
            this.mFirstTagView.setVisibility(firstTagVisibility);
            TextViewBindingAdapter.setText(this.mSecondTagView, secondTagText);
            this.mSecondTagView.setVisibility(secondTagVisibility);
            ViewBindingAdapter.setBackground(this.mBtnView, btnBackground);
            TextViewBindingAdapter.setText(this.mBtnView, btnText);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View view) {
        // Source 1 is the card and opens the detail for gameId; source 2 is the button and passes
        // the context, id, name, package and download URL to launchGameFromMain. Either click does
        // nothing while the entry or the view model is null.
        switch(sourceId) {
            case 1: {
                // Fields are copied into locals first, so the null check and the call see the same
                // objects.
                BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = this.gameList;
                BoxHomeViewModel viewModel = this.viewModel;
                if (viewModel != null && gameList != null) {
                    viewModel.openGameDetail(gameList.gameId);
                }
                break;
            }
            case 2: {
                BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = this.gameList;
                BoxHomeViewModel viewModel = this.viewModel;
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
