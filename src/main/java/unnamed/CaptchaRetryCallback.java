package unnamed;

import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.model.GamePayConfirmorderResponse;

/**
 * Reply of pay/confirmOrder sent again with the captcha result: it is handled by the callback of
 * the first confirmation, so success, another captcha, real-name and failure go the same way.
 */
public class CaptchaRetryCallback extends AbstractReqCallback<GamePayConfirmorderResponse> {

    private final AbstractReqCallback<GamePayConfirmorderResponse> confirmCallback;

    public CaptchaRetryCallback(AbstractReqCallback<GamePayConfirmorderResponse> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public void handleResultCode(String resultCode, String msg, GamePayConfirmorderResponse response) {
        confirmCallback.handleResultCode(resultCode, msg, response);
    }
}
