/*
 * Backs a picker that lists games and reports the choice through ResultDispatcher under "dismiss".
 * setGameList supplies the entries and onPageSet registers the page. selectGame sends the matching
 * game, while confirmAllOption sends a built entry standing for every choice, whose id depends on
 * mode.
 */
package com.mellenia.mirbox.business.recharge;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.model.authGame.GameListResponse;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 订单列表-选择游戏或游戏类型
 *
 */

public class PayOrderSelectGameViewModel extends PageWrapper {


    public List<GameListResponse.GameInfo> gameList = new ArrayList<>();

    /**
     * Rows use the game select layout under variable id 64 and share this view model as extra
     * variable 141.
     */
    public final OnItemBind<GameListResponse.GameInfo> gameItemBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_payorder_game_select);
        itemBinding.bindExtra(141, this);
    };

    public GameListResponse.GameInfo selectedGame;

    public int mode = 0;       // 游戏列表模式  交易类型模式

    public PayOrderSelectGameViewModel(int mode) {
        this.mode = mode;
    }

    public List<GameListResponse.GameInfo> getGameList() {
        return gameList;
    }

    public GameListResponse.GameInfo getSelectedGame() {
        return selectedGame;
    }

    /**
     * Builds a new GameInfo that is not taken from the list. Mode 1 gives gameId "0", and any
     * other mode, including the default 0, gives "-1"; each is dispatched even if the list is
     * empty.
     */
    public void confirmAllOption() {
        if (mode == 1) {
            GameListResponse.GameInfo info = new GameListResponse.GameInfo();
            info.gameId = "0";
            info.gameName = "全部类型";
            ResultDispatcher.dispatch("dismiss", info, null);
        } else {
            GameListResponse.GameInfo info = new GameListResponse.GameInfo();
            info.gameId = "-1";
            info.gameName = "全部游戏";
            ResultDispatcher.dispatch("dismiss", info, null);
        }
    }

    public void setGameList(ArrayList<GameListResponse.GameInfo> list) {
        this.gameList = list;
    }

    // 选择游戏后发出通知
    public void selectGame(String gameId) {
        if (gameId == null) return;
        for (GameListResponse.GameInfo game : gameList) {
            if (gameId.equals(game.gameId)) {
                game.setChecked(true);
                selectedGame = game;
                ResultDispatcher.dispatch("dismiss", game, null);
            } else {
                game.setChecked(false);
            }
        }
    }

    @Override
    public void onPageSet() {
        ResultDispatcher.register(page);

    }
}
