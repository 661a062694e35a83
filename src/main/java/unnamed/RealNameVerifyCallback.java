package unnamed;

import com.mellenia.mirbox.business.me.myedit.RealInfoViewModel;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;

/**
 * Reply of setRealInfo: on code "0" the real-name page closes, and when it was opened to report
 * back (refreshOnExit) it posts "0", the success the open-API login screens wait for.
 */
public class RealNameVerifyCallback extends AbstractReqCallback<String> {

    private final RealInfoViewModel viewModel;

    public RealNameVerifyCallback(RealInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleResultCode(String resultCode, String msg, String result) {
        super.handleResultCode(resultCode, msg, result);
        if ("0".equals(resultCode)) {
            if (viewModel.refreshOnExit) {
                RefreshManager.postStringMessage("0");
            }
            viewModel.page.finish();
        }
    }
}
