package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in's endpoints of the box account (account/info...): what the account is and what its screens set
 * (nickname, sex, a system avatar, the real name through the two-step ueInit/setRealInfo), the balance
 * (pay/queryBalance), logout and the start of an account cancellation; and the person's game accounts over the
 * Catalog's (gameAccount/info/...: the games, the accounts of one, a rename behind the Geetest picture check,
 * a deletion behind an SMS code). What is set is kept and returned by the later reads.
 */
public class AccountApi {

    /** A system avatar a person can choose. */
    public static class Avatar {
        public String avatarId;
        public String originalUrl;
        public String smallUrl;
    }

    /** A started real-name verification: the hash of name and ID number and the keys handed out for them. */
    public static class RealNameFlow {
        public String flowId;
        public String ownerId;
        public String hash;
        public String nameKey;
        public String idKey;
    }

    /** A step that waits for the person: a rename behind a picture check or a deletion behind an SMS code. */
    public static class GameAccountFlow {
        public String flowId;
        public String ownerId;
        public String gameAccountId;
        public String challenge;
        public String pendingNickname;
        public String smsCode;
    }

    /** Code of a wrong SMS code, of a failed picture check, of a refused nickname, of a refused real name. */
    public static final String SMS_CODE_ERROR = "sms-code-error";
    public static final String CAPTCHA_ERROR = "captcha-error";
    public static final String NICKNAME_ERROR = "nickname-error";
    public static final String REAL_NAME_ERROR = "realname-error";
    /** The success code of pay/queryBalance. */
    public static final String BALANCE_OK = "success";
    /** Where an account's balance is kept (Account.extra), as the text pay/queryBalance answers; "0" if unset. */
    public static final String BALANCE = "totalBalance";

    public final List<Avatar> avatars = new ArrayList<>();
    public final Map<String, RealNameFlow> realNameFlows = new ConcurrentHashMap<>();
    public final Map<String, GameAccountFlow> gameAccountFlows = new ConcurrentHashMap<>();
    private final BoxServer server;

    AccountApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        AccountApi api = new AccountApi(server);
        server.account = api;
        Color[] colors = {new Color(0xE6, 0x7E, 0x22), new Color(0x16, 0xA0, 0x85), new Color(0x29, 0x80, 0xB9),
                new Color(0x8E, 0x44, 0xAD), new Color(0xC0, 0x39, 0x2B), new Color(0x7F, 0x8C, 0x8D)};
        for (int i = 0; i < colors.length; i++) {
            Avatar avatar = new Avatar();
            avatar.avatarId = "av" + (i + 1);
            avatar.originalUrl = server.putFile("avatar-" + avatar.avatarId + ".png", "image/png",
                    StartApi.png(200, 200, colors[i]));
            avatar.smallUrl = server.putFile("avatar-" + avatar.avatarId + "-s.png", "image/png",
                    StartApi.png(64, 64, colors[i]));
            api.avatars.add(avatar);
        }
        server.on("account/info", api::info);
        server.on("account/info/setNickname", api::setNickname);
        server.on("account/info/setSex", api::setSex);
        server.on("account/info/systemAvatarList", api::systemAvatarList);
        server.on("account/info/setAvatar", api::setAvatar);
        server.on("account/authen/ueInit", api::ueInit);
        server.on("account/authen/setRealInfo", api::setRealInfo);
        server.on("account/authen/logout", api::logout);
        server.on("account/deletion/initialize", api::initDeletion);
        server.on("pay/queryBalance", api::queryBalance);
        server.on("gameAccount/info/getGameList", api::gameList);
        server.on("gameAccount/info/getAccountList", api::accountList);
        server.on("gameAccount/info/setNickname", api::setGameNickname);
        server.on("gameAccount/info/picCheck4SetNickname", api::picCheckSetGameNickname);
        server.on("gameAccount/deletion/sendSms", api::sendDeletionSms);
        server.on("gameAccount/deletion/verifyCode", api::verifyDeletionCode);
    }

    private Object info(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", account.nickname);
        data.put("sex", account.sex);
        Avatar avatar = avatar(account.avatarId);
        if (avatar != null) {
            data.put("avatarOriginalUrl", avatar.originalUrl);
            data.put("avatarSmallUrl", avatar.smallUrl);
        }
        // "0": not verified by real name yet
        data.put("realInfoStatus", account.realName.isEmpty() ? "0" : "1");
        data.put("headpic_status", "1");
        return data;
    }

    private Object setNickname(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        account.nickname = nickname(request);
        return null;
    }

    private Object setSex(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        String sex = String.valueOf(request.param("sex"));
        if (!sex.equals("1") && !sex.equals("2")) {
            throw new BoxServer.Failure("sex-error", "性别无效");
        }
        account.sex = Integer.parseInt(sex);
        return null;
    }

    private Object systemAvatarList(BoxServer.Request request) {
        server.requireAccount(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("systemAvatarList", avatars);
        return data;
    }

    private Object setAvatar(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Avatar avatar = avatar(request.param("avatarId"));
        if (avatar == null) {
            throw new BoxServer.Failure("avatar-error", "头像不存在");
        }
        account.avatarId = avatar.avatarId;
        return null;
    }

    /** Step one of the real name: takes the hash of name and ID number and hands out a flow and two keys. */
    private Object ueInit(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        if (!account.realName.isEmpty()) {
            throw new BoxServer.Failure(REAL_NAME_ERROR, "已完成实名认证");
        }
        String hash = String.valueOf(request.param("hash"));
        if (!hash.matches("[0-9a-f]{32}\\|[0-9a-f]{32}")) {
            throw new BoxServer.Failure(REAL_NAME_ERROR, "参数错误");
        }
        RealNameFlow flow = new RealNameFlow();
        flow.flowId = "rn" + UUID.randomUUID().toString().replace("-", "");
        flow.ownerId = account.accountId;
        flow.hash = hash;
        flow.nameKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        flow.idKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        realNameFlows.put(flow.flowId, flow);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("operationModel", "1");
        data.put("key", flow.nameKey + "|" + flow.idKey);
        data.put("flowId", flow.flowId);
        return data;
    }

    /**
     * Step two: name and ID number, each encrypted with its key (AES, hex), must be those hashed in step one
     * and the number a valid one; then the account is verified under that name.
     */
    private Object setRealInfo(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        RealNameFlow flow = realNameFlows.get(String.valueOf(request.param("flowId")));
        if (flow == null || !flow.ownerId.equals(account.accountId)) {
            throw new BoxServer.Failure(REAL_NAME_ERROR, "认证已过期，请重试");
        }
        String name = decrypt(request.param("name"), flow.nameKey);
        String idCard = decrypt(request.param("idcard"), flow.idKey);
        if (name == null || idCard == null || !flow.hash.equals(BoxServer.md5(name) + "|" + BoxServer.md5(idCard))) {
            throw new BoxServer.Failure(REAL_NAME_ERROR, "认证信息不一致");
        }
        if (!validIdNumber(idCard)) {
            throw new BoxServer.Failure(REAL_NAME_ERROR, "身份证号码无效");
        }
        realNameFlows.remove(flow.flowId);
        account.realName = name;
        account.idCardHash = BoxServer.md5(idCard);
        return null;
    }

    /** Ends the session of the request on the server: later requests with it are refused. */
    private Object logout(BoxServer.Request request) {
        server.requireAccount(request);
        server.sessions.remove(request.sessionId());
        return null;
    }

    /** Starts an account cancellation: a flow and the (masked) phone the confirmation code goes to. */
    private Object initDeletion(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("flowId", "del" + UUID.randomUUID().toString().replace("-", ""));
        data.put("phone", account.phone.length() == 11
                ? account.phone.substring(0, 3) + "****" + account.phone.substring(7) : account.phone);
        return data;
    }

    /** The box balance ("jade") of the account; this endpoint answers its success under the code "success". */
    private Object queryBalance(BoxServer.Request request) {
        // The app sends no sessionId with this request: its session comes as the cookie only.
        BoxServer.Account account = request.account != null ? request.account : server.cookieAccount(request);
        if (account == null) {
            throw new BoxServer.Failure(BoxServer.SESSION_ERROR, "not logged in");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountId", account.accountId);
        data.put("gameId", String.valueOf(request.param("gameId")));
        data.put("totalBalance", String.valueOf(account.extra.getOrDefault(BALANCE, "0")));
        // The envelope takes a Failure's code as it is: this is how the frame answers a code other than "0".
        throw new BoxServer.Failure(BALANCE_OK, "ok", data);
    }

    /** The games in which the person has accounts, with how many. */
    private Object gameList(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.Game game : server.catalog.games) {
            int count = usable(server.catalog.accountsOf(account, game.gameId)).size();
            if (count > 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("count", count);
                item.put("gameId", game.gameId);
                item.put("gameName", game.gameName);
                item.put("gameIconUrl", game.gameIconUrl);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameInfoList", list);
        return data;
    }

    /** The person's accounts in one game. */
    private Object accountList(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Catalog.Game game = server.catalog.game(request.param("gameId"));
        if (game == null) {
            throw new BoxServer.Failure("game-error", "游戏不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.GameAccount gameAccount : usable(server.catalog.accountsOf(account, game.gameId))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gameAccountId", gameAccount.gameAccountId);
            item.put("nickname", gameAccount.nickname);
            item.put("regTime", gameAccount.regTime);
            item.put("status", gameAccount.status);
            item.put("flowId", "");
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameName", game.gameName);
        data.put("gameIconUrl", game.gameIconUrl);
        data.put("count", list.size());
        data.put("gameAccountInfoList", list);
        return data;
    }

    /** A rename of a game account: it waits for the Geetest picture check, whose first-step data it sends. */
    private Object setGameNickname(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Catalog.GameAccount gameAccount = ownGameAccount(account, request.param("gameAccountId"));
        GameAccountFlow flow = newFlow(account, gameAccount);
        flow.pendingNickname = nickname(request);
        flow.challenge = BoxServer.newChallenge();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextAction", "verify-captcha");
        data.put("flowId", flow.flowId);
        data.put("captchaType", 4);
        data.put("captchaParams", BoxServer.captchaParams(flow.challenge));
        return data;
    }

    /** The picture check's result for a rename: it must answer the challenge handed out; then the rename is made. */
    private Object picCheckSetGameNickname(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        GameAccountFlow flow = flowOf(request, account);
        if (!BoxServer.answers(request.param("captchaInfo"), flow.challenge, true)) {
            throw new BoxServer.Failure(CAPTCHA_ERROR, "验证失败");
        }
        Catalog.GameAccount gameAccount = ownGameAccount(account, flow.gameAccountId);
        gameAccount.nickname = flow.pendingNickname;
        gameAccountFlows.remove(flow.flowId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextAction", "success");
        data.put("flowId", flow.flowId);
        return data;
    }

    /**
     * A deletion of a game account: sends a six-digit code to the person's phone. A resend keeps the person's
     * open deletion flow of that game account and gives it a new code (the old one no longer passes).
     */
    private Object sendDeletionSms(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Catalog.GameAccount gameAccount = ownGameAccount(account, request.param("gameAccountId"));
        GameAccountFlow flow = gameAccountFlows.values().stream()
                .filter(open -> open.smsCode != null && open.ownerId.equals(account.accountId)
                        && open.gameAccountId.equals(gameAccount.gameAccountId))
                .findFirst().orElseGet(() -> newFlow(account, gameAccount));
        flow.smsCode = server.sendSms(account.phone, false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("flowId", flow.flowId);
        return data;
    }

    /** The code the person typed: the right one deletes the game account (it is no longer usable). */
    private Object verifyDeletionCode(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        GameAccountFlow flow = flowOf(request, account);
        if (flow.smsCode == null || !flow.smsCode.equals(request.param("smsCode"))) {
            throw new BoxServer.Failure(SMS_CODE_ERROR, "验证码错误");
        }
        Catalog.GameAccount gameAccount = ownGameAccount(account, flow.gameAccountId);
        gameAccount.status = 0;
        gameAccountFlows.remove(flow.flowId);
        // no data: the app reads this reply as Void, the code alone decides
        return "";
    }

    private GameAccountFlow newFlow(BoxServer.Account account, Catalog.GameAccount gameAccount) {
        GameAccountFlow flow = new GameAccountFlow();
        flow.flowId = "ga" + UUID.randomUUID().toString().replace("-", "");
        flow.ownerId = account.accountId;
        flow.gameAccountId = gameAccount.gameAccountId;
        gameAccountFlows.put(flow.flowId, flow);
        return flow;
    }

    private GameAccountFlow flowOf(BoxServer.Request request, BoxServer.Account account) {
        GameAccountFlow flow = gameAccountFlows.get(String.valueOf(request.param("flowId")));
        if (flow == null || !flow.ownerId.equals(account.accountId)) {
            throw new BoxServer.Failure("flow-error", "操作已过期，请重试");
        }
        return flow;
    }

    private Catalog.GameAccount ownGameAccount(BoxServer.Account account, String gameAccountId) {
        Catalog.GameAccount gameAccount = server.catalog.gameAccounts.get(String.valueOf(gameAccountId));
        if (gameAccount == null || !gameAccount.ownerId.equals(account.accountId) || gameAccount.status != 1) {
            throw new BoxServer.Failure("account-error", "游戏账号不存在");
        }
        return gameAccount;
    }

    private static List<Catalog.GameAccount> usable(List<Catalog.GameAccount> accounts) {
        List<Catalog.GameAccount> result = new ArrayList<>();
        for (Catalog.GameAccount account : accounts) {
            if (account.status == 1) {
                result.add(account);
            }
        }
        return result;
    }

    private Avatar avatar(String avatarId) {
        for (Avatar avatar : avatars) {
            if (avatar.avatarId.equals(avatarId)) {
                return avatar;
            }
        }
        return null;
    }

    /** A nickname of one to ten characters (Chinese, letters, digits). */
    private static String nickname(BoxServer.Request request) {
        String nickname = request.param("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw new BoxServer.Failure(NICKNAME_ERROR, "昵称不得为空");
        }
        if (nickname.length() > 10 || !nickname.matches("[\\u4e00-\\u9fa5A-Za-z0-9]+")) {
            throw new BoxServer.Failure(NICKNAME_ERROR, "昵称只能是10个以内的中文、字母或数字");
        }
        return nickname;
    }

    /** The value of a {"cipherUserInfo", "cipherTextType", "hash"} field, decrypted with its key; null if unreadable. */
    private static String decrypt(String field, String key) {
        try {
            JsonObject body = JsonParser.parseString(field).getAsJsonObject();
            String hex = body.get("cipherUserInfo").getAsString();
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            String value = new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
            return BoxServer.md5(value).equals(body.get("hash").getAsString()) ? value : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A resident ID number: the older 15 digits, or 18 characters with a valid ISO 7064 MOD 11-2 check character. */
    private static boolean validIdNumber(String id) {
        String number = id.toUpperCase(Locale.ROOT);
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }
}
