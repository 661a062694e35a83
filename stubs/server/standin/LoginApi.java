package standin;

import java.util.LinkedHashMap;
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
    private final Set<String> usedTokens = ConcurrentHashMap.newKeySet();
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
                flow.challenge = BoxServer.newChallenge();
                throw captchaAsked(flow);
            }
            if (!BoxServer.answers(captchaInfo, flow.challenge, true)) {
                throw new BoxServer.Failure(CAPTCHA_ERROR, "图形验证失败，请重试");
            }
            flow.challenge = null;
        }
        flow.phone = phone;
        flow.code = server.sendSms(phone, "2".equals(request.param("voiceSms")));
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
        synchronized (server.sent) {
            for (BoxServer.Sms sms : server.sent) {
                if (sms.phone.equals(phone)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The reply that asks for the Geetest picture check first (the SDK's first-step data). */
    private static BoxServer.Failure captchaAsked(Flow flow) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captchaType", 4);
        data.put("captchaParams", BoxServer.captchaParams(flow.challenge));
        data.put("nextAction", VERIFY_CAPTCHA);
        return new BoxServer.Failure(VERIFY_CAPTCHA, "请完成图形验证", data);
    }

    /** A new session of the account, with what the app keeps of it (UserLoginResponse). */
    private Map<String, Object> loginReply(BoxServer.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionId", server.openSession(account));
        data.put("user_id", account.accountId);
        data.put("phone", account.phone);
        data.put("nickname", account.nickname);
        data.put("md5Account", BoxServer.md5(account.accountId));
        return data;
    }
}
