/*
 * Dialog that hosts the add-account form. initView builds an AddAccountViewModel from the account
 * key and detail and gives it a page adapter. The adapter runs Geetest verification for dialog
 * type 1 and closes the dialog on "dismiss" or "cancel". The model is then set on the dialog's
 * data binding. Only "dismiss" passes its parameter to dismissCallback; "cancel" closes the dialog
 * without calling it.
 */
package com.mellenia.mirbox.openapi.ui.account;

import android.os.Bundle;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogAddAuthAccountBinding;
import com.mellenia.mirbox.mir.mirlogin.GeetestCodeBind;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;
import com.mellenia.mirbox.openapi.AddAccountViewModel;

public class DialogAddAccount extends BaseDialogFragment {

    public String accountKey;
    public GameAcctDetailListResponse.GameAcctDetail acctDetail;
    /**
     * It may be null, and onAction checks for that before calling it.
     */
    public ICallback dismissCallback;

    public DialogAddAccount(String accountKey, GameAcctDetailListResponse.GameAcctDetail detail, ICallback dismissCallback) {
        this.accountKey = accountKey;
        this.acctDetail = detail;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.MATCH_CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_auth_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A new view model is created each time initView runs.
        final AddAccountViewModel viewModel = new AddAccountViewModel(accountKey, acctDetail);

        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void showDialog(int type, Object parameter, ICallback callback) {
                // Only type 1 is handled. Other types are ignored, and their callback is never
                // called.
                if (1 == type) {
                    // The parameter must be a Bundle. The caller's callback is passed to the
                    // verification, which is started at once.
                    new GeetestCodeBind(activityRef.get(), (Bundle) parameter, callback).startVerify();
                }
            }

            @Override
            public void onAction(String action, Object parameter, ICallback callback) {
                // The action must be non-null, because equals is called on it.
                if (action.equals("dismiss")) {
                    if (dismissCallback != null) {
                        // The result reaches the caller before the dialog closes.
                        dismissCallback.callback(parameter);
                    }
                    DialogAddAccount.this.dismiss();
                } else if (action.equals("cancel")) {
                    // Cancel closes the dialog without calling dismissCallback, so the caller gets
                    // no result.
                    DialogAddAccount.this.dismiss();
                }
            }
        });
        ((DialogAddAuthAccountBinding) binding).setViewModel(viewModel);
    }
}
