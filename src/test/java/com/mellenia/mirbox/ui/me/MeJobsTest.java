package com.mellenia.mirbox.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.ShadowCaptcha;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.business.me.permission.PermissionActivity;
import com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView;
import com.mellenia.mirbox.common.widget.dialog.OptionDialog;
import com.mellenia.mirbox.databinding.FragmentMeSetBindingImpl;
import com.mellenia.mirbox.databinding.ItemGameAcctDetailBinding;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.SchemeConstants;
import com.mellenia.mirbox.mir.SpKeyConstants;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirprotocol.PrivacyProtocolDialog;
import com.mellenia.mirbox.ui.me.myedit.PersonSetFragment;
import com.mellenia.mirbox.ui.me.myedit.SelectHeadImgDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import standin.AccountApi;
import standin.BoxServer;
import standin.Catalog;

/**
 * The Me tab's jobs, each from the launcher, logged in on the stand-in: the account summary, the profile, the
 * real name, the game accounts, about us with the permissions page, logout and the cancellation page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = ShadowCaptcha.class)
public class MeJobsTest {
    private final BoxServer server = StandinApp.server();
    private BoxServer.Account account;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Before
    public void logIn() {
        // each test is a new person, so what another test set doesn't show
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        account = Screens.logIn(phone);
    }

    /** The Me tab shows the account and its balance, and a pull reloads them. */
    @Test
    public void meTabShowsAccountAndBalanceAndRefreshes() throws Exception {
        account.extra.put(AccountApi.BALANCE, "128.50");
        MainActivity main = openMeTab();
        View tab = main.getWindow().getDecorView();
        Screens.waitFor("the balance", () -> Screens.shows(tab, "128.50"));
        assertTrue(Screens.shows(tab, account.nickname));
        assertTrue(Screens.shows(tab, "未认证"));

        account.nickname = "新名字";
        account.realName = "张三";
        account.extra.put(AccountApi.BALANCE, "300.00");
        main.meFragment.binding.refreshLayout.autoRefresh();
        Screens.waitFor("the reloaded account", () -> Screens.shows(tab, "新名字") && Screens.shows(tab, "300.00"));
        assertTrue(Screens.shows(tab, "已认证"));
        Screens.waitFor("the pull finished", () -> main.meFragment.binding.refreshLayout.getState() == RefreshState.None);
    }

    /**
     * The profile page from the Me tab's avatar: a system avatar chosen in the dialog is set and shown
     * (and on the Me tab), a new nickname is saved, and the sex chosen from the list.
     */
    @Test
    public void editProfileSetsAvatarNicknameAndSex() throws Exception {
        MainActivity main = openMeTab();
        Screens.waitFor("the account", () -> Screens.shows(main.getWindow().getDecorView(), account.nickname));
        main.meFragment.binding.avatar.performClick();
        Activity profile = open(main);
        View page = profile.getWindow().getDecorView();
        Screens.waitFor("the profile", () -> Screens.shows(page, account.nickname) && Screens.shows(page, "男"));

        tap(page, "头像");
        Screens.waitFor("the system avatars", () -> Screens.dialog(profile, SelectHeadImgDialog.class) != null
                && list(Screens.dialog(profile, SelectHeadImgDialog.class).getDialog().getWindow().getDecorView()) != null
                && list(Screens.dialog(profile, SelectHeadImgDialog.class).getDialog().getWindow().getDecorView()).getChildCount() == 6);
        RecyclerView avatars = list(Screens.dialog(profile, SelectHeadImgDialog.class).getDialog().getWindow().getDecorView());
        clickable(avatars.getChildAt(2)).performClick();
        String avatarUrl = server.account.avatars.get(2).originalUrl;
        Screens.waitFor("the avatar shown", () -> avatarUrl.equals(((PersonSetFragment) fragment(profile)).personInfo.getAvatarUrl()));
        assertEquals("av3", account.avatarId);
        assertNull(Screens.dialog(profile, SelectHeadImgDialog.class));
        Screens.waitFor("the avatar on the Me tab", () -> avatarUrl.equals(main.meFragment.viewModel.getAvatarUrl()));

        // nothing cached (the profile not loaded yet): the new nickname is still saved
        PreferenceManager.getDefaultSharedPreferences(profile).edit().remove("persondatanicjname").commit();
        tap(page, "昵称");
        Activity editor = open(profile);
        EditText text = field(editor.getWindow().getDecorView());
        text.setText("小明");
        // the page takes repeated taps within a second (clock time) for one
        Thread.sleep(1000);
        tap(editor.getWindow().getDecorView(), "保存");
        Screens.waitFor("the nickname saved", () -> editor.isFinishing());
        assertEquals("小明", account.nickname);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.shows(page, "小明"));
        Screens.waitFor("the nickname on the Me tab", () -> Screens.shows(main.getWindow().getDecorView(), "小明"));

        tap(page, "性别");
        choose(profile, "女");
        Screens.waitFor("the sex saved", () -> account.sex == 2 && Screens.shows(page, "女"));
    }

    /**
     * Real name from the Me tab: a valid name and ID number, confirmed, go through ueInit and the
     * encrypted setRealInfo; the page closes and the Me tab shows the account verified.
     */
    @Test
    public void realNameVerifiesAccount() throws Exception {
        MainActivity main = openMeTab();
        View tab = main.getWindow().getDecorView();
        Screens.waitFor("the unverified account", () -> Screens.shows(tab, "未认证"));
        tap(tab, "实名认证");
        Activity realName = open(main);
        fillRealName(realName, "李四", "11010519491231002X");
        tap(realName.getWindow().getDecorView(), "提交");
        tap(dialogView(realName), "确认");
        Screens.waitFor("the verified account", () -> realName.isFinishing());
        assertEquals("李四", account.realName);
        assertTrue(server.requests("account/authen/setRealInfo").get(0).param("name").contains("cipherUserInfo"));
        back();
        Screens.waitFor("the Me tab showing it", () -> Screens.shows(tab, "已认证"));
    }

    /** Rule: an ID number that fails the check is refused on the page, before anything is sent. */
    @Test
    public void invalidIdNumberIsRefused() throws Exception {
        MainActivity main = openMeTab();
        Screens.waitFor("the unverified account", () -> Screens.shows(main.getWindow().getDecorView(), "未认证"));
        tap(main.getWindow().getDecorView(), "实名认证");
        Activity realName = open(main);
        fillRealName(realName, "李四", "110105194912310021");
        tap(realName.getWindow().getDecorView(), "提交");
        assertEquals("身份证号码校验位错误", ShadowToast.getTextOfLatestToast());
        assertNull(dialogView(realName));
        assertTrue(server.requests("account/authen/ueInit").stream().noneMatch(r -> r.account == account));
        assertEquals("", account.realName);
    }

    private static void fillRealName(Activity page, String name, String idNumber) {
        View root = page.getWindow().getDecorView();
        List<EditText> fields = all(root, EditText.class);
        fields.get(0).setText(name);
        fields.get(1).setText(idNumber);
        Screens.idle();
    }

    /**
     * Game accounts from the Me tab (after the real-name prompt, then verified): the games with accounts,
     * the accounts of one; a rename passes the picture check and a deletion the SMS code.
     */
    @Test
    public void gameAccountsRenameAndDelete() throws Exception {
        Catalog.GameAccount first = server.catalog.openGameAccount(account, "1002", "刀客");
        Catalog.GameAccount second = server.catalog.openGameAccount(account, "1002", "剑客");
        MainActivity main = openMeTab();
        View tab = main.getWindow().getDecorView();
        Screens.waitFor("the account", () -> Screens.shows(tab, "未认证"));
        tap(tab, "账号管理");
        Screens.waitFor("the real-name prompt", () -> dialogView(main) != null);
        assertTrue(Screens.shows(dialogView(main), main.getString(R.string.zzs_real_info_tip)));
        tap(dialogView(main), "取消");
        assertNull(shadowOf(main).peekNextStartedActivity());

        account.realName = "王五";
        Activity detail = openGameAccounts(main, "热血江湖");
        RecyclerView accounts = list(detail.getWindow().getDecorView());
        Screens.waitFor("the accounts", () -> accounts.getChildCount() == 2 && Screens.shows(accounts, "剑客"));

        row(accounts, 1).avatarView.performClick();
        Screens.idle();
        EditText nickname = field(dialogView(detail));
        nickname.setText("侠客");
        ShadowCaptcha.started = null;
        tap(dialogView(detail), "确定");
        ShadowCaptcha.pass();
        Screens.waitFor("the renamed account", () -> Screens.shows(accounts, "侠客") && dialogView(detail) == null);
        assertEquals("侠客", second.nickname);

        row(accounts, 0).iconView.performClick();
        Screens.idle();
        tap(dialogView(detail), "确认");
        Screens.waitFor("the code sent", () -> server.lastSmsCode(account.phone) != null && dialogView(detail) != null);
        field(dialogView(detail)).setText(server.lastSmsCode(account.phone));
        tap(dialogView(detail), "确认删除");
        Screens.waitFor("the deleted account", () -> accounts.getChildCount() == 1 && !Screens.shows(accounts, "刀客"));
        assertEquals(0, first.status);
        assertEquals("账号删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Rule: a wrong SMS code deletes nothing; the dialog stays for the right one. A code sent again, once the
     * countdown ends, keeps the deletion under way: the new code deletes the account.
     */
    @Test
    public void wrongSmsCodeDeletesNothingAndAResentCodeDeletes() throws Exception {
        Catalog.GameAccount kept = server.catalog.openGameAccount(account, "1003", "长风");
        account.realName = "赵六";
        MainActivity main = openMeTab();
        Activity detail = openGameAccounts(main, "征途");
        RecyclerView accounts = list(detail.getWindow().getDecorView());
        Screens.waitFor("the account", () -> Screens.shows(accounts, "长风"));
        row(accounts, 0).iconView.performClick();
        Screens.idle();
        tap(dialogView(detail), "确认");
        Screens.waitFor("the code sent", () -> server.lastSmsCode(account.phone) != null && dialogView(detail) != null);
        String right = server.lastSmsCode(account.phone);
        field(dialogView(detail)).setText(right.equals("000000") ? "111111" : "000000");
        tap(dialogView(detail), "确认删除");
        Screens.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, kept.status);
        assertTrue(Screens.shows(accounts, "长风"));
        assertNotNull(dialogView(detail));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        NoFastClickTextView resend = Screens.find(dialogView(detail), NoFastClickTextView.class);
        assertTrue(resend.isEnabled());
        assertEquals("获取验证码", resend.getText().toString());
        resend.performClick();
        Screens.waitFor("the code sent again", () -> "已成功发送短信！".equals(ShadowToast.getTextOfLatestToast()));
        field(dialogView(detail)).setText(server.lastSmsCode(account.phone));
        tap(dialogView(detail), "确认删除");
        Screens.waitFor("the deleted account", () -> accounts.getAdapter().getItemCount() == 0);
        assertEquals(0, kept.status);
    }

    /** Rule: an emptied nickname can't be saved: the save button is off, and going back sends nothing. */
    @Test
    public void emptyNicknameIsNotSaved() throws Exception {
        MainActivity main = openMeTab();
        Screens.waitFor("the account", () -> Screens.shows(main.getWindow().getDecorView(), account.nickname));
        main.meFragment.binding.avatar.performClick();
        Activity profile = open(main);
        Screens.waitFor("the profile", () -> Screens.shows(profile.getWindow().getDecorView(), account.nickname));
        tap(profile.getWindow().getDecorView(), "昵称");
        Activity editor = open(profile);
        EditText text = field(editor.getWindow().getDecorView());
        assertEquals(account.nickname, text.getText().toString());
        text.setText("");
        Screens.idle();
        TextView save = withText(editor.getWindow().getDecorView(), "保存");
        assertFalse(save.isEnabled());
        editor.findViewById(R.id.btnLeft).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(server.requests("account/info/setNickname").stream().noneMatch(r -> r.account == account));
    }

    /**
     * About us from the Me tab: the version, the two policy pages, the test-mode key (quick taps on the
     * version check), and the system permissions page with its way to the system settings.
     */
    @Test
    public void aboutUsShowsVersionPoliciesTestModeAndPermissions() throws Exception {
        MainActivity main = openMeTab();
        tap(main.getWindow().getDecorView(), "关于我们");
        Activity about = open(main);
        View page = about.getWindow().getDecorView();
        PackageInfo app = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        assertTrue(Screens.shows(page, "Android " + app.versionName + "." + app.versionCode));

        tap(page, "服务协议");
        assertEquals(Config.agreementUrl, shadowOf(about).getNextStartedActivity().getStringExtra("Bundle_Url"));
        tap(page, "隐私政策");
        assertEquals(Config.privacyUrl, shadowOf(about).getNextStartedActivity().getStringExtra("Bundle_Url"));
        assertTrue(Config.privacyUrl.startsWith(server.baseUrl()));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(about);
        for (int i = 0; i < 25 && !prefs.getBoolean(SpKeyConstants.testOpenKey, false); i++) {
            tap(page, about.getString(R.string.bind_about_check_version));
        }
        assertTrue(prefs.getBoolean(SpKeyConstants.testOpenKey, false));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已开启gray模式"));

        tap(page, "系统权限");
        Activity permission = open(about);
        assertTrue(permission instanceof PermissionActivity);
        tap(permission.getWindow().getDecorView(), permission.getString(R.string.me_permission_list));
        Activity list = open(permission);
        assertTrue(fragment(list) instanceof SystemPermissionsFragment);
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "相机"));
        tap(list.getWindow().getDecorView(), "去系统设置");
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + about.getPackageName(), settings.getDataString());
    }

    /**
     * The cancellation page (behind the switch on the account header) and logout: the confirm dialog,
     * account/authen/logout ends the session on the server and in the app, and the home tab opens.
     */
    @Test
    public void cancellationPageAndLogout() throws Exception {
        String session = SessionHelper.getLoginResponse().sessionId;
        account.extra.put(AccountApi.BALANCE, "66.00");
        MainActivity main = openMeTab();
        View tab = main.getWindow().getDecorView();
        // the tab's loads end first: one answered after the logout gets "session-error", which ends the session itself
        Screens.waitFor("the balance", () -> Screens.shows(tab, "66.00"));
        ((FragmentMeSetBindingImpl) main.meFragment.binding).imageViewBack.performClick();
        Screens.idle();
        tap(tab, main.getString(R.string.bind_me_switch_account));
        assertEquals(SchemeConstants.baseUrl + "m/logoff",
                shadowOf(main).getNextStartedActivity().getStringExtra("Bundle_Url"));

        tap(tab, "退出登录");
        assertTrue(Screens.shows(dialogView(main), "退出当前账号?"));
        tap(dialogView(main), "退出");
        Screens.waitFor("the logout", () -> SessionHelper.getLoginResponse() == null);
        assertFalse(server.sessions.containsKey(session));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Rule: after logout a screen that needs a session asks to log in again. */
    @Test
    public void afterLogoutMeTabAsksToLogIn() throws Exception {
        MainActivity main = openMeTab();
        tap(main.getWindow().getDecorView(), "退出登录");
        tap(dialogView(main), "退出");
        Screens.waitFor("the logout", () -> SessionHelper.getLoginResponse() == null);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.game_home_tab).performClick();
        main.findViewById(R.id.me_tab).performClick();
        Screens.waitFor("the login", () -> shadowOf(main).peekNextStartedActivity() != null);
        String next = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next, next.contains("Login"));
    }

    /** Opens the game accounts from the Me tab (the account is verified), then the accounts of one game. */
    private Activity openGameAccounts(MainActivity main, String gameName) throws Exception {
        tap(main.getWindow().getDecorView(), "账号管理");
        Screens.waitFor("the game list", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity games = open(main);
        Screens.waitFor("the game with accounts", () -> Screens.shows(games.getWindow().getDecorView(), gameName));
        assertEquals(1, list(games.getWindow().getDecorView()).getChildCount());
        tap(games.getWindow().getDecorView(), gameName);
        return open(games);
    }

    /** From the launcher, logged in: consent, splash ad, main screen, then the Me tab. */
    private MainActivity openMeTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity welcome = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Screens.waitFor("the privacy consent", () -> Screens.dialog(welcome, PrivacyProtocolDialog.class) != null);
        Screens.dialog(welcome, PrivacyProtocolDialog.class).getDialog().findViewById(R.id.btn_agree).performClick();
        Screens.waitFor("the main screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) open(welcome);
        main.findViewById(R.id.me_tab).performClick();
        Screens.idle();
        return main;
    }

    /** Starts the activity of the intent on top of the screens open so far. */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup().visible();
        screens.push(screen);
        Screens.idle();
        return screen.get();
    }

    /** Opens the screen the activity started last. */
    private Activity open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        return start(intent);
    }

    /** Closes the top screen (it has finished itself, or the person goes back) and returns to the one below. */
    private void back() {
        ActivityController<? extends Activity> top = screens.pop();
        if (!top.get().isFinishing()) {
            top.get().finish();
        }
        top.pause().stop().destroy();
        screens.peek().resume();
        Screens.idle();
    }

    @After
    public void closeScreens() {
        while (!screens.isEmpty()) {
            ActivityController<? extends Activity> screen = screens.pop();
            screen.pause().stop().destroy();
        }
    }

    /** Taps the view that shows the text (its nearest clickable ancestor). */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text + "\n" + Screens.dump(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    /** The visible text view of the tree that shows just the text, else the first that shows it among more; or null. */
    static TextView withText(View view, String text) {
        for (TextView found : all(view, TextView.class)) {
            if (String.valueOf(found.getText()).trim().equals(text)) {
                return found;
            }
        }
        for (TextView found : all(view, TextView.class)) {
            if (String.valueOf(found.getText()).contains(text)) {
                return found;
            }
        }
        return null;
    }

    /** Chooses the row that shows the text in the list dialog the activity shows. */
    static void choose(Activity activity, String text) {
        OptionDialog dialog = Screens.dialog(activity, OptionDialog.class);
        assertNotNull("no list dialog", dialog);
        ListView list = first(dialog.getDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + "\n" + Screens.dump(list));
    }

    /** The fragment a GenericFragmentActivity hosts. */
    static Fragment fragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static RecyclerView list(View root) {
        return first(root, RecyclerView.class);
    }

    static EditText field(View root) {
        return first(root, EditText.class);
    }

    /** The view itself if it takes clicks, else its first descendant that does. */
    static View clickable(View view) {
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view of that type in the tree, or null. */
    static <T extends View> T first(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of the dialog fragment the activity shows last, or null. */
    static View dialogView(Activity activity) {
        View found = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                found = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return found;
    }

    /** The visible views of that type in the tree, in order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    found.addAll(all(((ViewGroup) view).getChildAt(i), type));
                }
            }
        }
        return found;
    }

    /** The binding of a row of the accounts list. */
    static ItemGameAcctDetailBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }
}
