/*
 * Hosts four tabs in a RadioGroupHelper over binding.tabHost; each tab builds its fragment on
 * first selection and shows it in tab_content while hiding the others. The static open helpers
 * start this activity with CLEAR_TOP and a KEY_TAB_ID extra, which onCreate or onNewIntent passes
 * to the helper. The view model's page turns action strings into tab checks or update dialogs. An
 * event-bus subscriber shows or hides the tab bar. The me tab needs a session id, and onResume
 * leaves that tab when the session is gone.
 */
package com.mellenia.mirbox.mir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.databinding.ActivityMainBinding;
import com.mellenia.mirbox.mir.main.MainViewModel;
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.model.eventModel.EventShowHideMainTab;
import com.mellenia.mirbox.ui.TabWebViewFragment;
import com.mellenia.mirbox.ui.common.util.SchemeHelper;
import com.mellenia.mirbox.ui.home.BoxHomeFragement;
import com.mellenia.mirbox.ui.me.MeSetFragment;
import com.mellenia.mirbox.ui.update.AppUpdateInfo;
import com.quararex.mcommon.activity.ActivityManager;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.Groups.RadioGroupHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Created in onCreate before the layout is bound, because the binding receives it right after.
     */
    public MainViewModel viewModel;
    public final String className = MainActivity.class.getSimpleName();
    /**
     * Null until onCreate builds it, which is why onResume checks it first.
     */
    public RadioGroupHelper tabHelper;
    /**
     * Each tab fragment stays null until its tab is first selected; hideAllFragments skips the
     * null ones.
     */
    public BoxHomeFragement homeFragment;
    public TabWebViewFragment discoverFragment;
    public TabWebViewFragment rankingFragment;
    public MeSetFragment meFragment;
    public ActivityMainBinding binding;
    /**
     * Overwritten on every selection with radioGroupHelper.getId(); the me tab tests it against
     * View.NO_ID before reusing it.
     */
    public int currentTabId = 0;

    /**
     * Starting at 0 means the first back press is always more than 2000 ms later, so it only shows
     * the toast.
     */
    public long lastBackPressTime = 0;

    public static RadioGroupHelper getTabHelper(MainActivity activity) {
        return activity.tabHelper;
    }

    public static void openHomeTab(Activity activity) {
        openTab(activity, R.id.game_home_tab);
    }

    public static void openDiscoverTab(Activity activity) {
        openTab(activity, R.id.game_discover_tab);
    }

    public static void openRankingTab(Activity activity) {
        openTab(activity, R.id.game_ranking_tab);
    }

    public static void openMeTab(Activity activity) {
        openTab(activity, R.id.me_tab);
        // Posted after the launch so the registered MainActivity shows its tab bar again.
        RefreshManager.postShowHideMainTab(new EventShowHideMainTab(true));
    }

    public static void openTab(Activity activity, int tabId) {
        openTabWithUrl(activity, tabId, null);
    }


    /**
     * With CLEAR_TOP, activities above an existing MainActivity are cleared; depending on launch
     * mode, the extras reach onNewIntent or a recreated onCreate. A null or empty mallUrl adds no
     * Key_Mall_Url extra.
     */
    public static void openTabWithUrl(Activity activity, int tabId, String mallUrl) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_ID", tabId);
        if (mallUrl != null && !mallUrl.isEmpty()) {
            bundle.putString("Key_Mall_Url", mallUrl);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds a new map on each call and logs the tab name as a main_event button event for page
     * "main".
     */
    public final void trackTabEvent(String tabName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "main");
        PvLog.logButtonEvent("main_event", tabName, params);
    }

    @Override
    public void onBackPressed() {
        // Enabled back callbacks, such as ones a fragment registers, get the press through super;
        // only otherwise does the double-press exit apply.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            handleBackPress();
        }
    }

    // Exits only when back is pressed a second time within two seconds.
    public final void handleBackPress() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms (1500
        // apart) exits; a press at 12500 ms instead (2500 apart) shows the toast again and resets
        // the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Closes every activity ActivityManager tracks, then this one.
            ActivityManager.getInstance().finishAll();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing after super.onCreate, it skips all setup,
        // including event-bus registration.
        if (isFinishing()) {
            return;
        }
        // Needed for showHideMainTab; onDestroy undoes it.
        registerEventBus();

        int tabId = R.id.game_home_tab;
        // getInt returns 0 when the key is absent, so 0 keeps the home tab as the default.
        if (getIntent().getExtras() != null && getIntent().getExtras().getInt("KEY_TAB_ID") != 0) {
            tabId = getIntent().getExtras().getInt("KEY_TAB_ID");
        }

        viewModel = new MainViewModel();
        // Each known action checks a tab, and the select listener then shows its fragment; unknown
        // actions do nothing. The action must be non-null, because equals is called on it.
        viewModel.setPage(new AbstractPageImpl(this) {

            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if (action.equals("home")) {
                    getTabHelper(MainActivity.this).check(R.id.game_home_tab);
                } else if (action.equals("discover")) {
                    getTabHelper(MainActivity.this).check(R.id.game_discover_tab);
                } else if (action.equals("ranking")) {
                    getTabHelper(MainActivity.this).check(R.id.game_ranking_tab);
                } else if (action.equals("mine")) {
                    getTabHelper(MainActivity.this).check(R.id.me_tab);
                } else if (action.equals("dialog_update")) {
                    AppUpdateInfo appUpdateInfo = new AppUpdateInfo(MainActivity.this);
                    // Read as statics of AppUpdateInfo after the instance is built. Example:
                    // showTip 0 shows no dialog whatever the other two are.
                    int showTip = AppUpdateInfo.showTip;
                    int needUpdate = AppUpdateInfo.needUpdate;
                    int forceLevel = AppUpdateInfo.forceLevel;
                    // Level 0 shows the optional dialog only when an update is needed. Level 1
                    // forces the update whatever the need flag says. Other combinations show nothing.
                    if (showTip == 1 && forceLevel == 0 && needUpdate == 1) {
                        appUpdateInfo.showUpdateDialog();
                    } else if (showTip == 1 && forceLevel == 1) {
                        appUpdateInfo.showForceUpdateDialog();
                    }
                }
            }
        });

        // Must come before tabHelper, which wraps binding.tabHost.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setViewModel(viewModel);
        tabHelper = new RadioGroupHelper(binding.tabHost);
        // Runs on every selection and switches on the chosen child's tag, so each tabHost child
        // needs a String tag; any other tag only updates currentTabId.
        tabHelper.setOnSelectChangedListener((radioGroupHelper, childView) -> {
            currentTabId = radioGroupHelper.getId();
            String tag = (String) childView.getTag();
            switch (tag) {
                case "home":
                    // Kept after creation, so returning to the tab reuses the same instance and
                    // its state.
                    if (homeFragment == null) {
                        homeFragment = new BoxHomeFragement();
                    }
                    // Clears every tab item's selected flag first, then marks only the chosen one.
                    viewModel.deselectAll();
                    viewModel.getHomeTab().setSelected(true);
                    showFragment(homeFragment, "boxHomeFragment");
                    trackTabEvent("main_home");
                    break;

                case "discover":
                    if (discoverFragment == null) {
                        // The page URL is baseUrl plus the relative path.
                        discoverFragment = TabWebViewFragment.newInstance(SchemeConstants.baseUrl + "m/discover-page", "discover");
                    }
                    viewModel.deselectAll();
                    viewModel.getDiscoverTab().setSelected(true);
                    showFragment(discoverFragment, "discoverFragment");
                    trackTabEvent("main_discover");
                    break;

                case "ranking":
                    if (rankingFragment == null) {
                        rankingFragment = TabWebViewFragment.newInstance(SchemeConstants.baseUrl + "m/rank", "ranking");
                    }
                    viewModel.deselectAll();
                    viewModel.getRankingTab().setSelected(true);
                    showFragment(rankingFragment, "rankingFragment");
                    trackTabEvent("main_rank");
                    break;

                case "me":
                    UserLoginResponse bean = SessionHelper.getUserLoginResponse();
                    // No stored response, or an empty sessionId, counts as logged out.
                    if (StringUtil.isEmpty(bean != null ? bean.sessionId : "")) {
                        // Not logged in: go back to the previous tab (home when the screen opened on
                        // this one) and start the login flow
                        tabHelper.check(currentTabId != View.NO_ID ? currentTabId : R.id.game_home_tab);
                        LoginHelperNew.checkProtocols(this, true);
                    } else {
                        if (meFragment == null) {
                            meFragment = new MeSetFragment();
                        } else {
                            // A reused instance has its state flag cleared before it is shown
                            // again; a new one skips this.
                            meFragment.getStateFlag().set(false);
                        }

                        viewModel.deselectAll();
                        viewModel.getMineTab().setSelected(true);
                        showFragment(meFragment, "meFragment");
                    }
                    // Logged whether or not the user had a session.
                    trackTabEvent("main_me");
                    break;
            }
        });
        // check fires the select listener, which shows the first tab's fragment; a me tab without
        // a session falls back as handled there.
        currentTabId = tabId;
        tabHelper.check(tabId);
        // A data URI in the launching intent is handed to SchemeHelper after the first tab is
        // shown.
        handleIntent(getIntent());
    }




    // Adds the fragment on first use, hides the other tabs and shows it.
    public final void showFragment(Fragment fragment, String tag) {
        // Commits nothing once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Added only once, because adding an instance that is already added makes FragmentManager
        // throw; later calls only hide and show.
        if (!fragment.isAdded() && fragment.getTag() == null) {
            transaction.add(R.id.tab_content, fragment, tag);
        }

        // Hiding comes before show in the same transaction, so the target ends up visible even
        // though it is hidden too.
        hideAllFragments(transaction);
        transaction.show(fragment);
        // Lets tab switches commit after onSaveInstanceState, but this change may then be lost if
        // state is restored.
        transaction.commitAllowingStateLoss();
    }

    public final void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (discoverFragment != null) {
            transaction.hide(discoverFragment);
        }
        if (rankingFragment != null) {
            transaction.hide(rankingFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * Runs on the main thread because it changes a view; the binding check covers events that
     * arrive before the layout is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHideMainTab(EventShowHideMainTab event) {
        if (binding != null) {
            binding.tabContainer.setVisibility(event.show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no further events reach this instance.
        unregisterEventBus();
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle params = intent.getExtras();
        if (params != null) {
            // An intent with extras but no KEY_TAB_ID passes 0 to check.
            int tabId = params.getInt("KEY_TAB_ID");
            tabHelper.check(tabId);
        }
        handleIntent(intent);

    }

    @Override
    public void onResume() {
        super.onResume();

        boolean loggedOut = false;
        // Runs only while the me tab is visible; if the session was cleared while the user was
        // away, it switches to home.
        if (meFragment != null && meFragment.isVisible()) {
            UserLoginResponse bean = SessionHelper.getUserLoginResponse();
            loggedOut = StringUtil.isEmpty(bean != null ? bean.sessionId : "");
        }
        if (loggedOut && tabHelper != null) {
            tabHelper.check(R.id.game_home_tab);
        }
    }

    public final void handleIntent(Intent intent) {
        // Intents without a data URI are ignored.
        if (intent != null && intent.getData() != null) {
            SchemeHelper.Companion.handleSchemeUri(this, intent.getData());
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}
