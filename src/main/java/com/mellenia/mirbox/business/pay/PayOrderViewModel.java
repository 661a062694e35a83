/*
 * Builds the order screen as two tabs. The first is a fixed currency tab with code "0". The second
 * is a game tab whose code is categoryId, or "-1" when categoryId is empty. initTabs creates one
 * PayOrdeFragment per tab, all with the same currentTime, orderType and pageIndex. It then builds
 * a title indicator whose selection logs the event, records selectedTab and switches the pager.
 * onPageSet rebuilds the tabs through onDetach and then loads the ordered game list. The filter
 * and date actions signal the page with setTitle strings.
 */
package com.mellenia.mirbox.business.pay;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.util.ButtonFastUtils;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.mirpay.PayOrdeFragment;
import com.mellenia.mirbox.model.GameCategoryResponse;
import com.mellenia.mirbox.model.authGame.GameListResponse;
import com.mellenia.mirbox.ui.common.indicator.ViewPageTitleIndicator;
import com.quararex.mcommon.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PayOrderViewModel extends PageWrapper {

    public String categoryId;
    public String dateTitle;
    public String selectedLabel;
    public ObservableArrayList<Fragment> fragments = new ObservableArrayList<>();
    public ViewPageTitleIndicator titleIndicator;
    /**
     * Captured once, when the view model is built, with the default locale and time zone, and
     * handed to every fragment that initTabs creates.
     */
    public String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    public int pageIndex = 1; //页码 int型，如1
    public int orderType = 0; //订单类型 [0:全部 1:收入 2:支出]
    public int selectedTab = 0;//记录当前选中的tab

    public PayOrderViewModel(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * gameList is filled by loadGameList, and typeList is rebuilt on each tap of onSelectType.
     */
    public ArrayList<GameListResponse.GameInfo> gameList = new ArrayList<>();
    public ArrayList<GameListResponse.GameInfo> typeList = new ArrayList<>();

    /**
     * Tab 1 logs "order_game" and every other index logs "order_cqb", both under the page id
     * "order".
     */
    public final void trackPageView(int tab) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_id","order");
        String btnName=tab==1?"order_game":"order_cqb";
        PvLog.logButtonEvent("order", btnName, properties);
    }

    /**
     * Rebuilds the tabs instead of releasing anything. onPageSet also calls it.
     */
    @Override
    public void onDetach() {
        initTabs();
    }

    public void onCheckOrderTime(){
        if (ButtonFastUtils.isFastClick()) {
            return;
        }
        page.setTitle("checkOrderTime");
    }

    /**
     * On tab 0, typeList is refilled with ids "1" and "2", which match the income and expense
     * values of orderType, and "showSelectType" is signalled. Any other tab only signals
     * "showSelectGame" and relies on the gameList already loaded.
     */
    public void onSelectType() {
        if (ButtonFastUtils.isFastClick()) {
            return;
        }
        if (selectedTab == 0) {
            // Clearing first keeps repeated taps from stacking duplicate entries.
            typeList.clear();
            GameListResponse.GameInfo gameInfo = new GameListResponse.GameInfo();
            gameInfo.gameId = "1";
            gameInfo.gameName = "收入";
            GameListResponse.GameInfo gameInfo2 = new GameListResponse.GameInfo();
            gameInfo2.gameId = "2";
            gameInfo2.gameName = "支出";

            typeList.add(gameInfo);
            typeList.add(gameInfo2);
            page.setTitle("showSelectType");
        }
        else {
            page.setTitle("showSelectGame");
        }
    }

    @Bindable
    public String getDateTitle() {
        return dateTitle;
    }

    @Bindable
    public String getSelectedLabel() {
        return selectedLabel;
    }

    public ArrayList<GameListResponse.GameInfo> getGameList() {
        return gameList;
    }

    /**
     * Replaces gameList with the games received. A null response or a null gameList changes nothing.
     */
    public final void loadGameList() {
        ZZSServerApi.getOrderedGameList("PayOrderViewModel", new AbstractReqCallback<GameListResponse>() {
            @Override
            public void handleResultCode(String result, String resultMsg, GameListResponse gameListResponse) {
                super.handleResultCode(result, resultMsg, gameListResponse);
                if (gameListResponse == null || gameListResponse.gameList == null) {
                    //无数据
                } else {
                    gameList.clear();
                    gameList.addAll(gameListResponse.gameList);
                }
            }
        });
    }

    public Integer getSelectedTab() {
        return selectedTab;
    }

    @Bindable
    public ViewPageTitleIndicator getTitleIndicator() {
        return titleIndicator;
    }

    @Bindable
    public ObservableArrayList<Fragment> getFragments() {
        return fragments;
    }

    public ArrayList<GameListResponse.GameInfo> getTypeList() {
        return typeList;
    }

    public void initTabs() {
        List<GameCategoryResponse.GameCategory> gameCategoryS = new ArrayList<>();

        GameCategoryResponse.GameCategory gameCategory_currency = new GameCategoryResponse.GameCategory();
        gameCategory_currency.categoryCode = "0";
        gameCategory_currency.categoryName = "传奇币";
        gameCategoryS.add(gameCategory_currency);

        GameCategoryResponse.GameCategory gameCategory_game = new GameCategoryResponse.GameCategory();
        // An empty categoryId gives the label "全部类型" and code "-1". Otherwise the label is "全部游戏"
        // and the code is categoryId.
        if (StringUtil.isEmpty(categoryId)) {
            setSelectedLabel("全部类型");
            gameCategory_game.categoryCode = "-1"; //游戏代号
        } else {
            setSelectedLabel("全部游戏");
            gameCategory_game.categoryCode = categoryId; //游戏代号
        }
        gameCategory_game.categoryName = "游戏"; //游戏名字
        gameCategoryS.add(gameCategory_game);

        ObservableArrayList<Fragment> list2 = new ObservableArrayList<>();
        for (GameCategoryResponse.GameCategory gameCategory : gameCategoryS) {
            // Fragments follow the order of gameCategoryS, so index 0 is the currency tab and
            // index 1 is the game tab. The tab checks in trackPageView and onSelectType rely on
            // this.
            PayOrdeFragment fragment = PayOrdeFragment.newInstance(gameCategory.categoryName, gameCategory.categoryCode, currentTime, orderType, pageIndex);
            list2.add(fragment);
        }

        ViewPageTitleIndicator pageTitleIndicator = new ViewPageTitleIndicator(
                gameCategoryS, new ViewPageTitleIndicator.OnSelectListener() {
            @Override
            public void onSelect(int tabIndex) {
                trackPageView(tabIndex);
                // selectedTab is updated before navigate, so it already holds the new index while
                // the pager switches.
                selectedTab = tabIndex;
                page.navigate("page_change_viewPager", tabIndex, null);
            }
        });
        setTitleIndicator(pageTitleIndicator);
        setFragments(list2);

        // Two signals are sent in sequence: loading stops, then the order list is shown.
        page.setTitle("page_stop_loading");
        page.setTitle("showGameOrderList");
    }


    public void setTitleIndicator(ViewPageTitleIndicator titleIndicator) {
        this.titleIndicator = titleIndicator;
        notifyPropertyChanged(88);
    }

    public void setSelectedLabel(String selectedLabel) {
        this.selectedLabel = selectedLabel;
        notifyPropertyChanged(16);
    }

    public void setFragments(ObservableArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyPropertyChanged(91);
    }


    /**
     * Unlike the other setters, this one sends no property change.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void onPageSet() {
        onDetach();
        loadGameList();
    }

    public void setDateTitle(String theDate) {

        // A null or empty input falls back to the current year and month in the "yyyy年MM月" form.
        if (TextUtils.isEmpty(theDate) || theDate.length() < 1) {
            theDate = new SimpleDateFormat("yyyy年MM月").format(new Date());
        }

        dateTitle = theDate;
        notifyPropertyChanged(15);
    }

}
