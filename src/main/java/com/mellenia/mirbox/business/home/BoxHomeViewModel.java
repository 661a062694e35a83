/*
 * Backs the box home screen by fetching banners and index columns through ZZSServerApi and turning
 * the results into bindable lists and flags. onPageSet calls onDetach, which issues both requests,
 * and their callbacks write banners, columns, games, columnName, showEmpty and loadError. Banners
 * pass through publishBanners, whose subscription is kept in debounceDisposable and disposed by
 * close. A game tap either launches an installed app after session and real-name checks or
 * requests storage permissions for an APK download. The inherited page must be set before any load
 * or navigation.
 */
package com.mellenia.mirbox.business.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentActivity;

import com.cyriria.permission.PermissionUtil;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.util.AppUtils;
import com.mellenia.mirbox.mir.SchemeConstants;
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.BoxHomeBannerResponse;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.model.me.AccountInfo;
import com.mellenia.mirbox.openapi.OpenApiBoxLoginActivity;
import com.mellenia.mirbox.ui.common.util.DialogHelper;
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ApkDownloadCallback;

public class BoxHomeViewModel extends PageWrapper {

    public String tag = BoxHomeViewModel.class.getSimpleName();
    public Disposable debounceDisposable;
    /**
     * Starts as an empty list, so the size checks in the banner callbacks never see null before
     * the first publish.
     */
    public ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> banners = new ObservableArrayList<>();
    /**
     * Holds horizontal columns (columnFormat 1); it is nulled and rebuilt on each successful
     * column load.
     */
    public ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn> columns;
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> gridGameBinding;//宫格
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> gridGame2Binding;//宫格
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn> horizontalGameBinding;//横划
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> listGameBinding;//列表
    public ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList> games;
    /**
     * Stays true until a non-empty banner list is published, so the empty state shows before the
     * first load.
     */
    public boolean showEmpty = true;
    /**
     * Set when the column request fails or returns no columns; cleared when a non-empty column
     * list arrives.
     */
    public boolean loadError;
    /**
     * Holds the name of the last non-horizontal column in the response.
     */
    public String columnName;
    public String discoverEvent = "main_discover";
    public String rankEvent = "main_rank";
    public int pageCount;

    /**
     * Each binding puts its item under one variable id and this view model under another as an
     * extra, so every item layout also receives this view model. The grid, second grid and list
     * bindings take single games; the horizontal binding takes a whole column.
     */
    public BoxHomeViewModel() {
        super();
        gridGameBinding = ItemBinding.of(64, R.layout.item_boxhome_gamegv);
        gridGameBinding.bindExtra(141, this);

        gridGame2Binding = ItemBinding.of(64, R.layout.item_boxhome_gamegv2);
        gridGame2Binding.bindExtra(141, this);

        horizontalGameBinding = ItemBinding.of(64, R.layout.item_boxhome_horizontal_game);
        horizontalGameBinding.bindExtra(141, this);


        listGameBinding = ItemBinding.of(64, R.layout.item_boxhome_gamelv);
        listGameBinding.bindExtra(141, this);

        columns = new ObservableArrayList<>();
        games = new ObservableArrayList<>();

    }

    /**
     * Setting the page starts the initial load through onDetach.
     */
    @Override
    public void onPageSet() {
        onDetach();
    }

    /**
     * Only passes the event name to page.setTitle; the page decides what that does.
     */
    public void openDiscoverPage() {
        page.setTitle(discoverEvent);
    }

    public void openRankPage() {
        page.setTitle(rankEvent);
    }

    @Bindable
    public int getPageCount() {
        return pageCount;
    }


    /**
     * This setter and those below store the value and notify a fixed binding id. List setters swap
     * the reference rather than edit the old list, so bound views switch to the new instance.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        notifyPropertyChanged(13);
    }

    public void setBanners(ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> banners) {
        this.banners = banners;
        notifyPropertyChanged(14);
    }

    public void setColumns(ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn> columns) {
        this.columns = columns;
        notifyPropertyChanged(47);
    }

    public void setGames(ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList> games) {
        this.games = games;
        notifyPropertyChanged(70);
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
        notifyPropertyChanged(69);
    }


    @Bindable
    public ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> getBanners() {
        return banners;
    }

    @Bindable
    public ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn> getColumns() {
        return columns;
    }

    @Bindable
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> getGridGameBinding() {
        return gridGameBinding;
    }

    @Bindable
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> getGridGame2Binding() {
        return gridGame2Binding;
    }

    @Bindable
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn> getHorizontalGameBinding() {
        return horizontalGameBinding;
    }

    @Bindable
    public String getColumnName() {
        return columnName;
    }

    @Bindable
    public ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList> getGames() {
        return games;
    }

    @Bindable
    public ItemBinding<BoxHomeIndexColumnResponse.IndexColumn.GameList> getListGameBinding() {
        return listGameBinding;
    }

    @Bindable
    public boolean isShowEmpty() {
        return showEmpty;
    }

    @Bindable
    public boolean isLoadError() {
        return loadError;
    }

    /**
     * Requests banners with the login info and the argument 1. Both outcomes first pass
     * "page_stop_loading" to page.setTitle.
     */
    public final void loadBanners() {
        ZZSServerApi.getBannerList(page.getLoginInfo(), 1, new AbstractReqCallback<BoxHomeBannerResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorTip, BoxHomeBannerResponse response) {
                super.handleResultCode(resultCode, errorTip, response);
                if (resultCode.equals("0")) {
                    page.setTitle("page_stop_loading");
                    // With no data the current banners stay and the empty flag follows them: an
                    // empty list keeps the empty state, and a list of 4 hides it.
                    if (response == null || response.bannerList == null) {
                        setShowEmpty(getBanners().size() > 0 ? false : true);
                        return;
                    }
                    // Copies into a fresh observable list, so the response's list is never bound
                    // directly.
                    ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> boxHomeBanners = new ObservableArrayList<>();
                    boxHomeBanners.addAll(response.bannerList);
                    publishBanners(boxHomeBanners);

                } else {
                    page.setTitle("page_stop_loading");
                    setShowEmpty(getBanners().size() > 0 ? false : true);
                }
            }
        });
    }

    /**
     * Requests the index columns. A failure code, or a null or empty column list, sets loadError
     * and leaves columns and games as they were.
     */
    public final void loadColumns() {
        ZZSServerApi.getIndexColumn(page.getLoginInfo(), new AbstractReqCallback<BoxHomeIndexColumnResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorTip, BoxHomeIndexColumnResponse response) {
                super.handleResultCode(resultCode, errorTip, response);
                if (resultCode.equals("0")) {
                    if (response == null || response.indexColumnList == null || response.indexColumnList.size() <= 0) {
                        setLoadError(true);
                        return;
                    }
                    // Both lists and the error are cleared before rebuilding, so a list that gets
                    // no entries in the loop stays null afterwards.
                    setGames(null);
                    setColumns(null);
                    setLoadError(false);
                    ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn.GameList> games0 = new ObservableArrayList<>();
                    ObservableArrayList<BoxHomeIndexColumnResponse.IndexColumn> columns0 = new ObservableArrayList<>();
                    // Columns are split by columnFormat. With formats [1, 2, 1, 3], the first and
                    // third columns go into columns0, the games of the second and fourth go into
                    // games0 in that order, and columnName ends as the fourth column's name.
                    for (int k = 0; k < response.indexColumnList.size(); k++) {
                        if (response.indexColumnList.get(k).columnFormat == 1) {//1代表横板
                            columns0.add(response.indexColumnList.get(k));
                            // columns0 is republished on each match; it is the same instance every
                            // time, so later additions land in the list already set.
                            setColumns(columns0);
                        } else {
                            games0.addAll(response.indexColumnList.get(k).gameList);
                            setGames(games0);
                            setColumnName(response.indexColumnList.get(k).columnName);
                        }
                    }
                } else {
                    setLoadError(true);
                }
            }
        });

    }

    /**
     * Disposes any earlier banner subscription still pending, so only the latest call's list is
     * applied. The pipeline subscribes on the io scheduler and delivers on the main thread, where
     * the setters run.
     */
    public final void publishBanners(ObservableArrayList<BoxHomeBannerResponse.BoxHomeBanner> boxHomeBanners) {
        if(debounceDisposable != null && !debounceDisposable.isDisposed()) {
            debounceDisposable.dispose();
        }
        debounceDisposable = Observable.just(boxHomeBanners)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Sets the list, then the page count from its size, then the empty flag: 0
                    // banners show the empty state, while 5 set pageCount to 5 and hide it.
                    setBanners(data);
                    setPageCount(data.size());
                    boolean empty = getBanners().size() > 0 ? false : true;
                    setShowEmpty(empty);
                }, Throwable::printStackTrace);
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyPropertyChanged(25);
    }

    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
        notifyPropertyChanged(26);
    }

    /**
     * Issues the banner request, then the column request; each callback updates only its own
     * fields.
     */
    @Override
    public void onDetach() {
        loadBanners();
        loadColumns();
    }

    /**
     * Disposes a pending banner subscription so it cannot write to this view model after close,
     * then defers to the parent.
     */
    @Override
    public void close() {
        if (debounceDisposable != null && !debounceDisposable.isDisposed()) {
            debounceDisposable.dispose();
        }
        super.close();
    }

    /**
     * context is cast to Activity and, for the real-name dialog, to FragmentActivity, so it must
     * be one.
     */
    public void launchGame(Context context, String ID,String title, String packageName, String download_url) {
        L.log("BoxHomeViewModel", String.format("openGameApp(%s,%s)", packageName, download_url));
        // An installed app with a missing login response or an empty session id opens the protocol
        // check and stops. Otherwise the account info decides between the real-name dialog and a
        // launch.
        if (AppUtils.isAppInstalled(context,packageName)) {
            UserLoginResponse userLoginResponse = SessionHelper.getUserLoginResponse();
            if (StringUtil.isEmpty(userLoginResponse != null ? userLoginResponse.sessionId : "")) {
                LoginHelperNew.checkProtocols((Activity) context, false);
                return;
            }

            ZZSServerApi.getAccountInfo(context, new AbstractReqCallback<AccountInfo>(true, true) {
                @Override
                public void handleResultCode(String resultCode, String errorTip, AccountInfo response) {
                    super.handleResultCode(resultCode, errorTip, response);
                    if (resultCode.equals("0") && response != null) {
                        // realInfoStatus "0" shows a dialog whose cancel button toasts a launch
                        // failure and whose confirm button opens RealInfoFragment. Any other
                        // status, null included, launches through OpenApiBoxLoginActivity with ID
                        // and packageName. A failure code or null response does nothing beyond the
                        // parent handler.
                        if (response.realInfoStatus != null && response.realInfoStatus.equals("0")) {
                            DialogHelper.showTitledDialog((FragmentActivity) context, "提示", context.getResources().getString(R.string.zzs_real_info_tip), "取消",
                                    () -> Toast.makeText(context, "启动游戏失败", Toast.LENGTH_LONG).show(), context.getResources().getString(R.string.zzs_real_info_go),
                                    () -> RealInfoFragment.start((Activity) context));
                        } else {
                            OpenApiBoxLoginActivity.Companion.launch((Activity) context, ID, packageName, true);
                        }
                    }
                }
            });

        } else if (!AppUtils.isAppInstalled(context, packageName) || !AppUtils.isPackageValid(context, packageName)) {
            // This branch is reached only when the app is not installed, so the first half of its
            // test already holds. The APK is named after the title, so "Chess" gives "Chess.apk".
            // Storage permissions are requested on the UI thread, and ApkDownloadCallback gets
            // this view model, the package, the URL and the file name.
            String apkName = title + ".apk";
            ThreadUtil.runOnUiThread(context, () -> {
                PermissionUtil.Builder builder = PermissionUtil.with(context);
                builder.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                builder.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.request(new ApkDownloadCallback(this,packageName,download_url, apkName));
            });
        }
    }

    /**
     * Logs a button event with page main and the game id, then opens the detail URL: id 42 opens
     * SchemeConstants.baseUrl followed by m/game-detail?gameId=42.
     */
    public void openGameDetail(String gameID) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "main");
        params.put("game_id", gameID);
        PvLog.logButtonEvent("main_event", "main_game_detail", params);
        page.openPage(SchemeConstants.baseUrl + "m/game-detail?gameId=" + gameID);
    }

    /**
     * Runs the same flow as launchGame, preceded by a main_game button event that carries no game
     * id.
     */
    public void launchGameFromMain(Context context,String ID,String title, String packageName, String download_url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "main");
        PvLog.logButtonEvent("main_event", "main_game", params);
        launchGame(context, ID,title, packageName, download_url);
    }

    public boolean isGameInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }

    /**
     * Checks the first tag entry when isShowRank is true and the second otherwise; the result is
     * true only if that entry exists and has a non-null tagValue. A one-entry list gives true for
     * rank and false otherwise.
     */
    public boolean hasTagValue(boolean isShowRank, List<BoxHomeIndexColumnResponse.IndexColumn.GameList.TagValueInfo> tagValueInfo){
        if (isShowRank) {
            if (tagValueInfo != null && tagValueInfo.size() > 0 && tagValueInfo.get(0) != null && tagValueInfo.get(0).tagValue != null) {
                return true;
            }
        } else {
            if (tagValueInfo != null && tagValueInfo.size() > 1 && tagValueInfo.get(1) != null && tagValueInfo.get(1).tagValue != null) {
                return true;
            }
        }
        return false;
    }

}
