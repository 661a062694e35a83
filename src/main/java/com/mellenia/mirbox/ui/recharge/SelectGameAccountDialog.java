/*
 * Lets the user pick one of a game's accounts in a bottom sheet; the account list and game id
 * reach the view model in initView. The view model signals through its page: a "dismiss" action
 * sends its data to the callback, clears it and closes, while any other closing makes onDismiss
 * send the view model's selected account instead.
 */
package com.mellenia.mirbox.ui.recharge;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogGameAccountBinding;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;

public class SelectGameAccountDialog extends BaseDialogFragment {


    private ICallback callback;
    private String gameId;
    private ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> accounts;
    private GameAccountSelectViewModel viewModel;

    public SelectGameAccountDialog() {
        // No accounts, no game id and no callback, so nothing is reported when this sheet closes.
        this(new ObservableArrayList<>(), null, null);
    }

    public SelectGameAccountDialog(ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> accounts, String gameId, ICallback callback) {
        this.accounts = accounts;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_account;
    }

    @Override
    public int getThemeRes() {
        return R.style.AnimThemeDialog;
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.MATCH_BOTTOM;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // viewModel stays null until initView runs, so a sheet closed before its view is built
        // reports nothing.
        if (callback != null && viewModel != null) {
            callback.callback(viewModel.getSelectedAccount());
        }
        super.onDismiss(dialog);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The game id goes into the view model's constructor, while the account list is set on it
        // afterward.
        viewModel = new GameAccountSelectViewModel(gameId);
        viewModel.setAccountList(accounts);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if (action.equals("dismiss")) {
                    if (SelectGameAccountDialog.this.callback != null) {
                        SelectGameAccountDialog.this.callback.callback(data);
                    }
                    // Cleared ahead of dismiss() so the selection is not reported again by
                    // onDismiss.
                    SelectGameAccountDialog.this.callback = null;
                    SelectGameAccountDialog.this.dismiss();
                }
            }
        });
        ((DialogGameAccountBinding)binding).setViewModel(viewModel);
    }

    @Override
    public int getHeightDp() {
        return 500;
    }
}
