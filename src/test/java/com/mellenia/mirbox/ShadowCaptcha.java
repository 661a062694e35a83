package com.mellenia.mirbox;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.mellenia.mirbox.mir.mirlogin.GeetestCodeBind;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Keeps the Geetest check the app starts, so a test answers it as the person would (the SDK's own dialog shows a
 * web page that does not run here); the check itself runs as written.
 */
@Implements(GeetestCodeBind.class)
public class ShadowCaptcha {
    /** The check started last; a test clears it before the step that starts one. */
    public static GeetestCodeBind started;
    @RealObject
    private GeetestCodeBind real;

    @Implementation
    protected void startVerify() {
        started = real;
        reflector(Verify.class, real).startVerify();
    }

    /** Waits for the check and passes it as the person would; returns its challenge. */
    public static String pass() throws JSONException {
        Screens.waitFor("the picture check", () -> started != null);
        String challenge = new JSONObject(started.captchaData).getString("challenge");
        started.configBean.getListener().onDialogResult(new JSONObject().put("geetest_challenge", challenge)
                .put("geetest_validate", "v1").put("geetest_seccode", "v1|jordan").toString());
        return challenge;
    }

    @ForType(GeetestCodeBind.class)
    interface Verify {
        @Direct
        void startVerify();
    }
}
