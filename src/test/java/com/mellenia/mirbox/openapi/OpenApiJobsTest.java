package com.mellenia.mirbox.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.widget.dialog.OptionDialog;
import com.mellenia.mirbox.databinding.DialogAddAuthAccountBinding;
import com.mellenia.mirbox.databinding.FragmentRealinfoBindingImpl;
import com.mellenia.mirbox.openapi.ui.account.ChooseAccountFragment;
import com.mellenia.mirbox.openapi.ui.account.DialogAddAccount;
import com.mellenia.mirbox.openapi.ui.confirm.AuthConfirmFragment;
import com.mellenia.mirbox.openapi.ui.init.AuthInitFragment;
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.BoxServer;
import standin.Catalog;
import standin.OpenApi;

/**
 * The open API: another app (a game) asks the box about itself through the provider, logs in through the
 * box and gets the result back in its MirLoginEntryActivity, or asks the box to forget its login; and the
 * box starts an installed game logged in. "Another app" is the test: it sends the intents and queries the
 * provider as a game would, and reads what the box starts.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenApiJobsTest {
    private static final String BOX = "com.mellenia.mirbox";
    private static final String GAME_ID = "1001";
    private static final String GAME_PACKAGE = "com.mellenia.game.legend";
    private static final String ENTRY = GAME_PACKAGE + ".mirapi.MirLoginEntryActivity";
    private static final Uri APP_INFO = Uri.parse("content://com.mirovik.sdaccountkey.openapi.provider/app_info");
    private static final Uri REQ_INFO = Uri.parse("content://com.mirovik.sdaccountkey.openapi.provider/req_info");

    private final BoxServer server = StandinApp.server();
    private final List<Intent> started = new ArrayList<>();
    private String phone;

    @Before
    public void newPhone() {
        // each test is a new person, so game accounts and logins of other tests don't show
        phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** The box tells its version through the provider and marks a request it handles. */
    @Test
    public void providerTellsBoxVersionAndMarksRequestHandled() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Screens.waitFor("the box's row (saved at start)", () -> count(resolver.query(APP_INFO, null,
                "daoyu_package_name=?", new String[]{BOX}, null)) == 1);
        try (Cursor row = resolver.query(APP_INFO, null, "daoyu_package_name=?", new String[]{BOX}, null)) {
            row.moveToFirst();
            PackageInfo box = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(BOX, 0);
            assertEquals(box.versionName, row.getString(row.getColumnIndexOrThrow("daoyu_version_name")));
        }

        ContentValues request = new ContentValues();
        request.put("open_api_req_id", "req-1");
        request.put("open_api_req_timestamp", "1700000000000");
        request.put("open_api_req_client_id", "client-1");
        request.put("open_api_req_app_id", GAME_ID);
        resolver.insert(REQ_INFO, request);
        assertEquals(0, handled(resolver, "req-1"));

        Screens.start(loginRequest(GAME_ID, "req-1"));
        assertEquals(1, handled(resolver, "req-1"));
    }

    /**
     * A logged-in person with a real name and no game account: the box opens one in the dialog,
     * the person picks it, the box confirms it and the game gets session, ticket and account back.
     */
    @Test
    public void gameLogsInThroughBoxWithNewAccount() throws Exception {
        BoxServer.Account account = loggedInWithRealName();
        Screens.start(loginRequest(GAME_ID, "req-2"));

        Activity choose = openStarted(ChooseAccountFragment.class);
        DialogAddAccount dialog = awaitDialog(choose, DialogAddAccount.class);
        EditText input = ((DialogAddAuthAccountBinding) dialog.binding).accountInput;
        input.setText("逍遥客");
        ((DialogAddAuthAccountBinding) dialog.binding).secondButton.performClick();
        RecyclerView list = fragment(choose, ChooseAccountFragment.class).binding.recyclerView;
        Screens.waitFor("the new account in the list", () -> Screens.shows(list, "逍遥客"));
        Catalog.GameAccount created = server.catalog.accountsOf(account, GAME_ID).get(0);
        assertEquals("逍遥客", created.nickname);

        clickRow(list, 0);
        Activity confirm = openStarted(AuthConfirmFragment.class);
        assertTrue(Screens.shows(confirm.getWindow().getDecorView(), "逍遥客"));
        Intent reply = awaitStarted(ENTRY);
        assertEquals("0", reply.getStringExtra("_mb_opensdk_resp_code"));
        assertEquals(GAME_ID, reply.getStringExtra("_mb_opensdk_resp_app_id"));
        assertEquals(created.gameAccountId, reply.getStringExtra("_mb_opensdk_resp_account_id"));
        OpenApi.GameSession session = server.openApi.sessionOfTicket(reply.getStringExtra("_mb_opensdk_resp_ticket"));
        assertNotNull("the ticket is one the game host issued", session);
        assertEquals(session.gameSessionId, reply.getStringExtra("_mb_opensdk_resp_game_session"));
        assertTrue("the box keeps the game's login", cache(GAME_ID).startsWith(session.gameSessionId + "|"));
    }

    /** Cached login: the box turns the game session it kept into a new ticket (fastLogin), no pages. */
    @Test
    public void cachedLoginGoesStraightBackWithNewTicket() throws Exception {
        BoxServer.Account account = loggedInWithRealName();
        OpenApi.GameSession kept = keptLogin(account);

        Screens.start(loginRequest(GAME_ID, "req-3"));
        Intent reply = awaitStarted(ENTRY);
        assertEquals("0", reply.getStringExtra("_mb_opensdk_resp_code"));
        assertEquals(kept.gameSessionId, reply.getStringExtra("_mb_opensdk_resp_game_session"));
        assertEquals(kept.gameAccountId, reply.getStringExtra("_mb_opensdk_resp_account_id"));
        assertFalse("old-ticket".equals(reply.getStringExtra("_mb_opensdk_resp_ticket")));
        assertEquals(kept, server.openApi.sessionOfTicket(reply.getStringExtra("_mb_opensdk_resp_ticket")));
        assertTrue(server.requests("gameAccount/authorization/initialize").stream()
                .noneMatch(r -> r.account == account));
    }

    /** A request that reaches the box while it handles another is answered for itself (onNewIntent). */
    @Test
    public void secondRequestIsAnsweredForItself() throws Exception {
        OpenApi.GameSession kept = keptLogin(loggedInWithRealName());
        ActivityController<?> box = Screens.controllerOf(Screens.start(loginRequest("1002", "req-9")));
        awaitStarted("com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity");

        box.newIntent(loginRequest(GAME_ID, "req-10"));
        Intent reply = awaitStarted(ENTRY);
        assertEquals(GAME_ID, reply.getStringExtra("_mb_opensdk_resp_app_id"));
        assertEquals(kept.gameSessionId, reply.getStringExtra("_mb_opensdk_resp_game_session"));
    }

    /** No session: the box asks the person to log in first; the login event lets the request go on. */
    @Test
    public void noSessionLogsInFirstThenAnswers() throws Exception {
        Screens.start(loginRequest(GAME_ID, "req-4"));
        Intent login = awaitStarted(null);
        assertTrue("a login screen: " + login, login.getComponent().getClassName().contains("Login"));
        assertNull(findStarted(ENTRY));

        BoxServer.Account account = loggedInWithRealName();
        Activity choose = openStarted(ChooseAccountFragment.class);
        assertTrue(Screens.shows(choose.getWindow().getDecorView(), phone));
        assertEquals(1, server.requests("gameAccount/authorization/initialize").stream()
                .filter(r -> r.account == account).count());
    }

    /**
     * Real name missing: the box asks for it; a pay event meanwhile doesn't end the request; the
     * real-name page's result (posted when the server accepted the name) lets it go on.
     */
    @Test
    public void realNameFirstAndPayEventsDontCancel() throws Exception {
        BoxServer.Account account = Screens.logIn(phone);
        Activity box = Screens.start(loginRequest(GAME_ID, "req-5"));
        OptionDialog ask = awaitDialog(box, OptionDialog.class);
        RefreshManager.postString("finish");
        RefreshManager.postString("success");
        Screens.idle();
        assertNull("a pay event doesn't answer the game", findStarted(ENTRY));
        assertFalse(box.isFinishing());

        ask.getDialog().findViewById(R.id.btnRight).performClick();
        Activity realName = openStarted(RealInfoFragment.class);
        FragmentRealinfoBindingImpl form = DataBindingUtil.findBinding(fragment(realName, RealInfoFragment.class).getView());
        form.realNameEdit.setText("张三");
        form.idCardEdit.setText("110105199003071239");
        form.submitButton.performClick();
        OptionDialog confirm = awaitDialog(realName, OptionDialog.class);
        confirm.getDialog().findViewById(R.id.btnRight).performClick();
        Screens.waitFor("the real name accepted", () -> !account.realName.isEmpty());
        openStarted(ChooseAccountFragment.class);
    }

    /** Cancelled: the person declines the real-name check; the game gets -2. */
    @Test
    public void declinedRealNameAnswersCancelled() throws Exception {
        Screens.logIn(phone);
        Activity box = Screens.start(loginRequest(GAME_ID, "req-6"));
        awaitDialog(box, OptionDialog.class).getDialog().findViewById(R.id.btnLeft).performClick();
        Intent reply = awaitStarted(ENTRY);
        assertEquals("-2", reply.getStringExtra("_mb_opensdk_resp_code"));
        assertTrue(box.isFinishing());
    }

    /** Cancelled: leaving the account choice by its back button answers -2. */
    @Test
    public void leavingAccountChoiceAnswersCancelled() throws Exception {
        BoxServer.Account account = loggedInWithRealName();
        server.catalog.openGameAccount(account, GAME_ID, "老玩家");
        Screens.start(loginRequest(GAME_ID, "req-7"));
        Activity choose = openStarted(ChooseAccountFragment.class);
        fragment(choose, ChooseAccountFragment.class).binding.titleBar.leftButton.performClick();
        Intent reply = awaitStarted(ENTRY);
        assertEquals("-2", reply.getStringExtra("_mb_opensdk_resp_code"));
        assertTrue(choose.isFinishing());
        assertTrue(server.requests("gameAccount/authorization/getAuthenCode").stream().noneMatch(r -> r.account == account));
    }

    /** An unknown game: the server refuses the authorization and the game gets -1 with the reason. */
    @Test
    public void unknownGameAnswersError() throws Exception {
        loggedInWithRealName();
        Screens.start(loginRequest("9999", "req-8"));
        Activity init = openStarted(AuthInitFragment.class);
        Intent reply = awaitStarted(ENTRY);
        assertEquals("-1", reply.getStringExtra("_mb_opensdk_resp_code"));
        assertEquals("游戏不存在", reply.getStringExtra("_mb_opensdk_resp_err_msg"));
        assertTrue(init.isFinishing());
    }

    /** A game asks the box to forget its login; other games' logins stay. */
    @Test
    public void logoutForgetsThatGamesLogin() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GAME_ID, "gs1|p|n|1").putString("1002", "gs2|p|n|2").commit();
        Activity logout = Screens.start(new Intent()
                .setComponent(new ComponentName(BOX, "com.mellenia.mirbox.openapi.OpenApiLogoutActivity"))
                .putExtra("gameId", GAME_ID));
        assertTrue(logout.isFinishing());
        assertEquals("", cache(GAME_ID));
        assertEquals("gs2|p|n|2", cache("1002"));
    }

    /**
     * The home list starts an installed game: the box logs the chosen account in, starts the game's
     * launcher with the game session, ticket and account id, and hands the login answer to its SDK entry.
     */
    @Test
    public void boxStartsInstalledGameLoggedInAndAnswersItsEntry() throws Exception {
        BoxServer.Account account = loggedInWithRealName();
        Catalog.GameAccount gameAccount = server.catalog.openGameAccount(account, GAME_ID, "老玩家");
        installGame();
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        new BoxHomeViewModel().launchGame(home, GAME_ID, "传奇世界", GAME_PACKAGE, "");
        Screens.start(awaitStarted(OpenApiBoxLoginActivity.class.getName()));

        Activity choose = openStarted(ChooseAccountFragment.class);
        clickRow(fragment(choose, ChooseAccountFragment.class).binding.recyclerView, 0);
        openStarted(AuthConfirmFragment.class);
        Intent game = awaitStarted(GAME_PACKAGE + ".MainActivity");
        OpenApi.GameSession session = server.openApi.sessionOfTicket(game.getStringExtra("ticket"));
        assertNotNull(session);
        assertEquals(session.gameSessionId, game.getStringExtra("gameSessionId"));
        assertEquals(gameAccount.gameAccountId, game.getStringExtra("account_id"));
        Intent entry = awaitStarted(ENTRY);
        assertEquals(game.getStringExtra("ticket"), entry.getStringExtra("_mb_opensdk_resp_ticket"));
        assertEquals(session.gameSessionId, entry.getStringExtra("_mb_opensdk_resp_game_session"));
    }

    // ---------------------------------------------------------------------------------------------------------

    private BoxServer.Account loggedInWithRealName() {
        server.accountOf(phone).realName = "张三";
        return Screens.logIn(phone);
    }

    /** A login of the game the box kept from an earlier request: a game session the game host issued. */
    private OpenApi.GameSession keptLogin(BoxServer.Account account) {
        Catalog.GameAccount gameAccount = server.catalog.openGameAccount(account, GAME_ID, "老玩家");
        OpenApi.GameSession kept = new OpenApi.GameSession();
        kept.gameSessionId = "gs-" + phone;
        kept.gameId = GAME_ID;
        kept.gameAccountId = gameAccount.gameAccountId;
        kept.ownerId = account.accountId;
        kept.ticket = "old-ticket";
        server.openApi.gameSessions.put(kept.gameSessionId, kept);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GAME_ID, kept.gameSessionId + "|" + phone + "|老玩家|" + gameAccount.gameAccountId).commit();
        return kept;
    }

    /** The intent a game sends to log in through the box. */
    private static Intent loginRequest(String appId, String reqId) {
        return new Intent()
                .setComponent(new ComponentName(BOX, "com.mellenia.mirbox.openapi.OpenApiLoginActivity"))
                .putExtra("_mb_opensdk_req_app_id", appId)
                .putExtra("_mb_opensdk_req_app_package", GAME_PACKAGE)
                .putExtra("_mb_opensdk_req_sdk_version", "1.0.1")
                .putExtra("_mb_opensdk_req_client_id", "client-1")
                .putExtra("_opensdk_req_timestamp", String.valueOf(System.currentTimeMillis()))
                .putExtra("_opensdk_req_id", reqId)
                .putExtra("_mb_opensdk_scope", "game_login");
    }

    /** Waits until the box starts an activity of that class name (any, for null) and returns the intent. */
    private Intent awaitStarted(String className) {
        Intent[] found = new Intent[1];
        Screens.waitFor("the start of " + className, () -> (found[0] = findStarted(className)) != null);
        return found[0];
    }

    /** The first activity start of that class name (any, for null) not yet looked at, or null. */
    private Intent findStarted(String className) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent intent : started) {
            if (className == null || intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                started.remove(intent);
                return intent;
            }
        }
        return null;
    }

    /** The game as installed on the phone: a package with a launcher activity. */
    private static void installGame() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME_PACKAGE;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME_PACKAGE;
        shadowOf(packageManager).installPackage(game);
        ComponentName main = new ComponentName(GAME_PACKAGE, GAME_PACKAGE + ".MainActivity");
        shadowOf(packageManager).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(main, launcher);
    }

    /** Opens the pages (fragments in GenericFragmentActivity) the box starts, up to the one asked for. */
    private Activity openStarted(Class<? extends Fragment> page) throws ClassNotFoundException {
        while (true) {
            Intent intent = awaitStarted("com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity");
            Activity activity = Screens.start(intent);
            if (page.getName().equals(intent.getStringExtra("Bundle_FragmentClass"))) {
                return activity;
            }
        }
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends androidx.fragment.app.DialogFragment> T awaitDialog(Activity activity, Class<T> type) {
        Screens.waitFor(type.getSimpleName(), () -> Screens.dialog(activity, type) != null);
        return Screens.dialog(activity, type);
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }

    private static String cache(String gameId) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(gameId, "");
    }

    private static int handled(ContentResolver resolver, String reqId) {
        try (Cursor row = resolver.query(REQ_INFO, new String[]{"open_api_req_handled"}, "open_api_req_id=?",
                new String[]{reqId}, null)) {
            assertTrue(row.moveToFirst());
            return row.getInt(0);
        }
    }

    private static int count(Cursor cursor) {
        try (Cursor c = cursor) {
            return c == null ? -1 : c.getCount();
        }
    }
}
