package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's home-tab endpoints: the banners (boxsvs/bannerList) and the game columns
 * (boxsvs/indexColumn), both built from the Catalog's games, and account/limits (ZZSServerApi.getLimits):
 * whether the session's account may start a game now, refused with "verify-realname" until the account has
 * passed its real-name check.
 */
public class HomeApi {

    /** A banner: its picture and where a tap leads (a web page, a deep link, or "" for its game's page). */
    public static class Banner {
        public String bannerId;
        /** 1: the home tab's banners. */
        public int bannerType = 1;
        public String gameId;
        public String picUrl;
        public String linkUrl = "";
    }

    /** A column of games: format 1 is a horizontal row (picture format 1 or 2: the card kind), any other the list. */
    public static class Column {
        public String columnId;
        public String columnName;
        public int columnFormat;
        public int pictureFormat;
        public final List<String> gameIds = new CopyOnWriteArrayList<>();
    }

    public static final String VERIFY_REALNAME = "verify-realname";

    /** What the home tab shows, in order. */
    public final List<Banner> banners = new CopyOnWriteArrayList<>();
    public final List<Column> columns = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(500);
    private final BoxServer server;

    HomeApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        HomeApi api = new HomeApi(server);
        server.home = api;
        api.showCatalog();
        server.on("boxsvs/bannerList", api::bannerList);
        server.on("boxsvs/indexColumn", api::indexColumn);
        server.on("account/limits", api::limits);
    }

    /**
     * Sets the home tab to the catalog's games: a banner for each (leading in turn to a web page about the
     * game, to the deep link of its page, and to its page), two rows of all games (the two card kinds) and
     * the list of all games.
     */
    public void showCatalog() {
        banners.clear();
        columns.clear();
        List<Catalog.Game> games = server.catalog.games;
        for (int i = 0; i < games.size(); i++) {
            Catalog.Game game = games.get(i);
            String link;
            if (i % 3 == 0) {
                link = server.putFile("banner-" + game.gameId + ".html", "text/html; charset=utf-8",
                        StartApi.page(game.gameName, game.description).getBytes(StandardCharsets.UTF_8));
            } else if (i % 3 == 1) {
                link = "mirboxservice://open_game?game_id=" + game.gameId;
            } else {
                link = "";
            }
            addBanner(game, link);
        }
        addColumn("精品推荐", 1, 1, games);
        addColumn("新游上架", 1, 2, games);
        addColumn("全部游戏", 2, 0, games);
    }

    /** Adds a banner of a game (a picture in its colour) leading to the link. */
    public Banner addBanner(Catalog.Game game, String linkUrl) {
        Banner banner = new Banner();
        banner.bannerId = String.valueOf(ids.incrementAndGet());
        banner.gameId = game.gameId;
        banner.picUrl = server.putFile("banner-" + banner.bannerId + ".png", "image/png",
                StartApi.png(720, 320, game.color));
        banner.linkUrl = linkUrl;
        banners.add(banner);
        return banner;
    }

    /** Adds a column of the games. */
    public Column addColumn(String name, int columnFormat, int pictureFormat, List<Catalog.Game> games) {
        Column column = new Column();
        column.columnId = String.valueOf(ids.incrementAndGet());
        column.columnName = name;
        column.columnFormat = columnFormat;
        column.pictureFormat = pictureFormat;
        for (Catalog.Game game : games) {
            column.gameIds.add(game.gameId);
        }
        columns.add(column);
        return column;
    }

    private Object bannerList(BoxServer.Request request) {
        int type = StartApi.parseInt(request.param("bannerType"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.bannerType == type) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("bannerId", banner.bannerId);
                item.put("gameId", banner.gameId);
                item.put("picUrl", banner.picUrl);
                item.put("linkUrl", banner.linkUrl);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bannerList", list);
        return data;
    }

    private Object indexColumn(BoxServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Column column : columns) {
            List<Map<String, Object>> gameList = new ArrayList<>();
            for (String gameId : column.gameIds) {
                Catalog.Game game = server.catalog.game(gameId);
                if (game != null) {
                    gameList.add(gameItem(game));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("columnId", column.columnId);
            item.put("columnName", column.columnName);
            item.put("columnFormat", column.columnFormat);
            item.put("pictureFormat", column.pictureFormat);
            item.put("gameList", gameList);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("indexColumnList", list);
        return data;
    }

    private static Map<String, Object> gameItem(Catalog.Game game) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("gameId", game.gameId);
        item.put("gameName", game.gameName);
        item.put("gameIconUrl", game.gameIconUrl);
        item.put("description", game.description);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (int i = 0; i < game.tags.size(); i++) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tagValueId", game.gameId + "-" + i);
            tag.put("tagValue", game.tags.get(i));
            tags.add(tag);
        }
        item.put("tagValueList", tags);
        item.put("packageName", game.packageName);
        item.put("downloadUrl", game.downloadUrl);
        return item;
    }

    private Object limits(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        if (account.realName.isEmpty()) {
            throw new BoxServer.Failure(VERIFY_REALNAME, "请先完成实名认证");
        }
        return null;
    }
}
