package standin;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's shared data: the games the box offers (with their icons and APKs) and the game accounts each
 * box account holds. The home, me, pay and open-API endpoints read and change it.
 */
public class Catalog {

    /** A game of the box. */
    public static class Game {
        public String gameId;
        public String gameName;
        public String packageName;
        public String gameIconUrl;
        public String downloadUrl;
        /** The colour of its pictures (icon, banner). */
        public Color color;
        public String description = "";
        /** Its tags on the home tab, first the rank tag, then the second one. */
        public final List<String> tags = new CopyOnWriteArrayList<>();

        /** Sets the description and the tags the home tab shows. */
        public Game describe(String description, String... tags) {
            this.description = description;
            this.tags.clear();
            this.tags.addAll(java.util.Arrays.asList(tags));
            return this;
        }
    }

    /** A box account's account in one game. */
    public static class GameAccount {
        public String gameAccountId;
        public String gameId;
        public String ownerId;
        public String nickname;
        public String regTime;
        /** 1: usable. */
        public int status = 1;
    }

    public final List<Game> games = new CopyOnWriteArrayList<>();
    public final Map<String, GameAccount> gameAccounts = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final BoxServer server;

    Catalog(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        Catalog catalog = new Catalog(server);
        server.catalog = catalog;
        catalog.addGame("1001", "传奇世界", "com.mellenia.game.legend", new Color(0xC0, 0x39, 0x2B))
                .describe("经典攻城，兄弟同行", "排行第1", "角色扮演");
        catalog.addGame("1002", "热血江湖", "com.mellenia.game.jianghu", new Color(0x27, 0xAE, 0x60))
                .describe("快意恩仇，武侠江湖", "排行第2", "武侠");
        catalog.addGame("1003", "征途", "com.mellenia.game.journey", new Color(0x8E, 0x44, 0xAD))
                .describe("国战争霸，万人同服", "排行第3", "国战");
    }

    /** Adds a game with an icon (a solid square of its colour) and an APK named after its package. */
    public Game addGame(String gameId, String name, String packageName, Color color) {
        Game game = new Game();
        game.gameId = gameId;
        game.gameName = name;
        game.packageName = packageName;
        game.color = color;
        game.gameIconUrl = server.putFile("icon-" + gameId + ".png", "image/png", StartApi.png(96, 96, color));
        game.downloadUrl = server.putFile(packageName + ".apk", "application/vnd.android.package-archive",
                ("APK " + packageName).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        games.add(game);
        return game;
    }

    public Game game(String gameId) {
        for (Game game : games) {
            if (game.gameId.equals(gameId)) {
                return game;
            }
        }
        return null;
    }

    /** Opens a new account in a game for a box account. */
    public GameAccount openGameAccount(BoxServer.Account owner, String gameId, String nickname) {
        GameAccount account = new GameAccount();
        account.gameAccountId = String.valueOf(ids.incrementAndGet());
        account.gameId = gameId;
        account.ownerId = owner.accountId;
        account.nickname = nickname;
        account.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        gameAccounts.put(account.gameAccountId, account);
        return account;
    }

    /** The owner's usable game account of that id in that game; fails as the server answers otherwise. */
    public GameAccount ownAccount(BoxServer.Account owner, String gameId, String gameAccountId) {
        GameAccount gameAccount = gameAccounts.get(String.valueOf(gameAccountId));
        if (gameAccount == null || !gameAccount.ownerId.equals(owner.accountId) || !gameAccount.gameId.equals(gameId)
                || gameAccount.status != 1) {
            throw new BoxServer.Failure("account-error", "游戏账号不可用");
        }
        return gameAccount;
    }

    /** A box account's accounts in a game (all games for a null gameId), oldest first. */
    public List<GameAccount> accountsOf(BoxServer.Account owner, String gameId) {
        List<GameAccount> result = new ArrayList<>();
        for (GameAccount account : gameAccounts.values()) {
            if (account.ownerId.equals(owner.accountId) && (gameId == null || account.gameId.equals(gameId))) {
                result.add(account);
            }
        }
        result.sort((a, b) -> Long.compare(Long.parseLong(a.gameAccountId), Long.parseLong(b.gameAccountId)));
        return Collections.unmodifiableList(result);
    }
}
