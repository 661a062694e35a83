package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * The stand-in's start-up endpoints: the protocol versions (agreement/group, on the terms host), the app's
 * start configuration (boxsvs/appInit: splash picture, update, one-key login ids) and the device report
 * (generic/device/reportInfo), with the pages, pictures and APKs they name.
 */
public class StartApi {

    /** A published app version: what appInit offers as an update. */
    public static class Release {
        public String version;
        public boolean forced;
        public String notes;
        /** The APK's name among the server's files, and its URL. */
        public String fileName;
        public String url;
    }

    /** Latest protocol version; a client that agreed to an older one is shown the new one. */
    public volatile int protocolVersion = 1;
    public volatile String splashUrl;
    public volatile String splashLink = "";
    public volatile Release release;
    public final String oneClickAppId = "box-" + UUID.randomUUID().toString().substring(0, 8);
    public final String oneClickAppKey = UUID.randomUUID().toString().replace("-", "");
    /** Device ids handed out, by the identifiers a device reported. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    private final BoxServer server;
    private final Map<Integer, String> agreementUrls = new HashMap<>();

    StartApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        StartApi api = new StartApi(server);
        server.start = api;
        api.agreementUrls.put(0, server.putFile("consent.html", "text/html; charset=utf-8",
                page("个人信息保护指引", "同意后开始使用。").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        api.agreementUrls.put(1, server.putFile("privacy.html", "text/html; charset=utf-8",
                page("隐私政策", "本应用如何收集和使用您的信息。").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        api.agreementUrls.put(2, server.putFile("agreement.html", "text/html; charset=utf-8",
                page("用户协议", "使用本应用的条款。").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        api.splashUrl = server.putFile("splash.png", "image/png", png(360, 640, new Color(0x2E, 0x6B, 0xD9)));
        server.on("agreement/group", api::protocols);
        server.on("boxsvs/appInit", api::appInit);
        server.on("generic/device/reportInfo", api::reportInfo);
    }

    /** Publishes a new version of the app with its APK, offered to older clients. */
    public Release publish(String version, boolean forced, byte[] apk) {
        Release next = new Release();
        next.version = version;
        next.forced = forced;
        next.notes = "版本 " + version;
        next.fileName = "mirbox-" + version + ".apk";
        next.url = server.putFile(next.fileName, "application/vnd.android.package-archive", apk);
        release = next;
        return next;
    }

    private Object protocols(BoxServer.Request request) {
        int current = parseInt(request.param("currentVersion"));
        boolean force = "1".equals(request.param("force"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("latestVersion", protocolVersion);
        data.put("displayFlag", force || current < protocolVersion ? 1 : 0);
        List<Map<String, Object>> agreements = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : agreementUrls.entrySet()) {
            Map<String, Object> agreement = new LinkedHashMap<>();
            agreement.put("type", entry.getKey());
            agreement.put("url", entry.getValue());
            agreements.add(agreement);
        }
        data.put("agreements", agreements);
        return data;
    }

    private Object appInit(BoxServer.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (splashUrl != null) {
            Map<String, Object> startup = new LinkedHashMap<>();
            startup.put("startupPicUrl", splashUrl);
            startup.put("startupLinkUrl", splashLink);
            data.put("startupPage", startup);
        }
        Release offered = release;
        Map<String, Object> update = new LinkedHashMap<>();
        boolean newer = offered != null && compareVersions(offered.version, request.param("appVersion")) > 0;
        update.put("isUpate", newer ? 1 : 0);
        update.put("isForce", newer && offered.forced ? 1 : 0);
        update.put("isTip", newer ? 1 : 0);
        if (newer) {
            update.put("appVersion", offered.version);
            update.put("updateContent", offered.notes);
            update.put("updateUrl", offered.url);
        }
        data.put("updateInfo", update);
        Map<String, Object> oneClick = new LinkedHashMap<>();
        oneClick.put("appId", oneClickAppId);
        oneClick.put("appKey", oneClickAppKey);
        data.put("oneClickLoginInfo", oneClick);
        return data;
    }

    private Object reportInfo(BoxServer.Request request) {
        String key = request.param("androidId") + "|" + request.param("imei") + "|" + request.param("mac")
                + "|" + request.param("oaid");
        String deviceId = devices.computeIfAbsent(key, k -> "dev" + UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> data = new HashMap<>();
        data.put("deviceId", deviceId);
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = parseInt(i < x.length ? x[i] : "0") - parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
    }

    /** A solid picture, for the splash and the other images the stand-in names. */
    static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
