package com.mellenia.mirbox.mir.mirlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.geetest.sdk.GT3Listener;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.databinding.ActivityLoginInputPhoneBindingImpl;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirwelcome.WelcomeActivity;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;
import com.mellenia.mirbox.ui.common.pinnedheaderlistview.SectionedBaseAdapter;
import com.mellenia.mirbox.ui.me.MeSetFragment;
import com.quararex.mcommon.country.Country;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BoxServer;

/**
 * The login jobs on the stand-in server: the entry from the me tab (protocols, then one-key or phone login),
 * the one-key login over the SDK stand-in, phone and SMS-code login with the country picker, the Geetest check
 * on a repeated send, and the session (kept, used, refused when expired, cleared on logout).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
    private BoxServer server;
    /** Where this test's requests start in what the server got. */
    private int firstRequest;
    /** A number no other test uses. */
    private String phone;

    @Before
    public void freshStart() {
        server = StandinApp.server();
        firstRequest = server.received.size();
        phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        // a new process: nothing loaded yet from the protocols and the start configuration
        Config.privacyUrl = "";
        Config.serviceUrl = "";
        Config.appId = "";
        Config.appKey = "";
        Config.flavorIndex = 0;
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Me tab while logged out: the protocols are loaded, then the one-key login logs in as this phone. */
    @Test
    public void meTabStartsOneKeyLoginThatLogsIn() throws Exception {
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.me_tab).performClick();
        Activity cmcc = openNext(main, "the one-key login");
        assertTrue(cmcc instanceof CmccLoginActivity);
        assertEquals("1", sent("agreement/group").get(0).param("force"));
        assertTrue(Config.privacyUrl.endsWith("privacy.html") && Config.serviceUrl.endsWith("agreement.html"));

        Screens.waitFor("the session", () -> SessionHelper.getUserLoginResponse() != null);
        String token = sent("account/authen/localPhoneLogin").get(0).param("token");
        assertTrue(token.startsWith("local-cmcc-"));
        assertEquals(server.login.localPhone, server.sessions.get(SessionHelper.getUserLoginResponse().sessionId).phone);
        assertTrue(cmcc.isFinishing());

        // back on the main screen, the me tab shows the account, read with the new session
        Screens.controllerOf(main).newIntent(shadowOf(cmcc).getNextStartedActivity());
        Screens.waitFor("the me tab", () -> main.getSupportFragmentManager().findFragmentByTag("meFragment") instanceof MeSetFragment);
        Screens.waitFor("account info", () -> !sent("account/info").isEmpty()
                && sent("account/info").get(0).account == server.accountOf(server.login.localPhone));
    }

    /** "Other login" on the one-key page opens the phone login over it. */
    @Test
    public void otherLoginOnOneKeyPageOpensPhoneLogin() throws Exception {
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.me_tab).performClick();
        Screens.waitFor("the one-key login", () -> shadowOf(main).peekNextStartedActivity() != null);
        View page = AuthnHelper.getInstance(main).getAuthThemeConfig().getAuthContentView();
        assertTrue(Screens.shows(page, main.getString(R.string.login_other_way)));
        page.findViewById(R.id.bt_other_login).performClick();
        Intent phone = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginInputPhoneActivity.class.getName(), phone.getComponent().getClassName());
        LoginInputPhoneActivity login = Screens.start(phone);
        // pushed over the one-key page: its back button returns there
        assertTrue(login.viewModel.isLeftButtonVisible());
    }

    /** Phone number, the code the stand-in sent (read like an SMS), and the session. */
    @Test
    public void phoneAndSmsCodeLogin() throws Exception {
        LoginInputPhoneActivity login = openPhoneLogin();
        ActivityLoginInputPhoneBindingImpl screen = (ActivityLoginInputPhoneBindingImpl) login.binding;
        screen.editText.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        screen.agreementCheck.setChecked(true);
        Screens.idle();
        screen.helpText.performClick();
        Screens.waitFor("the SMS", () -> server.lastSmsCode(phone) != null);
        Screens.waitFor("the countdown", () -> screen.helpText.getText().toString().startsWith("重新发送"));

        screen.phoneInput.setText(server.lastSmsCode(phone));
        Screens.idle();
        screen.firstText.performClick();
        Screens.waitFor("the session", () -> SessionHelper.getUserLoginResponse() != null);
        assertEquals(phone, server.sessions.get(SessionHelper.getSession().sessionId).phone);
        // the login event closes the screen and, asked from the me tab, opens it
        assertTrue(login.isFinishing());
        assertEquals(R.id.me_tab, shadowOf(login).getNextStartedActivity().getIntExtra("KEY_TAB_ID", 0));
    }

    /** The country chosen in the picker comes back to the phone screen and goes with the number. */
    @Test
    public void countryPickerSetsTheCountryCode() throws Exception {
        LoginInputPhoneActivity login = openPhoneLogin();
        ActivityLoginInputPhoneBindingImpl screen = (ActivityLoginInputPhoneBindingImpl) login.binding;
        screen.clickableLayout.performClick();
        GenericFragmentActivity picker = (GenericFragmentActivity) openNext(login, "the country picker");
        ListView list = Screens.find(picker.getWindow().getDecorView(), ListView.class);
        Screens.waitFor("the countries", () -> list.getAdapter() != null && list.getAdapter().getCount() > 20);
        SectionedBaseAdapter countries = (SectionedBaseAdapter) list.getAdapter();
        int row = -1;
        for (int i = 0; i < countries.getCount() && row < 0; i++) {
            if (!countries.isSectionHeaderPosition(i) && "852".equals(((Country) countries.getItem(i)).getCode())) {
                row = i;
            }
        }
        list.performItemClick(list, row, row);
        Screens.idle();
        assertTrue(picker.isFinishing());
        assertEquals("+852", screen.prefixText.getText().toString());

        screen.editText.setText(phone.substring(3));
        Screens.idle();
        screen.helpText.performClick();
        Screens.waitFor("the SMS", () -> server.lastSmsCode("+852" + phone.substring(3)) != null);
    }

    /** Rules of the phone screen: an empty or malformed number sends nothing, a wrong code is refused. */
    @Test
    public void badNumberSendsNothingAndWrongCodeIsRefused() throws Exception {
        LoginInputPhoneActivity login = openPhoneLogin();
        ActivityLoginInputPhoneBindingImpl screen = (ActivityLoginInputPhoneBindingImpl) login.binding;
        assertFalse(screen.helpText.isEnabled());

        screen.editText.setText("1391234");
        Screens.idle();
        screen.helpText.performClick();
        Screens.idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("account/authen/sendSms").isEmpty());

        // the number typed again, a moment later
        screen.editText.setText(phone);
        screen.agreementCheck.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.helpText.performClick();
        Screens.waitFor("the SMS", () -> server.lastSmsCode(phone) != null);
        // the app has the reply (its flow id) once the countdown runs: a code sent before that is not taken
        Screens.waitFor("the countdown", () -> screen.helpText.getText().toString().startsWith("重新发送"));
        String code = server.lastSmsCode(phone);
        screen.phoneInput.setText(code.equals("000000") ? "111111" : "000000");
        Screens.idle();
        screen.firstText.performClick();
        Screens.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionHelper.getUserLoginResponse());
        assertFalse(login.isFinishing());
    }

    /** After the 60 s countdown a second code may be asked for; the stand-in wants the Geetest check first. */
    @Test
    public void resendAfterCountdownPassesTheCaptcha() throws Exception {
        LoginInputPhoneActivity login = openPhoneLogin();
        ActivityLoginInputPhoneBindingImpl screen = (ActivityLoginInputPhoneBindingImpl) login.binding;
        screen.editText.setText(phone);
        Screens.idle();
        screen.helpText.performClick();
        Screens.waitFor("the SMS", () -> server.lastSmsCode(phone) != null);
        String first = server.lastSmsCode(phone);
        Screens.waitFor("the countdown", () -> !screen.helpText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(screen.helpText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(screen.helpText.isEnabled());

        screen.helpText.performClick();
        Screens.waitFor("the captcha", () -> login.captcha != null);
        String challenge = new org.json.JSONObject(login.captcha.captchaData).getString("challenge");
        // what the SDK hands over once the person has passed the check
        GT3Listener sdk = login.captcha.configBean.getListener();
        sdk.onDialogResult(new org.json.JSONObject().put("geetest_challenge", challenge)
                .put("geetest_validate", "v-" + challenge).put("geetest_seccode", "v-" + challenge + "|jordan").toString());
        Screens.waitFor("the second SMS", () -> sent("account/authen/sendSms").stream()
                .anyMatch(r -> r.param("captchaInfo") != null && r.param("captchaInfo").contains(challenge)));
        Screens.waitFor("the new code", () -> !first.equals(server.lastSmsCode(phone)));
    }

    /** A session the server no longer knows is dropped and the login starts again. */
    @Test
    public void expiredSessionLeadsBackToLogin() throws Exception {
        Screens.logIn(phone);
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        server.sessions.remove(SessionHelper.getSession().sessionId);
        main.findViewById(R.id.me_tab).performClick();
        Screens.waitFor("the login again", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(CmccLoginActivity.class.getName());
        });
        assertNull(SessionHelper.getUserLoginResponse());
    }

    /**
     * The guard on a login screen back in front: over the main screen it stays while the person reads the
     * SMS elsewhere; restored alone it starts the app anew, or, with a session, goes to the home tab.
     */
    @Test
    public void loginScreenGuardClosesOnlyOrphanedOrNeedlessLogin() throws Exception {
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LoginInputPhoneActivity.start(main, true, false);
        LoginInputPhoneActivity login = (LoginInputPhoneActivity) openNext(main, "the phone login");
        // the person goes to read the SMS and comes back
        Screens.controllerOf(login).pause().stop();
        Screens.controllerOf(main).pause().stop();
        Screens.controllerOf(login).restart().resume();
        Screens.idle();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        closeScreens();

        LoginInputPhoneActivity alone = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginInputPhoneActivity.class));
        assertTrue(alone.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(alone).getNextStartedActivity().getComponent().getClassName());
        closeScreens();

        Screens.logIn(phone);
        LoginInputPhoneActivity needless = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginInputPhoneActivity.class));
        assertTrue(needless.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(needless).getNextStartedActivity().getComponent().getClassName());
    }

    private LoginInputPhoneActivity openPhoneLogin() throws Exception {
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LoginInputPhoneActivity.start(main, true, false);
        return (LoginInputPhoneActivity) openNext(main, "the phone login");
    }

    /** The requests of this test for one path. */
    private List<BoxServer.Request> sent(String path) {
        List<BoxServer.Request> result = new ArrayList<>();
        synchronized (server.received) {
            for (BoxServer.Request request : server.received.subList(firstRequest, server.received.size())) {
                if (request.path.equals(path)) {
                    result.add(request);
                }
            }
        }
        return result;
    }

    private Activity openNext(Activity from, String what) throws ClassNotFoundException {
        Screens.waitFor(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.start(shadowOf(from).getNextStartedActivity());
    }
}
