/*
 * Serves pay endpoints from in-memory catalogs and orders. install seeds goods, areas and pay
 * types and registers the handlers. pay/order checks the goods, game account, area and role, then
 * addOrder records an unpaid order. pay/confirmOrder finds the order by token and owner, may first
 * demand a picture check, and answers with pay SDK parameters. The list and info endpoints read
 * the same shared orders list back. One counter, ids, numbers both roles and orders.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's pay endpoints (pay/...): what each game sells (areas, goods types and goods; gameId "0" is the
 * box's own currency), the roles of a game account in an area, and the orders the app creates and confirms.
 * Confirming an order answers with the parameters the chosen pay SDK takes; nothing here can take money, so an
 * order is never marked paid.
 */
public class PayApi {

    /** One thing to buy. */
    public static class Goods {
        public String goodsCode;
        public String goodsName;
        public String goodsPrice;
    }

    /** A kind of goods; receiverType 1: credited to the game account, 2: to a role of an area. */
    public static class GoodsType {
        public String goodsTypeCode;
        public String goodsTypeName;
        public int receiverType;
        public final List<Goods> goodsList = new CopyOnWriteArrayList<>();
    }

    /** An area (server) of a game. */
    public static class Area {
        public String areaId;
        public String areaName;
    }

    /** A role that a game account has in an area. */
    public static class Role {
        public String roleId;
        public String roleName;
        public int level;
        public String extend = "";
    }

    /** A way to pay offered with each order. */
    public static class PayType {
        public String payTypeCode;
        public String payTypeName;
        public String iconUrl;
        public int soled = 1;
        public int recommended;
        public String slogan = "";
        public int available = 1;
    }

    /** An order a box account created. */
    public static class Order {
        public String orderId;
        public String orderToken;
        public String ownerId;
        public String phone;
        public String createTime;
        /** 1: the box currency bought (income), 2: goods of a game bought. */
        public int category;
        public String categoryDesc;
        public String orderSubject;
        public String goodsCode;
        public String goodsName;
        public BigDecimal payValue;
        public String gameId;
        public String gameName;
        public String gameIconUrl;
        public String gameAccountId = "";
        public String gameAccountDesc = "";
        public String areaId = "";
        public String areaName = "";
        public String roleId = "";
        public String roleName = "";
        public String orderExtend = "";
        /** 0: not paid. Nothing here sets another value. */
        public int payResult;
        public String payResultDesc = "未支付";
        public String payTime = "";
        public String payTypeCode = "";
        public String payTypeName = "";
        /** A closed order can no longer be confirmed. */
        public volatile boolean closed;
        /** The picture check an order waits for (when captchaOnConfirm is set). */
        public volatile String challenge;
    }

    public static final String BOX_GAME_ID = "0";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Areas per gameId. */
    public final Map<String, List<Area>> areas = new ConcurrentHashMap<>();
    /** Goods types per gameId ("0": the box currency). */
    public final Map<String, List<GoodsType>> goodsTypes = new ConcurrentHashMap<>();
    /** Roles per "gameAccountId|areaId". */
    public final Map<String, List<Role>> roles = new ConcurrentHashMap<>();
    public final List<PayType> payTypes = new CopyOnWriteArrayList<>();
    public volatile String defaultPayType = "ALIPAY";
    /** Orders, oldest first. */
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    /** When set, confirming an order first asks for a picture check (verify-captcha). */
    public volatile boolean captchaOnConfirm;
    public final String boxIconUrl;
    private final AtomicLong ids = new AtomicLong(1000);
    private final BoxServer server;

    PayApi(BoxServer server) {
        this.server = server;
        boxIconUrl = server.putFile("icon-box-coin.png", "image/png", StartApi.png(96, 96, new Color(0xF1, 0xC4, 0x0F)));
    }

    static void install(BoxServer server) {
        PayApi api = new PayApi(server);
        server.pay = api;
        GoodsType coins = api.addGoodsType(BOX_GAME_ID, "COIN", "传奇币", 1);
        api.addGoods(coins, "60传奇币", "6.00");
        api.addGoods(coins, "300传奇币", "30.00");
        api.addGoods(coins, "980传奇币", "98.00");
        for (Catalog.Game game : server.catalog.games) {
            api.addArea(game.gameId, "一区");
            api.addArea(game.gameId, "二区");
            GoodsType ingots = api.addGoodsType(game.gameId, "YB", "元宝", 2);
            api.addGoods(ingots, "60元宝", "6.00");
            api.addGoods(ingots, "300元宝", "30.00");
            api.addGoods(ingots, "680元宝", "68.00");
            GoodsType cards = api.addGoodsType(game.gameId, "CARD", "月卡", 1);
            api.addGoods(cards, "月卡", "30.00");
        }
        api.addPayType("ALIPAY", "支付宝", new Color(0x16, 0x77, 0xFF)).recommended = 1;
        api.addPayType("WEIXINPAY", "微信支付", new Color(0x07, 0xC1, 0x60));
        server.on("pay/getPayInfo", api::getPayInfo);
        server.on("pay/queryRole", api::queryRole);
        server.on("pay/order", api::order);
        server.on("pay/confirmOrder", api::confirmOrder);
        server.on("pay/queryOrderList", api::queryOrderList);
        server.on("pay/getOrderInfo", api::getOrderInfo);
        server.on("pay/orderedGameList", api::orderedGameList);
    }

    public Area addArea(String gameId, String name) {
        List<Area> list = areas.computeIfAbsent(gameId, id -> new CopyOnWriteArrayList<>());
        Area area = new Area();
        area.areaId = gameId + String.format("%02d", list.size() + 1);
        area.areaName = name;
        list.add(area);
        return area;
    }

    public GoodsType addGoodsType(String gameId, String code, String name, int receiverType) {
        GoodsType type = new GoodsType();
        type.goodsTypeCode = gameId + "-" + code;
        type.goodsTypeName = name;
        type.receiverType = receiverType;
        goodsTypes.computeIfAbsent(gameId, id -> new CopyOnWriteArrayList<>()).add(type);
        return type;
    }

    public Goods addGoods(GoodsType type, String name, String price) {
        Goods goods = new Goods();
        goods.goodsCode = type.goodsTypeCode + "-" + (type.goodsList.size() + 1);
        goods.goodsName = name;
        goods.goodsPrice = price;
        type.goodsList.add(goods);
        return goods;
    }

    /** Gives a game account a role in an area. */
    public Role addRole(String gameAccountId, String areaId, String name, int level) {
        Role role = new Role();
        role.roleId = "r" + ids.incrementAndGet();
        role.roleName = name;
        role.level = level;
        roles.computeIfAbsent(gameAccountId + "|" + areaId, key -> new CopyOnWriteArrayList<>()).add(role);
        return role;
    }

    public PayType addPayType(String code, String name, Color color) {
        PayType type = new PayType();
        type.payTypeCode = code;
        type.payTypeName = name;
        type.iconUrl = server.putFile("paytype-" + code + ".png", "image/png", StartApi.png(48, 48, color));
        payTypes.add(type);
        return type;
    }

    /** The orders of a box account, oldest first. */
    public List<Order> ordersOf(BoxServer.Account account) {
        List<Order> result = new ArrayList<>();
        for (Order order : orders) {
            if (order.ownerId.equals(account.accountId)) {
                result.add(order);
            }
        }
        return result;
    }

    private Object getPayInfo(BoxServer.Request request) {
        server.requireAccount(request);
        String gameId = String.valueOf(request.param("gameId"));
        Map<String, Object> gameInfo = new LinkedHashMap<>();
        if (BOX_GAME_ID.equals(gameId)) {
            gameInfo.put("gameName", "传奇币");
            gameInfo.put("gameId", BOX_GAME_ID);
            gameInfo.put("gameIconUrl", boxIconUrl);
        } else {
            Catalog.Game game = game(gameId);
            gameInfo.put("gameName", game.gameName);
            gameInfo.put("gameId", game.gameId);
            gameInfo.put("gameIconUrl", game.gameIconUrl);
        }
        gameInfo.put("gameCornerMarkUrl", "");
        List<Map<String, Object>> typeList = new ArrayList<>();
        for (GoodsType type : goodsTypes.getOrDefault(gameId, List.of())) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goodsTypeCode", type.goodsTypeCode);
            item.put("goodsTypeName", type.goodsTypeName);
            item.put("receiverType", type.receiverType);
            item.put("goodsList", type.goodsList);
            typeList.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameInfo", gameInfo);
        data.put("areaList", areas.getOrDefault(gameId, List.of()));
        data.put("goodsTypeList", typeList);
        return data;
    }

    private Object queryRole(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        String gameId = String.valueOf(request.param("gameId"));
        Catalog.GameAccount gameAccount = server.catalog.ownAccount(account, gameId, request.param("gameAccountId"));
        Area area = area(gameId, request.param("areaId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roleList", roles.getOrDefault(gameAccount.gameAccountId + "|" + area.areaId, List.of()));
        return data;
    }

    /**
     * Adds an order of a box account for goods of a game (or of the box currency, gameId "0"), made now, not paid.
     * The game account, area and role of a game's order are the caller's to fill in.
     */
    public Order addOrder(BoxServer.Account owner, String gameId, String goodsCode) {
        Goods goods = null;
        for (GoodsType type : goodsTypes.getOrDefault(gameId, List.of())) {
            for (Goods item : type.goodsList) {
                if (item.goodsCode.equals(goodsCode)) {
                    goods = item;
                }
            }
        }
        if (goods == null) {
            throw new BoxServer.Failure("goods-error", "商品不存在");
        }
        Order order = new Order();
        order.ownerId = owner.accountId;
        order.phone = owner.phone;
        order.gameId = gameId;
        if (BOX_GAME_ID.equals(gameId)) {
            order.gameName = "传奇币";
            order.gameIconUrl = boxIconUrl;
            order.category = 1;
            order.categoryDesc = "余额充值";
        } else {
            Catalog.Game game = game(gameId);
            order.gameName = game.gameName;
            order.gameIconUrl = game.gameIconUrl;
            order.category = 2;
            order.categoryDesc = "金币购买";
        }
        order.goodsCode = goods.goodsCode;
        order.goodsName = goods.goodsName;
        order.payValue = new BigDecimal(goods.goodsPrice);
        order.orderSubject = order.gameName + "-" + goods.goodsName;
        order.createTime = LocalDateTime.now().format(TIME);
        order.orderId = "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + ids.incrementAndGet();
        order.orderToken = UUID.randomUUID().toString().replace("-", "");
        orders.add(order);
        return order;
    }

    /** pay/order: a new order for goods of a game (or of the box currency), to be paid. */
    private Object order(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        String gameId = String.valueOf(request.param("gameId"));
        String goodsCode = request.param("goodsCode");
        GoodsType type = null;
        for (GoodsType candidate : goodsTypes.getOrDefault(gameId, List.of())) {
            for (Goods item : candidate.goodsList) {
                if (item.goodsCode.equals(goodsCode)) {
                    type = candidate;
                }
            }
        }
        if (type == null) {
            throw new BoxServer.Failure("goods-error", "商品不存在");
        }
        Catalog.GameAccount gameAccount = null;
        Area area = null;
        Role role = null;
        if (!BOX_GAME_ID.equals(gameId)) {
            game(gameId);
            String gameSessionId = request.param("gameSessionId");
            if (gameSessionId != null) {
                // a game pays through the box: its login to the box names the game account
                OpenApi.GameSession session = server.openApi.gameSessions.get(gameSessionId);
                if (session == null || !session.ownerId.equals(account.accountId) || !session.gameId.equals(gameId)) {
                    throw new BoxServer.Failure("game-session-error", "游戏登录已失效");
                }
                gameAccount = server.catalog.ownAccount(account, gameId, session.gameAccountId);
            } else {
                gameAccount = server.catalog.ownAccount(account, gameId, request.param("gameAccountId"));
            }
            area = area(gameId, request.param("areaId"));
            String roleId = request.param("roleId");
            if (roleId != null) {
                for (Role candidate : roles.getOrDefault(gameAccount.gameAccountId + "|" + area.areaId, List.of())) {
                    if (candidate.roleId.equals(roleId)) {
                        role = candidate;
                    }
                }
                if (role == null) {
                    throw new BoxServer.Failure("role-error", "角色不存在");
                }
            } else if (type.receiverType == 2) {
                throw new BoxServer.Failure("role-error", "请选择游戏角色");
            }
        }
        Order order = addOrder(account, gameId, goodsCode);
        if (gameAccount != null) {
            order.gameAccountId = gameAccount.gameAccountId;
            order.gameAccountDesc = gameAccount.nickname;
            order.areaId = area.areaId;
            order.areaName = area.areaName;
            order.orderExtend = orEmpty(request.param("orderExtend"));
        }
        if (role != null) {
            order.roleId = role.roleId;
            order.roleName = orEmpty(request.param("roleName"));
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("orderToken", order.orderToken);
        data.put("orderSubject", order.orderSubject);
        data.put("orderValue", order.payValue);
        data.put("payValue", order.payValue);
        data.put("goodsName", order.goodsName);
        data.put("account", account.accountId);
        data.put("phone", account.phone);
        data.put("gameAccount", order.gameAccountId);
        data.put("gameAccountDesc", order.gameAccountDesc);
        data.put("roleId", order.roleId);
        data.put("roleName", order.roleName);
        data.put("areaId", order.areaId);
        data.put("areaName", order.areaName);
        data.put("extendInfo", order.orderExtend);
        Map<String, Object> defaultType = new LinkedHashMap<>();
        defaultType.put("payTypeCode", defaultPayType);
        data.put("defaultPayType", defaultType);
        data.put("payTypeList", payTypes);
        return data;
    }

    /** pay/confirmOrder: the order is to be paid with a pay type; answers with what that pay SDK takes. */
    private Object confirmOrder(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Order order = null;
        for (Order candidate : orders) {
            if (candidate.orderToken.equals(request.param("orderToken")) && candidate.ownerId.equals(account.accountId)) {
                order = candidate;
            }
        }
        if (order == null) {
            throw new BoxServer.Failure("order-error", "订单不存在");
        }
        if (order.closed) {
            throw new BoxServer.Failure("order-closed", "订单已关闭");
        }
        PayType payType = null;
        for (PayType candidate : payTypes) {
            if (candidate.payTypeCode.equals(request.param("payTypeCode")) && candidate.available == 1) {
                payType = candidate;
            }
        }
        if (payType == null) {
            throw new BoxServer.Failure("paytype-error", "暂不支持该支付方式");
        }
        if (captchaOnConfirm && !passedCheck(order, request.param("captchaInfo"))) {
            order.challenge = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> gtData = new LinkedHashMap<>();
            gtData.put("gt", "standin-gt");
            gtData.put("challenge", order.challenge);
            gtData.put("success", 1);
            gtData.put("new_captcha", 1);
            Map<String, Object> captchaParams = new LinkedHashMap<>();
            captchaParams.put("gtData", gtData);
            Map<String, Object> captchaInfo = new LinkedHashMap<>();
            captchaInfo.put("captchaType", 4);
            captchaInfo.put("captchaParams", captchaParams);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderId", order.orderId);
            data.put("orderToken", order.orderToken);
            data.put("captchaInfo", captchaInfo);
            throw new BoxServer.Failure("verify-captcha", "请完成安全验证", data);
        }
        order.challenge = null;
        order.payTypeCode = payType.payTypeCode;
        order.payTypeName = payType.payTypeName;
        order.payResultDesc = "待支付";
        Map<String, Object> actionValue = new LinkedHashMap<>();
        actionValue.put("params", "WEIXINPAY".equals(payType.payTypeCode) ? weChatParams(order) : alipayOrderInfo(order));
        actionValue.put("sdkName", payType.payTypeCode);
        Map<String, Object> nextAction = new LinkedHashMap<>();
        nextAction.put("actionName", "pay");
        nextAction.put("actionValue", actionValue);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("orderToken", order.orderToken);
        data.put("nextAction", nextAction);
        return data;
    }

    /**
     * pay/queryOrderList: an account's orders up to endTime, newest first, a page at a time, grouped by month.
     * gameId "0": the box currency's orders; "-1" (or none): those of every game; else those of one game.
     * category 0: all, else only that category. endTime "Y-M-00 ..." / "Y-00-00 ..." is the start of month M / of
     * year Y (what the month filter sends).
     */
    private Object queryOrderList(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        String gameId = request.param("gameId");
        int category = StartApi.parseInt(request.param("category"));
        LocalDateTime begin = request.param("beginTime") == null ? null : bound(request.param("beginTime"));
        LocalDateTime end = request.param("endTime") == null ? null : bound(request.param("endTime"));
        int page = Math.max(1, StartApi.parseInt(request.param("page")));
        int pageSize = Math.max(1, StartApi.parseInt(request.param("pageSize")));
        List<Order> found = new ArrayList<>();
        for (Order order : ordersOf(account)) {
            LocalDateTime created = LocalDateTime.parse(order.createTime, TIME);
            boolean game = BOX_GAME_ID.equals(gameId) ? BOX_GAME_ID.equals(order.gameId)
                    : gameId == null || "-1".equals(gameId) ? !BOX_GAME_ID.equals(order.gameId) : order.gameId.equals(gameId);
            if (game && (category == 0 || order.category == category)
                    && (begin == null || !created.isBefore(begin)) && (end == null || created.isBefore(end))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((Order order) -> order.createTime).thenComparing(order -> order.orderId).reversed());
        List<Map<String, Object>> months = new ArrayList<>();
        Map<String, Object> month = null;
        for (Order order : found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize))) {
            LocalDateTime created = LocalDateTime.parse(order.createTime, TIME);
            String monthTime = created.getYear() + "-" + created.getMonthValue();
            if (month == null || !monthTime.equals(month.get("monthTime"))) {
                month = new LinkedHashMap<>();
                month.put("monthTime", monthTime);
                month.put("orderDetailList", new ArrayList<Map<String, Object>>());
                months.add(month);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) month.get("orderDetailList");
            list.add(info(order));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderList", months);
        data.put("totalCount", found.size());
        return data;
    }

    private Object getOrderInfo(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        for (Order order : ordersOf(account)) {
            if (order.orderId.equals(request.param("orderId"))) {
                Map<String, Object> data = info(order);
                data.put("goodsCode", order.goodsCode);
                return data;
            }
        }
        throw new BoxServer.Failure("order-error", "订单不存在");
    }

    /** pay/orderedGameList: the games the account has orders for. The app sends its session as a cookie only. */
    private Object orderedGameList(BoxServer.Request request) {
        BoxServer.Account account = request.account != null ? request.account : server.cookieAccount(request);
        if (account == null) {
            throw new BoxServer.Failure(BoxServer.SESSION_ERROR, "not logged in");
        }
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> games = new ArrayList<>();
        for (Order order : ordersOf(account)) {
            if (!BOX_GAME_ID.equals(order.gameId) && seen.add(order.gameId)) {
                Map<String, Object> game = new LinkedHashMap<>();
                game.put("gameId", order.gameId);
                game.put("gameName", order.gameName);
                games.add(game);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameList", games);
        return data;
    }

    private static Map<String, Object> info(Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("createTime", order.createTime);
        data.put("category", order.category);
        data.put("categoryDesc", order.categoryDesc);
        data.put("orderSubject", order.orderSubject);
        data.put("goodsName", order.goodsName);
        data.put("accountId", order.ownerId);
        data.put("phone", order.phone);
        data.put("gameAccount", order.gameAccountId);
        data.put("gameAccountId", order.gameAccountId);
        data.put("gameAccountDesc", order.gameAccountDesc);
        data.put("gameId", order.gameId);
        data.put("gameName", order.gameName);
        data.put("gameIconUrl", order.gameIconUrl);
        data.put("roleId", order.roleId);
        data.put("roleName", order.roleName);
        data.put("areaId", order.areaId);
        data.put("areaName", order.areaName);
        data.put("payValue", order.payValue);
        data.put("payResult", order.payResult);
        data.put("payTime", order.payTime);
        data.put("payResultDesc", order.payResultDesc);
        data.put("payTypeCode", order.payTypeCode);
        data.put("payTypeName", order.payTypeName);
        data.put("confirmExtend", "");
        return data;
    }

    /** The app-pay order string of the Alipay SDK: its fields, URL-encoded, and a signature. */
    private static String alipayOrderInfo(Order order) {
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", order.orderId);
        biz.put("total_amount", order.payValue.toPlainString());
        biz.put("subject", order.orderSubject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app_id", "2021000000000000");
        fields.put("biz_content", new com.google.gson.Gson().toJson(biz));
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", LocalDateTime.now().format(TIME));
        fields.put("version", "1.0");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(field.getKey()).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        // sign_type says RSA2, but this sign is only a Base64 SHA-256 digest of the text, with no
        // private key. Alipay's RSA2 sign is an RSA signature made with the merchant's key, so
        // Alipay would reject this order string.
        String sign = Base64.getEncoder().encodeToString(sha256(text.toString()));
        return text + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    /** The WeChat pay request the app turns into a PayReq. */
    private static String weChatParams(Order order) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("appid", "wx0000000000000000");
        fields.put("partnerid", "1900000109");
        fields.put("prepayid", "wx" + order.orderId);
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : sha256(text.toString())) {
            sign.append(String.format("%02X", b));
        }
        // Here the sign is the first 32 hex digits of an unkeyed SHA-256 over the fields in
        // insertion order. WeChat app pay signs the sorted fields with the merchant's API key (MD5
        // or HMAC-SHA256), so WeChat would not accept this sign.
        fields.put("sign", sign.substring(0, 32));
        return new com.google.gson.Gson().toJson(fields);
    }

    private boolean passedCheck(Order order, String captchaInfo) {
        if (order.challenge == null || captchaInfo == null) {
            return false;
        }
        try {
            JsonObject gtData = JsonParser.parseString(captchaInfo).getAsJsonObject().getAsJsonObject("gtData");
            // Any non-empty validate passes here as long as the challenge matches. Geetest has its
            // own server check the validate value against the challenge, which this method never
            // does.
            return order.challenge.equals(gtData.get("challenge").getAsString())
                    && !gtData.get("validate").getAsString().isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss"; day 00 means the start of the month, month 00 the start of the year. */
    static LocalDateTime bound(String text) {
        String[] parts = text.trim().split("[- :]+");
        int[] values = new int[6];
        for (int i = 0; i < values.length && i < parts.length; i++) {
            values[i] = StartApi.parseInt(parts[i]);
        }
        if (values[1] == 0) {
            return LocalDateTime.of(values[0], 1, 1, 0, 0);
        }
        if (values[2] == 0) {
            return LocalDateTime.of(values[0], values[1], 1, 0, 0);
        }
        // an exact time: orders made during that second count as before it
        return LocalDateTime.of(values[0], values[1], values[2], values[3], values[4], values[5]).plusSeconds(1);
    }

    private Catalog.Game game(String gameId) {
        Catalog.Game game = server.catalog.game(gameId);
        if (game == null) {
            throw new BoxServer.Failure("game-error", "游戏不存在");
        }
        return game;
    }

    private Area area(String gameId, String areaId) {
        for (Area area : areas.getOrDefault(gameId, List.of())) {
            if (area.areaId.equals(areaId)) {
                return area;
            }
        }
        throw new BoxServer.Failure("area-error", "请选择区服");
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
