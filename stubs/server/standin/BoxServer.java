package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (a free port) that
 * answers the ZZSServerApi endpoints from the requests it gets and its own in-memory state, in the reply
 * envelope the app reads ({"code", "msg", "data"}). One server serves the API host, the game host, the terms
 * host and the files (pages, images, APKs) they name. The endpoints live in the *Api classes beside it.
 * The app is pointed at it through its own setting (the value stored under Config.serviceUrlKey).
 */
public class BoxServer {

    /** What an endpoint gets: the path, the decoded query, the form body as sent, and the caller's session. */
    public static class Request {
        public String method;
        public String path;
        /** The body of a POST as sent. */
        public String body = "";
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public Account account;

        /** A value of the query or, for a POST, of the form. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        public String sessionId() {
            String value = param("sessionId");
            return value == null ? "" : value;
        }
    }

    /** An answer other than success: a code and a message in the envelope, and the data (may be null). */
    public static class Failure extends RuntimeException {
        public final String code;
        public final Object data;

        public Failure(String code, String message) {
            this(code, message, null);
        }

        public Failure(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One endpoint: returns the data of a successful reply, or throws Failure. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A web page: returns its HTML for the request, or throws Failure (served as "404 Not Found"). */
    public interface Page {
        String handle(Request request);
    }

    /** A person known to the server: a phone, the box account and what its screens set. */
    public static class Account {
        public String accountId;
        public String phone;
        public String nickname;
        public int sex = 1;
        public String avatarId = "";
        public String realName = "";
        public String idCardHash = "";
        public final Map<String, Object> extra = new ConcurrentHashMap<>();
    }

    /** A text the server sent: to which phone, the code, and whether it was read out by a voice call. */
    public static class Sms {
        public String phone;
        public String code;
        public boolean voice;
    }

    public static final String OK = "0";
    public static final String SESSION_ERROR = "session-error";
    /** The cookie that carries the session to web pages. */
    public static final String WEB_SESSION_COOKIE = "MIR_BOX_SESSION_ID";

    public StartApi start;
    public Catalog catalog;
    public AccountApi account;
    public LogApi log;
    public LoginApi login;
    public OpenApi openApi;
    public PayApi pay;
    public HomeApi home;
    public WebApi web;
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    public final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    /** Every text sent, oldest first: what the people's phones got. */
    public final List<Sms> sent = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    /** Every request the server got, in order: what the app sent. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Page> pages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    /**
     * Files (by name) sent only up to their half while named here; the rest follows once the name is removed:
     * a slow network, on which a download can be seen in progress, paused and continued.
     */
    public final Set<String> heldFiles = ConcurrentHashMap.newKeySet();
    private HttpServer http;

    /** Starts a server with every endpoint on a free port of 127.0.0.1. */
    public static BoxServer start() throws IOException {
        BoxServer server = new BoxServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.createContext("/", server::serve);
        Catalog.install(server);
        StartApi.install(server);
        AccountApi.install(server);
        LogApi.install(server);
        LoginApi.install(server);
        OpenApi.install(server);
        PayApi.install(server);
        HomeApi.install(server);
        WebApi.install(server);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port/ : the base that the app's setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves a web page at the path; its request carries the account of the web session cookie. */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Serves bytes under files/<name> and returns their URL. */
    public String putFile(String name, String contentType, byte[] content) {
        files.put(name, content);
        fileTypes.put(name, contentType);
        return baseUrl() + "files/" + name;
    }

    /** The account of a phone number, made on first use. */
    public Account accountOf(String phone) {
        return accountsByPhone.computeIfAbsent(phone, p -> {
            Account account = new Account();
            account.accountId = String.valueOf(700000 + accountsByPhone.size());
            account.phone = p;
            account.nickname = "玩家" + p.substring(Math.max(0, p.length() - 4));
            return account;
        });
    }

    /** Sends a six-digit code to a phone and returns it. */
    public String sendSms(String phone, boolean voice) {
        Sms sms = new Sms();
        sms.phone = phone;
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.voice = voice;
        sent.add(sms);
        return sms.code;
    }

    /** The code last sent to the phone (as the server got the number), or null. */
    public String lastSmsCode(String phone) {
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (sent.get(i).phone.equals(phone)) {
                    return sent.get(i).code;
                }
            }
        }
        return null;
    }

    /** A new challenge for the Geetest picture check. */
    public static String newChallenge() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The picture check's first-step data for the SDK, as the app reads it (captchaParams.gtData). */
    public static Map<String, Object> captchaParams(String challenge) {
        Map<String, Object> gtData = new LinkedHashMap<>();
        gtData.put("gt", "standin-gt");
        gtData.put("challenge", challenge);
        gtData.put("success", 1);
        gtData.put("new_captcha", 1);
        Map<String, Object> captchaParams = new LinkedHashMap<>();
        captchaParams.put("gtData", gtData);
        return captchaParams;
    }

    /** Whether the check's result (the captchaInfo the app sends) answers the challenge handed out. */
    public static boolean answers(String captchaInfo, String challenge, boolean needSeccode) {
        try {
            JsonObject gtData = JsonParser.parseString(captchaInfo).getAsJsonObject().getAsJsonObject("gtData");
            return challenge != null && challenge.equals(gtData.get("challenge").getAsString())
                    && !gtData.get("validate").getAsString().isEmpty()
                    && (!needSeccode || !gtData.get("seccode").getAsString().isEmpty());
        } catch (RuntimeException e) {
            // not the result of a check
            return false;
        }
    }

    /** Opens a session for an account and returns its id. */
    public String openSession(Account account) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, account);
        return sessionId;
    }

    /** The account of the request's session; a request without a live session is refused. */
    public Account requireAccount(Request request) {
        if (request.account == null) {
            throw new Failure(SESSION_ERROR, "not logged in");
        }
        return request.account;
    }

    /** The account of the session that the web session cookie of the request names; null if none. */
    public Account cookieAccount(Request request) {
        for (String cookie : request.headers.getOrDefault("cookie", "").split(";\\s*")) {
            if (cookie.startsWith(WEB_SESSION_COOKIE + "=")) {
                return sessions.get(cookie.substring(WEB_SESSION_COOKIE.length() + 1));
            }
        }
        return null;
    }

    /** The MD5 of the text's UTF-8 bytes, in lower-case hex. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests the server got for one path. */
    public List<Request> requests(String path) {
        List<Request> result = new ArrayList<>();
        synchronized (received) {
            for (Request request : received) {
                if (request.path.equals(path)) {
                    result.add(request);
                }
            }
        }
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = path;
            parse(exchange.getRequestURI().getRawQuery(), request.query, true);
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            if ("POST".equals(request.method)) {
                // The app sends its form values as they are, not URL-encoded: read them as sent.
                request.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                parse(request.body, request.form, false);
            }
            request.account = sessions.get(request.sessionId());
            received.add(request);
            if (pages.containsKey(path)) {
                servePage(exchange, pages.get(path), request);
                return;
            }
            Handler handler = routes.get(path);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (handler == null) {
                reply.put("code", "404");
                reply.put("msg", "no such method: " + path);
            } else {
                try {
                    Object data = handler.handle(request);
                    reply.put("code", OK);
                    reply.put("msg", "ok");
                    reply.put("data", data == null ? new HashMap<>() : data);
                } catch (Failure failure) {
                    reply.put("code", failure.code);
                    reply.put("msg", failure.getMessage());
                    reply.put("data", failure.data == null ? new HashMap<>() : failure.data);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void servePage(HttpExchange exchange, Page page, Request request) throws IOException {
        // A page opened in the app's web view is logged in by the cookie the app sets for it.
        if (request.account == null) {
            request.account = cookieAccount(request);
        }
        try {
            send(exchange, 200, "text/html; charset=utf-8", page.handle(request).getBytes(StandardCharsets.UTF_8));
        } catch (Failure failure) {
            send(exchange, 404, "text/html; charset=utf-8",
                    StartApi.page("404 Not Found", failure.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] content = files.get(name);
        if (content == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (heldFiles.contains(name)) {
            sendHeld(exchange, name, content);
        } else {
            send(exchange, 200, fileTypes.get(name), content);
        }
    }

    private void sendHeld(HttpExchange exchange, String name, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", fileTypes.get(name));
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content, 0, content.length / 2);
            out.flush();
            while (heldFiles.contains(name)) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            out.write(content, content.length / 2, content.length - content.length / 2);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into, boolean decode) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(key, decode ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
