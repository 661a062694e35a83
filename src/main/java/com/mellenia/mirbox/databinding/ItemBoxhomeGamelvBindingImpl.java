/*
 * Binds one game card in the box home list: the game's cover, corner mark, name and description,
 * up to two tag labels, and a button whose text and background depend on whether the view model
 * reports the game as installed. The setters store the game entry or the view model, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose masks match. Clicks on the card or on the button go
 * through onViewClick to the view model.
 */
package com.mellenia.mirbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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

/**
 * Implementing OnClickListener.Listener lets both click callbacks created in the constructor call
 * back into onViewClick with their own source id.
 */
public class ItemBoxhomeGamelvBindingImpl extends ItemBoxhomeGamelvBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 8 of the bindings array is reserved for the rl_image view, which mapBindings locates
     * through this id map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_image, 8);
    }
    // dirty flags: 0x1 viewModel, 0x2 gameList, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;

    public ItemBoxhomeGamelvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 9-slot array, indexes 0 to 8, which the
        // second constructor unpacks into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemBoxhomeGamelvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the view model, registered later as local field 0, a slot
        // for change listening.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[2]
            , (RelativeLayout) bindings[8]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.gameIconImage.setTag(null);
        this.tvGameName.setTag(null);
        this.gameCornerImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Storing this binding on the root view lets it be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets the invalidate-all bit, so the first executeBindings fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x4. That bit falls
                // inside the 0x7, 0x6 and 0x4 masks of executeBindings, so it forces a full
                // rebind.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen.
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
        // Variable id 64 routes to setGameList and id 141 to setViewModel. Any other id returns
        // false, which tells the caller this layout has no such variable.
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

    /**
     * Unlike setViewModel, this does not register a listener. Changes made inside an existing
     * GameList object therefore do not rebind; call setGameList again to show them.
     */
    public void setGameList(@Nullable BoxHomeIndexColumnResponse.IndexColumn.GameList GameList) {
        this.mGameList = GameList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BoxHomeViewModel ViewModel) {
        // Moves the local field 0 listener from any previous view model to this one, so its change
        // notifications reach onFieldChange.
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
        // The view model's property-specific notifications are ignored here, so none of its
        // individual fields triggers a rebind on its own.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and zeroing the flags under the lock means a setter that runs during
        // binding sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = mGameList;
        BoxHomeViewModel viewModel = mViewModel;
        // 0x7 covers the view model, the game entry and invalidate-all. Any of them recomputes
        // installed state, tag presence and button styling.
        long gameOrViewModelDirty = dirtyFlags & 0x7L;
        List<BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo> gameListTagValueList;
        boolean hasSecondTag;
        boolean hasFirstTag;
        String actionButtonText;
        Drawable actionButtonBackground;
        int firstTagVisibility;
        String gameListCornerMarkUrl;
        String gameListDescription;
        String gameListGameName;
        String gameListGameCoverUrl;
        int secondTagVisibility;
        if (gameOrViewModelDirty != 0) {
            String gameListPackageName;
            if (gameList != null) {
                gameListPackageName = gameList.packageName;
                gameListTagValueList = gameList.tagValueList;
            } else {
                gameListPackageName = null;
                gameListTagValueList = null;
            }
            boolean gameInstalled;
            if (viewModel != null) {
                // Installed state is looked up through the view model using the root's context and
                // the game's package name. With no view model it defaults to false, so the button
                // shows the download text.
                gameInstalled = viewModel.isGameInstalled(getRoot().getContext(), gameListPackageName);
                hasSecondTag = viewModel.hasTagValue(false, gameListTagValueList);
                hasFirstTag = viewModel.hasTagValue(true, gameListTagValueList);
            } else {
                hasFirstTag = false;
                gameInstalled = false;
                hasSecondTag = false;
            }
            gameInstalled = ViewDataBinding.safeUnbox(gameInstalled);
            hasSecondTag = ViewDataBinding.safeUnbox(hasSecondTag);
            hasFirstTag = ViewDataBinding.safeUnbox(hasFirstTag);
            // These bits record which side of each condition was taken. Only 0x100 (second tag
            // present) and 0x10 (first tag present) are read later, to gate the tag list lookups.
            if((dirtyFlags & 0x7L) != 0) {
                if(gameInstalled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasSecondTag) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasFirstTag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: an installed game gets the start_btn text with shape_box_home_btn_bg; a
            // game that is not installed gets download_btn with shape_box_home_dowload_btn_bg.
            actionButtonText = mboundView7.getResources().getString(gameInstalled ? R.string.start_btn : R.string.download_btn);
            actionButtonBackground = ViewDataBinding.getDrawableFromResource(mboundView7,
                    gameInstalled ? R.drawable.shape_box_home_btn_bg : R.drawable.shape_box_home_dowload_btn_bg);
            // Both tag views default to GONE and become VISIBLE only when hasTagValue reported
            // that tag.
            firstTagVisibility = View.GONE;
            if (hasSecondTag) {
                secondTagVisibility = View.VISIBLE;
            } else {
                secondTagVisibility = View.GONE;
            }
            if (hasFirstTag) {
                firstTagVisibility = View.VISIBLE;
            }
            // The text and image values are read only when the game-entry or invalidate-all bit is
            // set. If only the view model changed (0x1), they stay null, but the 0x6 block below
            // skips them, so the views keep their current text and images.
            if ((dirtyFlags & 0x6L) != 0 && gameList != null) {
                gameListCornerMarkUrl = gameList.cornerMarkUrl;
                gameListDescription = gameList.description;
                gameListGameName = gameList.gameName;
                gameListGameCoverUrl = gameList.gameCoverUrl;
            } else {
                gameListGameCoverUrl = null;
                gameListCornerMarkUrl = null;
                gameListDescription = null;
                gameListGameName = null;
            }
        } else {
            gameListGameCoverUrl = null;
            hasFirstTag = false;
            actionButtonText = null;
            actionButtonBackground = null;
            firstTagVisibility = 0;
            gameListTagValueList = null;
            gameListCornerMarkUrl = null;
            hasSecondTag = false;
            gameListDescription = null;
            gameListGameName = null;
            secondTagVisibility = 0;
        }
        String secondTagValue;
        // The second list element is read only when hasSecondTag set 0x100. A null list or a null
        // element leaves the value null.
        if ((dirtyFlags & 0x100L) != 0) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo tagValueInfo;
            if (gameListTagValueList != null) {
                tagValueInfo = gameListTagValueList.get(1);
            } else {
                tagValueInfo = null;
            }
            if (tagValueInfo != null) {
                secondTagValue = tagValueInfo.tagValue;
            } else {
                secondTagValue = null;
            }
        } else {
            secondTagValue = null;
        }
        String firstTagValue;
        // The first element follows the same pattern, gated by the 0x10 bit that hasFirstTag set.
        if ((dirtyFlags & 0x10L) != 0) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo tagValueInfo;
            if (gameListTagValueList != null) {
                tagValueInfo = gameListTagValueList.get(0);
            } else {
                tagValueInfo = null;
            }
            if (tagValueInfo != null) {
                firstTagValue = tagValueInfo.tagValue;
            } else {
                firstTagValue = null;
            }
        } else {
            firstTagValue = null;
        }
        long tagsDirty = dirtyFlags & 0x7L;
        String firstTagText;
        String secondTagText;
        if (tagsDirty != 0) {
            // A missing tag shows the empty_text string instead of a tag value. For example,
            // hasFirstTag false puts empty_text into a view that is also set to GONE.
            firstTagText = !hasFirstTag ? mboundView5.getResources().getString(R.string.empty_text) : firstTagValue;
            secondTagText = hasSecondTag ? secondTagValue : mboundView6.getResources().getString(R.string.empty_text);
        } else {
            secondTagText = null;
            firstTagText = null;
        }
        // Trace: setGameList alone gives dirtyFlags 0x2. That passes the 0x7 and 0x6 masks but not
        // 0x4, so every view is refreshed but the click listeners are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            Adapter.setFrescoUrl(this.gameIconImage, gameListGameCoverUrl);
            TextViewBindingAdapter.setText(this.tvGameName, gameListGameName);
            Adapter.setFrescoUrl(this.gameCornerImage, gameListCornerMarkUrl);
            TextViewBindingAdapter.setText(this.mboundView3, gameListDescription);
        }
        // Listeners are attached only on invalidate-all. They need no refresh because onViewClick
        // reads mGameList and mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // The tag labels and the action button are redrawn whenever either variable changes,
        // because install state and tag presence depend on both.
        if (tagsDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, firstTagText);
            this.mboundView5.setVisibility(firstTagVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, secondTagText);
            this.mboundView6.setVisibility(secondTagVisibility);
            ViewBindingAdapter.setBackground(this.mboundView7, actionButtonBackground);
            TextViewBindingAdapter.setText(this.mboundView7, actionButtonText);
        }
    }

    // source 1: the card itself, source 2: the start/download button
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Both fields are read at click time, and a click does nothing until the game entry and
        // the view model are both set.
        if (sourceId == 1) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = mGameList;
            BoxHomeViewModel viewModel = mViewModel;
            if (viewModel != null && gameList != null) {
                // A card click opens the game's detail by its gameId.
                viewModel.openGameDetail(gameList.gameId);
            }
        } else if (sourceId == 2) {
            BoxHomeIndexColumnResponse.IndexColumn.GameList gameList = mGameList;
            BoxHomeViewModel viewModel = mViewModel;
            if (viewModel != null && gameList != null) {
                String gameId = gameList.gameId;
                String gameName = gameList.gameName;
                String packageName = gameList.packageName;
                String downloadUrl = gameList.downloadUrl;
                // A button click hands the id, name, package name and download URL to the view
                // model, together with the root view's context.
                viewModel.launchGameFromMain(getRoot().getContext(), gameId, gameName, packageName, downloadUrl);
            }
        }
    }
}
