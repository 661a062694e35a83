/*
 * Binds the main screen's four tab views to the MainTab objects that a MainViewModel exposes. The
 * model is watched in local slot 1 and each tab object in its own slot: 0 me, 2 discover, 3 home,
 * 4 ranking. A change in any of them sets one dirtyFlags bit. executeBindings then rereads and
 * re-registers only the affected tabs and passes them to setItem. The constructor gives each tab
 * view a fixed string tag and forces a full first bind.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.MainTab;
import com.mellenia.mirbox.mir.main.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        sIncludedViews = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tab_content, tab_container and tab_host have no binding expression and get fixed slots 5
        // to 7. Slots 0 to 4 are the root layout and the four tab views.
        sViewsWithIds.put(R.id.tab_content, 5);
        sViewsWithIds.put(R.id.tab_container, 6);
        sViewsWithIds.put(R.id.tab_host, 7);
    }

    public long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (com.mellenia.mirbox.ui.MainTabView) bindings[2]
                , (com.mellenia.mirbox.ui.MainTabView) bindings[1]
                , (com.mellenia.mirbox.ui.MainTabView) bindings[3]
                , (com.mellenia.mirbox.ui.MainTabView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
        );
        // Each tab view's binding marker is replaced with a fixed string tag, while the root
        // layout's tag is cleared.
        this.discoverTab.setTag("discover");
        this.homeTab.setTag("home");
        this.rankingTab.setTag("ranking");
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meTab.setTag("me");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is in every tab mask, so a full invalidation reloads all four tabs.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the only accepted variable id, and it is the same id that setViewModel announces
        // with notifyPropertyChanged.
        if (72 == variableId) {
            setViewModel((com.mellenia.mirbox.mir.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.mir.main.MainViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 also appears in every tab mask, so swapping the model rereads all four tabs.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object by its slot. Each handler reacts only to field
        // id 0, so other field changes on a tab or the model cause no rebind.
        switch (localFieldId) {
            case 0 :
                return meTabChanged((com.mellenia.mirbox.business.MainTab) object, fieldId);
            case 1 :
                return viewModelChanged((com.mellenia.mirbox.mir.main.MainViewModel) object, fieldId);
            case 2 :
                return discoverTabChanged((com.mellenia.mirbox.business.MainTab) object, fieldId);
            case 3 :
                return homeTabChanged((com.mellenia.mirbox.business.MainTab) object, fieldId);
            case 4 :
                return rankingTabChanged((com.mellenia.mirbox.business.MainTab) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per source: me 0x1, model 0x2, discover 0x4, home 0x8, ranking 0x10.
     */
    public final boolean meTabChanged(com.mellenia.mirbox.business.MainTab MeTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean viewModelChanged(com.mellenia.mirbox.mir.main.MainViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean discoverTabChanged(com.mellenia.mirbox.business.MainTab DiscoverTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean homeTabChanged(com.mellenia.mirbox.business.MainTab HomeTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean rankingTabChanged(com.mellenia.mirbox.business.MainTab RankingTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the flags under the lock and clears them, so a change during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        MainViewModel ViewModel = viewModel;
        // viewModel.getMeTab()
        MainTab viewModelMeTab = null;
        // viewModel.getDiscoverTab()
        MainTab viewModelDiscoverTab = null;
        // viewModel.getHomeTab()
        MainTab viewModelHomeTab = null;
        // viewModel.getRankingTab()
        MainTab viewModelRankingTab = null;

        // Example: a change on the discover tab sets only 0x4. Of the masks 0x23, 0x26, 0x2a and
        // 0x32 only 0x26 matches, so only the discover tab is reread, re-registered and rebound.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                // The me tab is read through getMineTab. Re-registering slot 0 moves observation
                // to whatever object is now returned, which is null when no model is set.
                viewModelMeTab = ViewModel != null ? ViewModel.getMineTab() : null;
                updateRegistration(0, viewModelMeTab);
            }

            if ((dirtyFlags & 0x26L) != 0) {
                viewModelDiscoverTab = ViewModel != null ? ViewModel.getDiscoverTab() : null;
                updateRegistration(2, viewModelDiscoverTab);
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                viewModelHomeTab = ViewModel != null ? ViewModel.getHomeTab() : null;
                updateRegistration(3, viewModelHomeTab);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                viewModelRankingTab = ViewModel != null ? ViewModel.getRankingTab() : null;
                updateRegistration(4, viewModelRankingTab);
            }
        }

        // Each setItem shares its mask with the read above, so it only receives a freshly read
        // value, or null when the model is null.
        if ((dirtyFlags & 0x26L) != 0) {
            this.discoverTab.setItem(viewModelDiscoverTab);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.homeTab.setItem(viewModelHomeTab);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.rankingTab.setItem(viewModelRankingTab);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.meTab.setItem(viewModelMeTab);
        }
    }
}
