package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's endpoints of the box account (account/info...): what the account is and what its screens set.
 */
public class AccountApi {
    private final BoxServer server;

    AccountApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        AccountApi api = new AccountApi(server);
        server.on("account/info", api::info);
    }

    private Object info(BoxServer.Request request) {
        BoxServer.Account account = server.requireAccount(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", account.nickname);
        data.put("sex", account.sex);
        // "0": not verified by real name yet
        data.put("realInfoStatus", account.realName.isEmpty() ? "0" : "1");
        data.put("headpic_status", "1");
        return data;
    }
}
