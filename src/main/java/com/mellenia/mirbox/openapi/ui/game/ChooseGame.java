/*
 * Backs the game-selection page. It keeps the init response and an item binding that renders
 * GameInfo rows with the cloud-game-account layout, passing this object to each row. When the page
 * is set, a null init response is reported as an auth error before any game loading.
 */
package com.mellenia.mirbox.openapi.ui.game;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.model.authGame.AuthGameListResponse;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.ui.AuthPagerWrapper;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 选择游戏项目
 * <p>
 */
public class ChooseGame extends AuthPagerWrapper {

    public GameAuthInitResponse initResponse;
    /**
     * 游戏列表项绑定
     */
    public ItemBinding<AuthGameListResponse.GameInfo> gameBinding;


    @Bindable
    public ItemBinding<AuthGameListResponse.GameInfo> getGameBinding() {
        return gameBinding;
    }


    public ChooseGame(GameAuthInitResponse initResponse) {
        // The extra gives each row layout a reference back to this model.
        this.gameBinding = ItemBinding.<AuthGameListResponse.GameInfo>of(64, R.layout.item_cloud_game_account).bindExtra(141, this);


        this.initResponse = initResponse;
    }

    @Override
    public void onPageSet() {

        if (initResponse == null) {
            notifyAuthError("数据传输错误");
            return;
        }

        loadGames();


    }

    public final void loadGames() {
    }


}
