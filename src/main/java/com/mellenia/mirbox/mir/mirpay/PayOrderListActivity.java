/*
 * Hosts the tabbed payment order screen: a ViewPager of PayOrdeFragment pages, a pull-to-refresh
 * layout, and header labels for the chosen month and for the game or order type. PayOrderViewModel
 * drives it through named page routes, which switch pages, stop the refresh spinner, or open the
 * month, game and type pickers. Each pick is pushed into the view model of the fragment on the
 * selected tab, and that page then reloads its first page. Fragments report the month of their
 * first visible row through EventBus, and eventListTime turns that into the date title. The
 * fragment field is reassigned from the selected tab by every handler that acts on a page.
 */
package com.mellenia.mirbox.mir.mirpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.business.pay.OrderEventBusMessage;
import com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel;
import com.mellenia.mirbox.business.pay.PayOrderViewModel;
import com.mellenia.mirbox.business.pay.PayTimeSeletViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.refresh.DYRefreshHeader;
import com.mellenia.mirbox.databinding.ActivityPayorderBinding;
import com.mellenia.mirbox.model.authGame.GameListResponse;
import com.mellenia.mirbox.ui.recharge.PayOrderSelectGameDialog;
import com.mellenia.mirbox.ui.recharge.SelectTimeDialog;
import com.quararex.mcommon.xwidget.ToastUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderListActivity extends BaseActivity {
    public ActivityPayorderBinding binding;
    /**
     * Read from the intent extras; it becomes an empty string when the key is missing.
     */
    public String gameId;
    public PayOrderListPagerAdapter pagerAdapter;
    public PayOrderViewModel viewModel;
    public int type;
    public PayOrdeFragment fragment;

    /**
     * Launch helper; the keys must match those read in readIntentArgs.
     */
    public static void start(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, PayOrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Bundle_gameId", id);
        bundle.putInt("Bundle_Type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread because it updates the title in the view model; events arrive only
     * after the registerEventBus call in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventListTime(OrderEventBusMessage message) {
        switch (message.getId()) {
            case 10011: {
                String month = message.getMessage();
                if (!TextUtils.isEmpty(month)) {
                    // Turns a year-hyphen-month value into the Chinese year/month form, so Y-05
                    // becomes Y年05月; only the first hyphen is replaced.
                    month = month.replaceFirst("-", "年") + "月";
                    viewModel.setDateTitle(month);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payorder);
        // Must run before the view model is built, since PayOrderViewModel takes gameId.
        readIntentArgs();
        registerEventBus();
        viewModel = new PayOrderViewModel(gameId);
        pagerAdapter = new PayOrderListPagerAdapter(getSupportFragmentManager(), type);
        binding.setPagerAdapter(pagerAdapter);
        // The title starts as null until a month is picked or reported by a fragment.
        viewModel.setDateTitle(null);
        binding.setViewModel(viewModel);
        setupViews();
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String route, Object data, ICallback listener) {
                // data must be an Integer page index here.
                if (route.equals("page_change_viewPager")) {
                    binding.viewPager.setCurrentItem((Integer) data);
                } else if (route.equals("page_stop_loading")) {
                    // Lets the view model close the refresh spinner when its own load ends.
                    binding.refreshLayout.finishRefresh();
                } else if (route.equals("checkOrderTime")) {
                    SelectTimeDialog dialog = new SelectTimeDialog(new ICallback() {
                        @Override
                        public void callback(Object data) {
                            PayTimeSeletViewModel payTimeSeletViewModel = (PayTimeSeletViewModel) data;
                            // The callback sets the title, then points the selected page at the
                            // picked month and reloads it from the first page.
                            viewModel.setDateTitle(payTimeSeletViewModel.getSelectedYear() + "年" + payTimeSeletViewModel.getSelectedMonth() + "月");//修改标题名字
                            // Looks the page up in the view model's fragment list by the selected
                            // tab, so that list and the tab index must stay in step with the
                            // pager.
                            fragment = (PayOrdeFragment) viewModel.getFragments().get(viewModel.getSelectedTab());
                            // End time is the start of the month after the pick (see
                            // formatOrderTime); the keyword is the label that onPageSelected later
                            // restores for this page.
                            fragment.getViewModel().setEndTime(formatOrderTime(payTimeSeletViewModel));
                            fragment.getViewModel().setKeyword(payTimeSeletViewModel.getSelectedYear() + "年" + payTimeSeletViewModel.getSelectedMonth() + "月");
                            fragment.getViewModel().reloadFirstPage();
                        }
                    });
                    dialog.setEnterTransition(R.anim.dialog_push_in);
                    dialog.setExitTransition(R.anim.dialog_push_out);
                    dialog.showInActivity(activityRef.get());
                } else if (route.equals("showSelectGame")) {
                    // A null or empty game list shows a "no game categories" toast, and no dialog
                    // opens.
                    if (viewModel.getGameList() == null || viewModel.getGameList().size() <= 0) {
                        ToastUtil.show("暂无游戏分类");
                        return;
                    }
                    PayOrderSelectGameDialog orderSelectGameDialog = new PayOrderSelectGameDialog(viewModel.getGameList(), 2, new ICallback() {
                        @Override
                        public void callback(Object data) {
                            if (data == null)
                                return;
                            if (data instanceof GameListResponse.GameInfo) {
                                GameListResponse.GameInfo gameInfo = (GameListResponse.GameInfo) data;
                                binding.tvTabRight.setText(gameInfo.gameName);
                                fragment = (PayOrdeFragment) viewModel.getFragments().get(viewModel.getSelectedTab());
                                // The picked item's id and name narrow the selected page to that
                                // game before it reloads.
                                fragment.getViewModel().setGameId(gameInfo.gameId);
                                fragment.getViewModel().setGameName(gameInfo.gameName);
                                fragment.getViewModel().reloadFirstPage();
                            }
                        }
                    });
                    orderSelectGameDialog.showInActivity(activityRef.get());
                } else if (route.equals("showSelectType")) {
                    // The type picker reuses the same dialog and item class, and the item's gameId
                    // carries the order type.
                    PayOrderSelectGameDialog orderSelectGameDialog = new PayOrderSelectGameDialog(viewModel.getTypeList(), 1, new ICallback() {
                        @Override
                        public void callback(Object data) {
                            if (data == null)
                                return;
                            if (data instanceof GameListResponse.GameInfo) {
                                GameListResponse.GameInfo gameInfo = (GameListResponse.GameInfo) data;
                                binding.tvTabRight.setText(gameInfo.gameName);
                                fragment = (PayOrdeFragment) viewModel.getFragments().get(viewModel.getSelectedTab());
                                // Integer.parseInt throws NumberFormatException unless the id is
                                // numeric, so type items must carry numeric ids.
                                fragment.getViewModel().setOrderType(Integer.parseInt(gameInfo.gameId));
                                fragment.getViewModel().setGameName(gameInfo.gameName);
                                fragment.getViewModel().reloadFirstPage();
                            }
                        }
                    });
                    orderSelectGameDialog.showInActivity(activityRef.get());
                }
            }
        });

    }

    public void readIntentArgs() {
        Intent intent = getIntent();
        // Without an intent, gameId stays null and type stays 0.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        gameId = bundle.getString("Bundle_gameId", "");
        type = bundle.getInt("Bundle_Type", 0);
    }


    public final void setupViews() {
        // Links the tab indicator to the pager so that tab taps and swipes stay in sync.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.refreshLayout.setRefreshHeader(new DYRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.MatchLayout));
        binding.refreshLayout.setEnableRefresh(true);
        // Load-more on the refresh layout is off; fragments fetch further pages from their own
        // scroll listener.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewModel.setSelectedTab(position);
                fragment = (PayOrdeFragment) viewModel.getFragments().get(viewModel.getSelectedTab());
                PayOrdeFragmentViewModel fragmentViewModel = fragment.getViewModel();
                // A page whose view was never created still has no view model, and the header is
                // then left as it was.
                if (fragmentViewModel == null)
                    return;
                String gameName = fragmentViewModel.getGameName();
                String keyword = fragmentViewModel.getKeyword();
                if (!TextUtils.isEmpty(keyword)) {
                    binding.tvTabLeft.setText(keyword);
                } else {
                    viewModel.setDateTitle("");
                }
                if (TextUtils.isEmpty(gameName)) {
                    if (position == 0) {
                        binding.tvTabRight.setText("全部类型");
                    } else {
                        binding.tvTabRight.setText("全部游戏");
                    }
                } else {
                    binding.tvTabRight.setText(gameName);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads only the selected page and closes the spinner at once, without waiting
                // for the load to finish.
                fragment = (PayOrdeFragment) viewModel.getFragments().get(viewModel.getSelectedTab());

                fragment.getViewModel().reloadFirstPage();
                binding.refreshLayout.finishRefresh();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                System.out.println("suxt____-");
            }
        });
    }

    /**
     * Builds an end time at the start of the month after the pick, with day 00, and month 00 in
     * December. For year Y, month 12 gives (Y+1)-00-00 00:00:00 and month 5 gives Y-6-00 00:00:00;
     * months are not zero-padded.
     */
    public String formatOrderTime(PayTimeSeletViewModel payTimeSeletViewModel) {
        String time = "";
        /**
         * 12月份时需要加一年
         */
        if (payTimeSeletViewModel.getSelectedMonth() == 12) {
            time += (payTimeSeletViewModel.getSelectedYear() + 1) + "-00-00 00:00:00";

        } else {
            time += (payTimeSeletViewModel.getSelectedYear()) + "-" + (payTimeSeletViewModel.getSelectedMonth() + 1) + "-00 00:00:00";
        }
        return time;
    }
}
