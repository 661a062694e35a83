/*
 * Lets the user pick one game from a list in a bottom sheet and reports the choice through an
 * ICallback. initView builds the view model from the game list and starting index, and the view
 * model's page routes a "dismiss" action back here. The choice reaches the callback on one of two
 * paths: a "dismiss" action passes its data and clears the callback, or any other closing makes
 * onDismiss pass the view model's selected game.
 */
package com.mellenia.mirbox.ui.recharge;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogPayorderGameSelectBinding;
import com.mellenia.mirbox.model.authGame.GameListResponse;

import java.util.ArrayList;

public class PayOrderSelectGameDialog extends BaseDialogFragment {

    private ICallback callback;
    private ArrayList<GameListResponse.GameInfo> games;
    /**
     * Position of the game selected when the sheet opens; the no-argument constructor uses 0.
     */
    private int gameIndex = 0;
    private PayOrderSelectGameViewModel viewModel;

    public PayOrderSelectGameDialog() {
        this(new ArrayList<>(), 0, null);
    }

    public PayOrderSelectGameDialog(ArrayList<GameListResponse.GameInfo> games, int gameIndex, ICallback callback) {
        this.gameIndex = gameIndex;
        this.games = games;
        this.callback = callback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_payorder_game_select;
    }

    @Override
    public int getThemeRes() {
        return R.style.AnimThemeDialog;
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.FULL_BOTTOM;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs only if initView has built the view model and no "dismiss" action has already used
        // and cleared the callback, so each close reports once.
        if (callback != null && viewModel != null) {
            callback.callback(viewModel.getSelectedGame());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        viewModel = new PayOrderSelectGameViewModel(gameIndex);
        viewModel.setGameList(games);

        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if (action.equals("dismiss")) {
                    if (PayOrderSelectGameDialog.this.callback != null) {
                        PayOrderSelectGameDialog.this.callback.callback(data);
                    }
                    // Cleared before dismiss() so that onDismiss, if it runs afterward, skips its
                    // own report.
                    PayOrderSelectGameDialog.this.callback = null;
                    PayOrderSelectGameDialog.this.dismiss();
                }
            }
        });


        ((DialogPayorderGameSelectBinding) binding).setViewModel(viewModel);

    }
}
