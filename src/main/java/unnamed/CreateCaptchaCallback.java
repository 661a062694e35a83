package unnamed;

import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.model.authGame.GameAddAcctResponse;

/**
 * Reply of picCheckAddGameAccount, the captcha step of creating a game account: it is handled by
 * the callback of addGameAccount, so a created account closes the dialog with the new list as a
 * creation that needs no captcha does.
 */
public class CreateCaptchaCallback extends AbstractReqCallback<GameAddAcctResponse> {

    private final AbstractReqCallback<GameAddAcctResponse> createCallback;

    public CreateCaptchaCallback(AbstractReqCallback<GameAddAcctResponse> createCallback) {
        this.createCallback = createCallback;
    }

    @Override
    public void handleResultCode(String resultCode, String msg, GameAddAcctResponse response) {
        createCallback.handleResultCode(resultCode, msg, response);
    }
}
