package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's login endpoints (account/authen/...): an SMS login flow (initialize), the code sent to a
 * phone (sendSms, with the Geetest picture check once a phone asks again), the login with that code
 * (smsLogin) and the one-key login with the token of the China Mobile SDK stand-in (localPhoneLogin). The
 * codes it sent are kept here, so a test reads the code as a person reads the SMS; the sessions it opens are
 * the server's (BoxServer.openSession).
 */
public class LoginApi {

    /** An SMS login flow: the phone its code went to, the code, and the picture check it waits for. */
    public static class Flow {
        public String flowId;
        public String phone;
        public String code;
        public String challenge;
    }

    /** A text the server sent: to which phone, the code, and whether it was read out by a voice call. */
    public static class Sms {
        public String phone;
        public String code;
        public boolean voice;
    }

    public static final String PHONE_ERROR = "phone-error";
    public static final String FLOW_ERROR = "flow-error";
    public static final String CODE_ERROR = "sms-code-error";
    public static final String VERIFY_CAPTCHA = "verify-captcha";
    public static final String CAPTCHA_ERROR = "captcha-error";
    public static final String TOKEN_ERROR = "token-error";

    /** The number of the phone the app runs on, as the operator knows it: what a one-key login logs into. */
    public volatile String localPhone = "13800138000";
    /** Codes a phone gets without the picture check; from then on each send needs one. */
    public volatile int sendsWithoutCaptcha = 1;
    public final Map<String, Flow> flows = new ConcurrentHashMap<>();
    /** Every text sent, oldest first. */
    public final List<Sms> sent = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> usedTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final BoxServer server;

    LoginApi(BoxServer server) {
        this.server = server;
    }

    static void install(BoxServer server) {
        LoginApi api = new LoginApi(server);
        server.login = api;
        server.on("account/authen/initialize", api::initialize);
        server.on("account/authen/sendSms", api::sendSms);
        server.on("account/authen/smsLogin", api::smsLogin);
        server.on("account/authen/localPhoneLogin", api::localPhoneLogin);
    }

    /** The code last sent to the phone (as the server got the number), or null. */
    public String codeSentTo(String phone) {
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (sent.get(i).phone.equals(phone)) {
                    return sent.get(i).code;
                }
            }
        }
        return null;
    }

    private Object initialize(BoxServer.Request request) {
        if (!"SMS_LOGIN".equals(request.param("loginType"))) {
            throw new BoxServer.Failure(FLOW_ERROR, "不支持的登录方式");
        }
        Flow flow = new Flow();
        flow.flowId = UUID.randomUUID().toString().replace("-", "");
        flows.put(flow.flowId, flow);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("flowId", flow.flowId);
        return data;
    }

    private Object sendSms(BoxServer.Request request) {
        Flow flow = flowOf(request);
        String phone = request.param("phone");
        if (phone == null || !(phone.matches("1\\d{10}") || phone.matches("\\+\\d{5,19}"))) {
            throw new BoxServer.Failure(PHONE_ERROR, "手机号格式不正确");
        }
        String captchaInfo = request.param("captchaInfo");
        if (sendCount(phone) >= sendsWithoutCaptcha) {
            if (captchaInfo == null || captchaInfo.isEmpty()) {
                flow.challenge = UUID.randomUUID().toString().replace("-", "");
                throw captchaAsked(flow);
            }
            checkCaptcha(flow, captchaInfo);
        }
        flow.phone = phone;
        flow.code = String.format("%06d", random.nextInt(1_000_000));
        Sms sms = new Sms();
        sms.phone = phone;
        sms.code = flow.code;
        sms.voice = "2".equals(request.param("voiceSms"));
        sent.add(sms);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captchaType", 0);
        data.put("nextAction", "smsLogin");
        return data;
    }

    private Object smsLogin(BoxServer.Request request) {
        Flow flow = flowOf(request);
        String code = request.param("smsCode");
        if (flow.code == null || !flow.code.equals(code) || !flow.phone.equals(request.param("phone"))) {
            throw new BoxServer.Failure(CODE_ERROR, "验证码错误");
        }
        flows.remove(flow.flowId);
        return loginReply(server.accountOf(flow.phone));
    }

    private Object localPhoneLogin(BoxServer.Request request) {
        String token = request.param("token");
        if (token == null || !token.matches("local-cmcc-[0-9a-f]{32}") || !usedTokens.add(token)) {
            throw new BoxServer.Failure(TOKEN_ERROR, "一键登录失败，请尝试手机号登录");
        }
        return loginReply(server.accountOf(localPhone));
    }

    private Flow flowOf(BoxServer.Request request) {
        Flow flow = flows.get(String.valueOf(request.param("flowId")));
        if (flow == null) {
            throw new BoxServer.Failure(FLOW_ERROR, "登录已过期，请重新获取验证码");
        }
        return flow;
    }

    private int sendCount(String phone) {
        int count = 0;
        synchronized (sent) {
            for (Sms sms : sent) {
                if (sms.phone.equals(phone)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The reply that asks for the Geetest picture check first (the SDK's first-step data). */
    private static BoxServer.Failure captchaAsked(Flow flow) {
        Map<String, Object> gtData = new LinkedHashMap<>();
        gtData.put("gt", "standin-gt");
        gtData.put("challenge", flow.challenge);
        gtData.put("success", 1);
        gtData.put("new_captcha", 1);
        Map<String, Object> captchaParams = new LinkedHashMap<>();
        captchaParams.put("gtData", gtData);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captchaType", 4);
        data.put("captchaParams", captchaParams);
        data.put("nextAction", VERIFY_CAPTCHA);
        return new BoxServer.Failure(VERIFY_CAPTCHA, "请完成图形验证", data);
    }

    /** The check's result must answer the challenge this flow was given, once. */
    private static void checkCaptcha(Flow flow, String captchaInfo) {
        String challenge = "";
        String validate = "";
        String seccode = "";
        try {
            JsonObject gtData = JsonParser.parseString(captchaInfo).getAsJsonObject().getAsJsonObject("gtData");
            challenge = gtData.get("challenge").getAsString();
            validate = gtData.get("validate").getAsString();
            seccode = gtData.get("seccode").getAsString();
        } catch (RuntimeException e) {
            // not the result of a check: refused below
        }
        if (flow.challenge == null || !flow.challenge.equals(challenge) || validate.isEmpty() || seccode.isEmpty()) {
            throw new BoxServer.Failure(CAPTCHA_ERROR, "图形验证失败，请重试");
        }
        flow.challenge = null;
    }

    /** A new session of the account, with what the app keeps of it (UserLoginResponse). */
    private Map<String, Object> loginReply(BoxServer.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionId", server.openSession(account));
        data.put("user_id", account.accountId);
        data.put("phone", account.phone);
        data.put("nickname", account.nickname);
        data.put("md5Account", md5(account.accountId));
        return data;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
