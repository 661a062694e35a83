package unnamed;

import android.app.Activity;

import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.openapi.OpenApiBoxLoginActivity;

/**
 * Answer of ZZSServerApi.getLimits before the JS bridge's openGameApp starts an installed game:
 * when the account may play, the game starts through the box's own open-API authorization. A
 * refusal comes as a result code that AbstractReqCallback handles (e.g. "verify-realname" opens
 * the real-name page).
 */
public class InstallCheckCallback extends AbstractReqCallback<Object> {

    public final UserJsApi jsApi;
    public final String appId;
    public final String packageName;

    public InstallCheckCallback(UserJsApi jsApi, boolean showError, boolean isUpdateVersion, String appId, String packageName) {
        super(showError, isUpdateVersion);
        this.jsApi = jsApi;
        this.appId = appId;
        this.packageName = packageName;
    }

    @Override
    public void handleResultCode(String resultCode, String msg, Object response) {
        super.handleResultCode(resultCode, msg, response);
        final Activity activity = jsApi.activity;
        if (!"0".equals(resultCode) || activity == null || activity.isFinishing()) {
            return;
        }
        OpenApiBoxLoginActivity.Companion.launch(activity, appId, packageName, true);
    }
}
