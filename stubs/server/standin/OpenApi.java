package standin;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's open-API endpoints: a game's login through the box. On the API host the box starts a game
 * authorization (gameAccount/authorization/initialize: a flow for one game of the Catalog), lists or opens the
 * person's game accounts in it (addGameAccount, with the picture check picCheckAddGameAccount when asked for)
 * and gets a one-time login code for the chosen account (getAuthenCode). On the game host the code is turned
 * into a game session and a ticket (game/login/checkAuthenCode), and a game session the box kept is turned into
 * a new ticket (game/login/fastLogin). What it issues is kept here, so a test can check it as the game would.
 */
public class OpenApi {

    /** A game authorization the box started for a person and a game. */
    public static class Flow {
        public String flowId;
        public String ownerId;
        public String gameId;
        /** The picture check a new account waits for: the challenge handed out, and the nickname asked for. */
        public String challenge;
        public String pendingNickname;
    }

    /** A login code for one game account, good for one checkAuthenCode. */
    public static class AuthenCode {
        public String code;
        public String flowId;
        public String gameId;
        public String gameAccountId;
    }

    /** A game session the game host issued: the game account logged in and the ticket it was last given. */
    public static class GameSession {
        public String gameSessionId;
        public String gameId;
        public String gameAccountId;
        public String ownerId;
        public volatile String ticket;
    }

    /** Code of fastLogin for a game session the host doesn't know (any more). */
    public static final String STALE_GAME_SESSION = "-10394310";

    /** When set, a new game account needs the picture check first. */
    public volatile boolean captchaForNewAccounts;
    public final Map<String, Flow> flows = new ConcurrentHashMap<>();
    public final Map<String, AuthenCode> authenCodes = new ConcurrentHashMap<>();
    public final Map<String, GameSession> gameSessions = new ConcurrentHashMap<>();
    /** The game account last logged in, by owner and game ("ownerId|gameId"). */
    private final Map<String, String> lastLogins = new ConcurrentHashMap<>();
    private final BoxServer server;

    OpenApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        OpenApi api = new OpenApi(server);
        server.openApi = api;
        server.on("gameAccount/authorization/initialize", api::initialize);
        server.on("gameAccount/authorization/addGameAccount", api::addGameAccount);
        server.on("gameAccount/authorization/picCheckAddGameAccount", api::picCheckAddGameAccount);
        server.on("gameAccount/authorization/getAuthenCode", api::getAuthenCode);
        server.on("game/login/checkAuthenCode", api::checkAuthenCode);
        server.on("game/login/fastLogin", api::fastLogin);
    }

    /** The game session a ticket belongs to, as the game checks the ticket it was handed; null if none. */
    public GameSession sessionOfTicket(String ticket) {
        for (GameSession session : gameSessions.values()) {
            if (session.ticket.equals(ticket)) {
                return session;
            }
        }
        return null;
    }

    private Object initialize(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Catalog.Game game = server.catalog.game(request.param("gameId"));
        if (game == null) {
            throw new BoxServer.Failure("game-error", "游戏不存在");
        }
        Flow flow = new Flow();
        flow.flowId = "flow" + UUID.randomUUID().toString().replace("-", "");
        flow.ownerId = account.accountId;
        flow.gameId = game.gameId;
        flows.put(flow.flowId, flow);
        List<Map<String, Object>> list = accountList(account, game.gameId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextAction", list.isEmpty() ? "addAccount" : "selectGameAccount");
        data.put("flowId", flow.flowId);
        data.put("phone", account.phone);
        data.put("gameAccountList", list);
        return data;
    }

    private Object addGameAccount(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Flow flow = flowOf(request, account);
        String nickname = nickname(request);
        if (captchaForNewAccounts) {
            flow.challenge = BoxServer.newChallenge();
            flow.pendingNickname = nickname;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nextAction", "verify-captcha");
            data.put("flowId", flow.flowId);
            data.put("captchaType", 4);
            data.put("captchaParams", BoxServer.captchaParams(flow.challenge));
            return data;
        }
        return openAccount(account, flow, nickname);
    }

    private Object picCheckAddGameAccount(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Flow flow = flowOf(request, account);
        String nickname = nickname(request);
        if (!BoxServer.answers(request.param("captchaInfo"), flow.challenge, false)
                || !nickname.equals(flow.pendingNickname)) {
            throw new BoxServer.Failure("captcha-error", "验证失败");
        }
        flow.challenge = null;
        flow.pendingNickname = null;
        return openAccount(account, flow, nickname);
    }

    private Object getAuthenCode(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Flow flow = flowOf(request, account);
        Catalog.GameAccount gameAccount = server.catalog.ownAccount(account, flow.gameId, request.param("gameAccountId"));
        AuthenCode code = new AuthenCode();
        code.code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        code.flowId = flow.flowId;
        code.gameId = flow.gameId;
        code.gameAccountId = gameAccount.gameAccountId;
        authenCodes.put(code.code, code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authenCode", code.code);
        return data;
    }

    private Object checkAuthenCode(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        AuthenCode code = authenCodes.get(String.valueOf(request.param("authenCode")));
        if (code == null || !code.gameAccountId.equals(request.param("gameAccountId"))
                || !code.gameId.equals(request.param("gameId")) || !code.flowId.equals(request.param("flowId"))
                || !account.accountId.equals(flows.get(code.flowId).ownerId)) {
            throw new BoxServer.Failure("authen-code-error", "授权码无效");
        }
        authenCodes.remove(code.code);
        GameSession session = new GameSession();
        session.gameSessionId = "gs" + UUID.randomUUID().toString().replace("-", "");
        session.gameId = code.gameId;
        session.gameAccountId = code.gameAccountId;
        session.ownerId = account.accountId;
        session.ticket = newTicket();
        gameSessions.put(session.gameSessionId, session);
        lastLogins.put(account.accountId + "|" + code.gameId, code.gameAccountId);
        return loggedIn(session);
    }

    private Object fastLogin(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        GameSession session = gameSessions.get(String.valueOf(request.param("gameSessionId")));
        if (session == null || !session.gameId.equals(request.param("gameId"))
                || !session.ownerId.equals(account.accountId)) {
            throw new BoxServer.Failure(STALE_GAME_SESSION, "登录已失效");
        }
        session.ticket = newTicket();
        lastLogins.put(account.accountId + "|" + session.gameId, session.gameAccountId);
        return loggedIn(session);
    }

    private Map<String, Object> openAccount(BoxServer.Account account, Flow flow, String nickname) {
        server.catalog.openGameAccount(account, flow.gameId, nickname);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nextAction", "selectGameAccount");
        data.put("flowId", flow.flowId);
        data.put("gameAccountList", accountList(account, flow.gameId));
        return data;
    }

    private Flow flowOf(BoxServer.Request request, BoxServer.Account account) {
        Flow flow = flows.get(String.valueOf(request.param("flowId")));
        if (flow == null || !flow.ownerId.equals(account.accountId)) {
            throw new BoxServer.Failure("flow-error", "授权已失效，请重试");
        }
        return flow;
    }

    private static String nickname(BoxServer.Request request) {
        String nickname = request.param("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw new BoxServer.Failure("nickname-error", "请输入昵称");
        }
        return nickname;
    }

    private List<Map<String, Object>> accountList(BoxServer.Account account, String gameId) {
        String last = lastLogins.get(account.accountId + "|" + gameId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.GameAccount gameAccount : server.catalog.accountsOf(account, gameId)) {
            if (gameAccount.status != 1) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gameAccountId", gameAccount.gameAccountId);
            item.put("nickname", gameAccount.nickname);
            item.put("lastLogin", gameAccount.gameAccountId.equals(last));
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> loggedIn(GameSession session) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameSessionId", session.gameSessionId);
        data.put("ticket", session.ticket);
        data.put("gameAccountId", session.gameAccountId);
        return data;
    }

    private static String newTicket() {
        return "tk" + UUID.randomUUID().toString().replace("-", "");
    }
}
