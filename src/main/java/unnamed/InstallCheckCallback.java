package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.UserJsApi;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.model.me.AccountInfo;
import com.mellenia.mirbox.openapi.OpenApiBoxLoginActivity;
import com.mellenia.mirbox.ui.common.util.DialogHelper;
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment;

/**
 * Account check before the JS bridge's openGameApp starts an installed game (as the home list
 * does): without a real-name check ("0") the real-name prompt shows; otherwise the game starts
 * through the box's own open-API authorization.
 */
public class InstallCheckCallback extends AbstractReqCallback<AccountInfo> {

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
    public void handleResultCode(String resultCode, String msg, AccountInfo response) {
        super.handleResultCode(resultCode, msg, response);
        final Activity activity = jsApi.activity;
        if (!"0".equals(resultCode) || response == null || activity == null || activity.isFinishing()) {
            return;
        }
        if ("0".equals(response.realInfoStatus)) {
            if (activity instanceof FragmentActivity) {
                DialogHelper.showTitledDialog((FragmentActivity) activity, "提示", activity.getString(R.string.zzs_real_info_tip), "取消",
                        () -> Toast.makeText(activity, "启动游戏失败", Toast.LENGTH_LONG).show(), activity.getString(R.string.zzs_real_info_go),
                        () -> RealInfoFragment.start(activity));
            }
        } else {
            OpenApiBoxLoginActivity.Companion.launch(activity, appId, packageName, true);
        }
    }
}
