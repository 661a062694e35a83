package com.mellenia.mirbox.mir.mirpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.Screens;
import com.mellenia.mirbox.ShadowCaptcha;
import com.mellenia.mirbox.StandinApp;
import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.paysdk.AliPaySDK;
import com.mellenia.mirbox.mir.paysdk.PayCallback;
import com.mellenia.mirbox.mir.paysdk.PayConstants;
import com.mellenia.mirbox.ui.recharge.OrderDetailDialog;
import com.mellenia.mirbox.ui.recharge.PayOrderSelectGameDialog;
import com.mellenia.mirbox.ui.recharge.SelectAreaAndRoleDialog;
import com.mellenia.mirbox.ui.recharge.SelectGameAccountDialog;
import com.mellenia.mirbox.ui.recharge.SelectGoodsTypeDialog;
import com.mellenia.mirbox.ui.recharge.SelectPayTypeDialog;
import com.mellenia.mirbox.ui.recharge.SelectTimeDialog;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import standin.BoxServer;
import standin.Catalog;
import standin.OpenApi;
import standin.PayApi;

/**
 * The recharge and pay jobs on the stand-in: recharge a game (from the web bridge) or the box currency (from the
 * me tab), pay the order with Alipay or WeChat (nothing can pay here, so each run ends in the pay SDK's unpaid
 * answer), browse the orders, and pay on behalf of another app, with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PayJobsTest {
    private static final String GAME_PACKAGE = "com.mellenia.game.legend";
    private ProxySelector network;
    private final List<Activity> opened = new ArrayList<>();

    /** The pay SDKs would reach their makers' servers: here every host but the stand-in is sent to it. */
    @Before
    public void keepOffTheNetwork() {
        network = ProxySelector.getDefault();
        InetSocketAddress standin = new InetSocketAddress("127.0.0.1", URI.create(StandinApp.server().baseUrl()).getPort());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, standin));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /**
     * The network as it was; and the screens this test opened: they stay alive after it, so they stop listening
     * to the app's events.
     */
    @After
    public void closeScreens() {
        ProxySelector.setDefault(network);
        for (Activity activity : opened) {
            for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity)
                    .getSupportFragmentManager().getFragments()) {
                if (EventBus.getDefault().isRegistered(fragment)) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /** A game's recharge from the web bridge, every choice made, paid with Alipay: unpaid. */
    @Test
    public void rechargeAGameFromTheBridgeAndPayWithAlipay() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008001");
        Catalog.GameAccount account = server.catalog.openGameAccount(me, "1001", "剑客");
        server.pay.addRole(account.gameAccountId, "100102", "屠龙者", 50);
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        new UserJsApi(main, null, null).openBoxPay("1001");
        Activity pay = openNext(main);
        View screen = pay.getWindow().getDecorView();
        Screens.waitFor("the game's pay info", () -> Screens.shows(screen, "传奇世界") && Screens.shows(screen, "60元宝"));

        click(screen, "选择游戏账号");
        choose(pay, SelectGameAccountDialog.class, "剑客");
        click(screen, "选择区服");
        choose(pay, SelectAreaAndRoleDialog.class, "二区");
        click(screen, "选择角色");
        choose(pay, SelectAreaAndRoleDialog.class, "屠龙者");
        click(screen, "元宝");
        choose(pay, SelectGoodsTypeDialog.class, "元宝");
        click(screen, "300元宝");
        click(screen, "立即充值");

        Activity detail = openNext(pay);
        View page = detail.getWindow().getDecorView();
        Screens.waitFor("the order", () -> Screens.shows(page, "传奇世界-300元宝"));
        assertTrue(Screens.shows(page, "剑客") && Screens.shows(page, "二区") && Screens.shows(page, "屠龙者"));
        PayApi.Order order = server.pay.ordersOf(me).get(0);
        assertEquals("屠龙者", order.roleName);
        assertEquals(account.gameAccountId, order.gameAccountId);

        payAndWaitForTheAnswer(detail, "支付宝");
        assertEquals("ALIPAY", server.requests("pay/confirmOrder").get(server.requests("pay/confirmOrder").size() - 1).form.get("payTypeCode"));
        click(page, "完成");
        assertTrue(detail.isFinishing() && pay.isFinishing());
    }

    /** A game's recharge needs a game account first. */
    @Test
    public void noAccountChosen() throws Exception {
        Screens.logIn("13800008002");
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        new UserJsApi(main, null, null).openBoxPay("1002");
        Activity pay = openNext(main);
        View screen = pay.getWindow().getDecorView();
        Screens.waitFor("the game's pay info", () -> Screens.shows(screen, "60元宝"));
        click(screen, "选择角色");
        assertEquals("请选择游戏账号", ShadowToast.getTextOfLatestToast());
        click(screen, "60元宝");
        click(screen, "立即充值");
        assertEquals("请选择游戏账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * The box currency from the me tab, WeChat chosen as the pay type: unpaid (no WeChat
     * here); the order is then in my orders.
     */
    @Test
    public void rechargeBoxCoinsFromTheMeTabAndPayWithWeChat() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008003");
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(com.mellenia.mirbox.R.id.me_tab).performClick();
        Screens.waitFor("the me tab", () -> main.meFragment != null && main.meFragment.binding != null);
        click(main.meFragment.binding.getRoot(), "我的余额");
        Activity pay = openNext(main);
        View screen = pay.getWindow().getDecorView();
        Screens.waitFor("the box currency's goods", () -> Screens.shows(screen, "300传奇币"));
        assertTrue(Screens.shows(screen, "盒币充值"));
        assertFalse(Screens.shows(screen, "选择游戏账号"));
        click(screen, "300传奇币");
        click(screen, "立即充值");

        Activity detail = openNext(pay);
        View page = detail.getWindow().getDecorView();
        Screens.waitFor("the order", () -> Screens.shows(page, "传奇币-300传奇币"));
        click(page, "选择支付方式");
        choose(detail, SelectPayTypeDialog.class, "微信支付");
        payAndWaitForTheAnswer(detail, "微信支付");
        assertEquals("WEIXINPAY", server.pay.ordersOf(me).get(0).payTypeCode);

        click(page, "完成");
        assertTrue(detail.isFinishing() && pay.isFinishing());
        click(main.meFragment.binding.getRoot(), "我的订单");
        Activity list = openNext(main);
        Screens.waitFor("the order in my orders", () -> Screens.shows(list.getWindow().getDecorView(), "传奇币-300传奇币")
                && Screens.shows(list.getWindow().getDecorView(), "待支付"));
    }

    /** The orders of the me tab: two tabs, paging, the order detail, the type and game filters. */
    @Test
    public void myOrders() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008004");
        for (int i = 0; i < 16; i++) {
            server.pay.addOrder(me, PayApi.BOX_GAME_ID, "0-COIN-1");
        }
        PayApi.Order gameOrder = server.pay.addOrder(me, "1002", "1002-CARD-1");
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(com.mellenia.mirbox.R.id.me_tab).performClick();
        Screens.waitFor("the me tab", () -> main.meFragment != null && main.meFragment.binding != null);
        click(main.meFragment.binding.getRoot(), "我的订单");
        PayOrderListActivity list = (PayOrderListActivity) openNext(main);
        View screen = list.getWindow().getDecorView();
        Screens.waitFor("the first page", () -> rows(list, 0) == 15);

        RecyclerView months = ((PayOrdeFragment) list.viewModel.getFragments().get(0)).binding.recyclerView;
        months.smoothScrollBy(0, 100_000);
        Screens.waitFor("the second page", () -> rows(list, 0) == 16);
        assertEquals("2", server.requests("pay/queryOrderList").get(server.requests("pay/queryOrderList").size() - 1).query.get("page"));

        months.scrollToPosition(0);
        aSecondLater();
        click(screen, "传奇币-60传奇币");
        Screens.waitFor("the order detail", () -> Screens.dialog(list, OrderDetailDialog.class) != null);
        View detail = Screens.dialog(list, OrderDetailDialog.class).getDialog().getWindow().getDecorView();
        String newest = server.pay.ordersOf(me).get(15).orderId;
        Screens.waitFor("the order id", () -> Screens.shows(detail, newest));
        assertFalse("the currency's orders have no game account", Screens.shows(detail, "游戏账号"));
        Screens.dialog(list, OrderDetailDialog.class).dismiss();
        Screens.idle();

        aSecondLater();
        click(screen, "全部类型");
        choose(list, PayOrderSelectGameDialog.class, "支出");
        Screens.waitFor("no expenses", () -> rows(list, 0) == 0);
        assertEquals("2", server.requests("pay/queryOrderList").get(server.requests("pay/queryOrderList").size() - 1).query.get("category"));

        click(screen, "游戏");
        Screens.waitFor("the game's order", () -> rows(list, 1) == 1);
        aSecondLater();
        click(screen, "全部游戏");
        choose(list, PayOrderSelectGameDialog.class, "热血江湖");
        Screens.waitFor("the game filter", () -> "1002".equals(server.requests("pay/queryOrderList")
                .get(server.requests("pay/queryOrderList").size() - 1).query.get("gameId")));
        Screens.waitFor("the game's order", () -> rows(list, 1) == 1 && Screens.shows(screen, gameOrder.orderSubject));
    }

    /** An account with no orders sees an empty list, and no game to filter by. */
    @Test
    public void emptyOrderList() throws Exception {
        BoxServer server = StandinApp.server();
        Screens.logIn("13800008005");
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(com.mellenia.mirbox.R.id.me_tab).performClick();
        Screens.waitFor("the me tab", () -> main.meFragment != null && main.meFragment.binding != null);
        int asked = server.requests("pay/queryOrderList").size();
        click(main.meFragment.binding.getRoot(), "我的订单");
        PayOrderListActivity list = (PayOrderListActivity) openNext(main);
        Screens.waitFor("the answer", () -> server.requests("pay/queryOrderList").size() > asked
                && !((PayOrdeFragment) list.viewModel.getFragments().get(0)).getViewModel().hasMore);
        assertEquals(0, rows(list, 0));
        click(list.getWindow().getDecorView(), "游戏");
        aSecondLater();
        click(list.getWindow().getDecorView(), "全部游戏");
        assertEquals("暂无游戏分类", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.dialog(list, PayOrderSelectGameDialog.class));
    }

    /** The month filter lists the orders up to the end of the chosen month. */
    @Test
    public void monthFilter() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008006");
        LocalDateTime lastMonth = LocalDateTime.now().minusMonths(1).withDayOfMonth(15);
        PayApi.Order older = server.pay.addOrder(me, PayApi.BOX_GAME_ID, "0-COIN-2");
        older.createTime = lastMonth.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        server.pay.addOrder(me, PayApi.BOX_GAME_ID, "0-COIN-3");
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(com.mellenia.mirbox.R.id.me_tab).performClick();
        Screens.waitFor("the me tab", () -> main.meFragment != null && main.meFragment.binding != null);
        click(main.meFragment.binding.getRoot(), "我的订单");
        PayOrderListActivity list = (PayOrderListActivity) openNext(main);
        View screen = list.getWindow().getDecorView();
        Screens.waitFor("both orders", () -> rows(list, 0) == 2);

        aSecondLater();
        list.binding.tvTabLeft.performClick();
        Screens.waitFor("the month picker", () -> Screens.dialog(list, SelectTimeDialog.class) != null);
        SelectTimeDialog dialog = Screens.dialog(list, SelectTimeDialog.class);
        com.mellenia.mirbox.databinding.DialogSelectTimeBinding pickers =
                (com.mellenia.mirbox.databinding.DialogSelectTimeBinding) dialog.binding;
        if (lastMonth.getYear() != LocalDateTime.now().getYear()) {
            turn(pickers.hourPicker, -1);
        }
        while (pickers.minutePicker.getValue() != lastMonth.getMonthValue()) {
            turn(pickers.minutePicker, -1);
        }
        click(dialog.getDialog().getWindow().getDecorView(), "确定");
        String title = lastMonth.getYear() + "年" + lastMonth.getMonthValue() + "月";
        Screens.waitFor("the month's orders", () -> rows(list, 0) == 1 && Screens.shows(screen, title));
        assertTrue(Screens.shows(screen, older.orderSubject));
        LocalDateTime end = lastMonth.plusMonths(1);
        String bound = end.getMonthValue() == 1 ? end.getYear() + "-00-00 00:00:00"
                : end.getYear() + "-" + end.getMonthValue() + "-00 00:00:00";
        assertEquals(bound, server.requests("pay/queryOrderList").get(server.requests("pay/queryOrderList").size() - 1).query.get("endTime"));
    }

    /** Another app pays through the box; it gets the result back (unpaid: -2, 支付失败). */
    @Test
    public void payForAGame() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008007");
        Activity detail = open(gamePayRequest(server, me, "礼包A"));
        View page = detail.getWindow().getDecorView();
        Screens.waitFor("the order", () -> Screens.shows(page, "传奇世界-680元宝"));
        PayApi.Order order = server.pay.ordersOf(me).get(0);
        assertEquals("礼包A", order.orderExtend);
        payAndWaitForTheAnswer(detail, "支付宝");
        click(page, "完成");
        assertGameGot(detail, "-2", "支付失败");
    }

    /** Goods credited to the game account (月卡): the game sends no role, the order keeps its area. */
    @Test
    public void payForAGameWithoutARole() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008012");
        Intent request = gamePayRequest(server, me, "");
        JSONObject goods = new JSONObject(request.getStringExtra("payJsonStr")).put("goodsCode", "1001-CARD-1");
        goods.remove("roleId");
        goods.remove("roleName");
        Activity detail = open(request.putExtra("payJsonStr", goods.toString()));
        Screens.waitFor("the order", () -> Screens.shows(detail.getWindow().getDecorView(), "传奇世界-月卡"));
        assertEquals("100101", server.pay.ordersOf(me).get(0).areaId);
    }

    /** Only here can Alipay answer "paid" (9000): the page says so and the game hears 0. */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidAnswerReachesTheGame() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008011");
        Activity detail = open(gamePayRequest(server, me, ""));
        View page = detail.getWindow().getDecorView();
        Screens.waitFor("the order", () -> Screens.shows(page, "传奇世界-680元宝"));
        click(page, "支付宝");
        Screens.waitFor("the paid answer", () -> Screens.shows(page, "支付成功"));
        click(page, "完成");
        assertGameGot(detail, "0", "支付成功");
    }

    /** Leaving the pay page before paying cancels; the game hears -1. */
    @Test
    public void payCancelled() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008008");
        Activity detail = open(gamePayRequest(server, me, ""));
        Screens.waitFor("the order", () -> Screens.shows(detail.getWindow().getDecorView(), "传奇世界-680元宝"));
        // the back key: Android's Activity.onBackPressed ends in finish(); Robolectric's stand-in for it only marks
        // the activity finished, so the step is taken as Android takes it
        detail.finish();
        assertGameGot(detail, "-1", "支付取消");
    }

    /** The title bar's back before paying cancels, as the back key does; the game hears -1. */
    @Test
    public void titleBarBackCancels() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008014");
        Activity detail = open(gamePayRequest(server, me, ""));
        Screens.waitFor("the order", () -> Screens.shows(detail.getWindow().getDecorView(), "传奇世界-680元宝"));
        ((PayDetailActivity) detail).binding.titleBar.leftButton.performClick();
        assertGameGot(detail, "-1", "支付取消");
    }

    /** The server refuses the payment (the order was closed): the page says 支付失败, the game hears -2. */
    @Test
    public void payFailed() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008009");
        Activity detail = open(gamePayRequest(server, me, ""));
        View page = detail.getWindow().getDecorView();
        Screens.waitFor("the order", () -> Screens.shows(page, "传奇世界-680元宝"));
        server.pay.ordersOf(me).get(0).closed = true;
        click(page, "支付宝");
        Screens.waitFor("the failure", () -> Screens.shows(page, "支付失败"));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        click(page, "返回");
        assertGameGot(detail, "-2", "支付失败");
    }

    /** The server asks for the picture check before it takes the order; the check passed, the pay goes on. */
    @Test
    @Config(shadows = ShadowCaptcha.class)
    public void confirmWithThePictureCheck() throws Exception {
        BoxServer server = StandinApp.server();
        BoxServer.Account me = Screens.logIn("13800008010");
        Activity detail = open(gamePayRequest(server, me, ""));
        View page = detail.getWindow().getDecorView();
        Screens.waitFor("the order", () -> Screens.shows(page, "传奇世界-680元宝"));
        server.pay.captchaOnConfirm = true;
        String challenge;
        try {
            ShadowCaptcha.started = null;
            click(page, "支付宝");
            challenge = ShadowCaptcha.pass();
            Screens.waitFor("the pay SDK's answer", () -> Screens.shows(page, "支付失败"));
        } finally {
            server.pay.captchaOnConfirm = false;
        }
        List<BoxServer.Request> confirms = server.requests("pay/confirmOrder");
        assertEquals(null, confirms.get(confirms.size() - 2).form.get("captchaInfo"));
        assertTrue(confirms.get(confirms.size() - 1).form.get("captchaInfo").contains(challenge));
        assertEquals("ALIPAY", server.pay.ordersOf(me).get(0).payTypeCode);
    }

    /**
     * What a game's SDK sends: PayDetailActivity with formType 0, its package, the game session of its login
     * through the box, and the goods as JSON. The game account has a role in the first area.
     */
    private static Intent gamePayRequest(BoxServer server, BoxServer.Account me, String extend) throws Exception {
        Catalog.GameAccount account = server.catalog.openGameAccount(me, "1001", "法师");
        PayApi.Role role = server.pay.addRole(account.gameAccountId, "100101", "风行者", 30);
        OpenApi.GameSession session = new OpenApi.GameSession();
        session.gameSessionId = "gs-" + me.accountId;
        session.gameId = "1001";
        session.gameAccountId = account.gameAccountId;
        session.ownerId = me.accountId;
        session.ticket = "ticket-" + me.accountId;
        server.openApi.gameSessions.put(session.gameSessionId, session);
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), PayDetailActivity.class));
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertTrue("other apps can start the pay page", entry.exported);
        JSONObject goods = new JSONObject().put("gameId", "1001").put("goodsCode", "1001-YB-3").put("roleId", role.roleId)
                .put("roleName", role.roleName).put("areaId", "100101").put("orderExtend", extend);
        return intent.putExtra("formType", 0).putExtra("packageName", GAME_PACKAGE)
                .putExtra("gameSessionId", session.gameSessionId).putExtra("payJsonStr", goods.toString());
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = Screens.start(intent);
        opened.add(activity);
        return activity;
    }

    private Activity openNext(Activity from) throws Exception {
        Activity activity = Screens.next(from);
        opened.add(activity);
        return activity;
    }

    /** The result the box started in the game: <package>.mirapi.MirPayEntryActivity with the code and message. */
    private static void assertGameGot(Activity detail, String code, String message) {
        assertTrue(detail.isFinishing());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName(GAME_PACKAGE, GAME_PACKAGE + ".mirapi.MirPayEntryActivity"), result.getComponent());
        assertEquals(code, result.getStringExtra("_mb_opensdk_resp_code"));
        assertEquals(message, result.getStringExtra("_mb_opensdk_resp_err_msg"));
        assertEquals("{}", result.getStringExtra("_mb_opensdk_resp_data"));
    }

    /**
     * Taps the pay button (it shows the chosen pay type) after a while on the page, and waits for the pay SDK's
     * answer: nothing can pay here, so the page turns to 支付失败. (Alipay's SDK answers "repeated request" to a
     * pay within its first seconds of device uptime, which Robolectric's clock counts from 0.)
     */
    private static void payAndWaitForTheAnswer(Activity detail, String button) {
        View page = detail.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(page, button);
        Screens.waitFor("the pay SDK's answer", () -> Screens.shows(page, "支付失败"));
    }

    /** The order list's filters and rows take no second tap within a second (of the clock on the wall). */
    private static void aSecondLater() throws InterruptedException {
        Screens.idle();
        Thread.sleep(1000);
    }

    /** The orders a tab of the order list shows. */
    private static int rows(PayOrderListActivity list, int tab) {
        PayOrdeFragment fragment = (PayOrdeFragment) list.viewModel.getFragments().get(tab);
        if (fragment.getViewModel() == null) {
            return -1;
        }
        return fragment.getViewModel().countOrders(fragment.getViewModel().getMonthList());
    }

    /** Turns a number picker by one step with the arrow keys, and lets its wheel roll to the next value. */
    private static void turn(android.widget.NumberPicker picker, int step) {
        int key = step < 0 ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN;
        int value = picker.getValue();
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        for (int frame = 0; frame < 40 && picker.getValue() == value; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            picker.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        picker.computeScroll();
        assertTrue("the picker turned", picker.getValue() != value);
    }

    /** Waits for the picker dialog and taps the row that shows the text. */
    private static <T extends DialogFragment> void choose(Activity activity, Class<T> type, String text) {
        Screens.waitFor(type.getSimpleName(), () -> Screens.dialog(activity, type) != null);
        View dialog = Screens.dialog(activity, type).getDialog().getWindow().getDecorView();
        Screens.waitFor(text + " in " + type.getSimpleName(), () -> Screens.shows(dialog, text));
        click(dialog, text);
        Screens.waitFor(type.getSimpleName() + " closed", () -> Screens.dialog(activity, type) == null);
    }

    /** Taps the view that shows the text (or its nearest clickable parent). */
    private static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + Screens.dump(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Alipay answering "paid" (9000), which nothing outside a test does. Robolectric cannot rewrite the SDK's
     * PayTask, so the app's Alipay wrapper gives the answer it gives on 9000.
     */
    @Implements(AliPaySDK.class)
    public static class PaidAlipay {
        @RealObject
        private AliPaySDK real;

        @Implementation
        protected void pay(android.content.Context context, String orderInfo, PayCallback callback) {
            real.notifyCallback(PayConstants.successCode, "", new java.util.HashMap<>(0), callback);
        }
    }
}
