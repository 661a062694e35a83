package unnamed;

import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.model.authGame.GameAddAcctResponse;
import com.mellenia.mirbox.openapi.AddAccountViewModel;

/**
 * Reply of picCheck4SetNickname, the captcha step of renaming a game account: when the server says
 * "success" the account takes the new nickname and the rename dialog closes with it, as a rename
 * that needs no captcha does.
 */
public class RenameCaptchaCallback extends AbstractReqCallback<GameAddAcctResponse> {

    private final AddAccountViewModel viewModel;

    public RenameCaptchaCallback(AddAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void handleResultCode(String resultCode, String msg, GameAddAcctResponse response) {
        super.handleResultCode(resultCode, msg, response);
        if (!"0".equals(resultCode) || response == null) {
            return;
        }
        if ("success".equals(response.nextAction)) {
            viewModel.acctDetail.setNickname(viewModel.getNickname());
            viewModel.page.showToast("账号修改成功");
            viewModel.page.navigate("dismiss", viewModel.acctDetail, null);
        }
    }
}
