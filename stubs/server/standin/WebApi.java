package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's web pages, which the app opens from its tabs, links, banners and deep links under its web base
 * (SchemeConstants.baseUrl, the same setting as the API): discover (m/discover-page), ranking (m/rank), game
 * detail (m/game-detail?gameId=), account deletion (m/logoff), help and feedback (m/help, m/feedback). Each page
 * is made from the server's own state (the catalog, the game accounts, the web session cookie's account) and
 * calls the app's JS bridge (USER.*) where the page's buttons would.
 */
public class WebApi {
    private final BoxServer server;

    WebApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        WebApi api = new WebApi(server);
        server.web = api;
        server.page("m/discover-page", api::discover);
        server.page("m/rank", api::rank);
        server.page("m/game-detail", api::gameDetail);
        server.page("m/logoff", api::logoff);
        server.page("m/help", api::help);
        server.page("m/feedback", api::feedback);
    }

    /** The URL of one of these pages, e.g. url("m/rank"). */
    public String url(String path) {
        return server.baseUrl() + path;
    }

    private String discover(BoxServer.Request request) {
        StringBuilder body = new StringBuilder();
        for (Catalog.Game game : server.catalog.games) {
            body.append(gameLine(game));
        }
        return html("发现", body.toString());
    }

    /** The games by the number of game accounts opened in them, most first. */
    private String rank(BoxServer.Request request) {
        List<Catalog.Game> games = new ArrayList<>(server.catalog.games);
        games.sort((a, b) -> Integer.compare(players(b), players(a)));
        StringBuilder body = new StringBuilder("<ol>");
        for (Catalog.Game game : games) {
            body.append("<li>").append(gameLine(game)).append(" (").append(players(game)).append(")</li>");
        }
        return html("排行", body.append("</ol>").toString());
    }

    private String gameDetail(BoxServer.Request request) {
        Catalog.Game game = server.catalog.game(String.valueOf(request.param("gameId")));
        if (game == null) {
            throw new BoxServer.Failure("404", "no such game: " + request.param("gameId"));
        }
        return html(game.gameName, "<p>" + game.packageName + "</p>"
                + button("USER.openGameApp", game.gameId, game.gameName, game.packageName, game.downloadUrl)
                + button("USER.downloadGameApp", game.gameId, game.gameName, game.downloadUrl)
                + button("USER.openBoxPay", game.gameId));
    }

    private String logoff(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        return html("注销账号", "<p>" + account.phone + "</p>" + button("USER.deleteAccountComplete"));
    }

    private String help(BoxServer.Request request) {
        return html("帮助中心", "<p><a href=\"" + url("m/feedback") + "\">意见反馈</a></p>");
    }

    private String feedback(BoxServer.Request request) {
        String who = request.account == null ? "" : request.account.nickname;
        return html("意见反馈", "<p>" + who + "</p>" + button("USER.closeWebPage", "feedbackDone", "sent"));
    }

    private int players(Catalog.Game game) {
        int count = 0;
        for (Catalog.GameAccount account : server.catalog.gameAccounts.values()) {
            if (account.gameId.equals(game.gameId)) {
                count++;
            }
        }
        return count;
    }

    private static String gameLine(Catalog.Game game) {
        return "<p><a href=\"m/game-detail?gameId=" + game.gameId + "\">" + game.gameName + "</a>"
                + button("USER.openGameApp", game.gameId, game.gameName, game.packageName, game.downloadUrl) + "</p>";
    }

    private static String button(String call, String... args) {
        StringBuilder js = new StringBuilder(call).append("(");
        for (int i = 0; i < args.length; i++) {
            js.append(i > 0 ? "," : "").append("'").append(args[i]).append("'");
        }
        return "<button onclick=\"" + js.append(")") + "\">" + call + "</button>";
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }
}
