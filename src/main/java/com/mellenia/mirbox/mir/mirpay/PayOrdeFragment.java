/*
 * Shows one tab's payment order list, bound to a PayOrdeFragmentViewModel built from the fragment
 * arguments. newInstance packs the arguments, and onCreateView unpacks them, creates the view
 * model and gives it a page object that opens an order detail dialog on the view model's detail
 * route. A scroll listener on the list reports the month of the first visible row over the default
 * EventBus, and PayOrderListActivity.eventListTime turns that into its date title. The same
 * listener asks the view model for the next page once the list can no longer scroll down.
 */
package com.mellenia.mirbox.mir.mirpay;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.pay.OrderEventBusMessage;
import com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentPayOrderListBinding;
import com.mellenia.mirbox.ui.recharge.OrderDetailDialog;

import org.greenrobot.eventbus.EventBus;

public class PayOrdeFragment extends BaseFragment {
    public FragmentPayOrderListBinding binding;
    /**
     * Stays null until onCreateView runs, so callers of getViewModel must handle a page whose view
     * was never created.
     */
    public PayOrdeFragmentViewModel viewModel = null;
    /**
     * Read from the arguments in onCreateView and also handed to the order detail dialog.
     */
    public String categoryId;
    public String endTime;
    public int category = 0;
    /**
     * Stays 1 only when there are no arguments at all; with a bundle, getInt returns 0 for a
     * missing key.
     */
    public int pageNum = 1;

    /**
     * Result callback for loadMore; the scroll listener below passes one that ignores the result.
     */
    public interface PullCallBack {
        void onPullResult(boolean isSuccess);
    }

    /**
     * The keys written here must match the ones onCreateView reads back.
     */
    public static PayOrdeFragment newInstance(String tabName,
                                              String categoryId,
                                              String endTime,
                                              int category,
                                              int pageNum) {
        PayOrdeFragment fragment = new PayOrdeFragment();
        Bundle args = new Bundle();
        args.putString("param_tab_name", tabName);
        args.putString("param_category_id", categoryId);
        args.putString("param_category_endTime", endTime);
        args.putInt("param_category_category", category);
        args.putInt("param_category_pageNum", pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_order_list, container, false);
        Bundle bundle = this.getArguments();
        // Without arguments the view model gets a null category id and end time, category 0 and
        // page 1.
        if (bundle != null) {
            categoryId = bundle.getString("param_category_id");
            endTime = bundle.getString("param_category_endTime");
            category = bundle.getInt("param_category_category");
            pageNum = bundle.getInt("param_category_pageNum");
        }
        viewModel = new PayOrdeFragmentViewModel(categoryId, endTime, category, pageNum);
        binding.setViewModel(viewModel);

        // Only the order detail route is handled; any other route does nothing.
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String route, Object data, ICallback listener) {
                if (route.equals(PayOrdeFragmentViewModel.orderDetailRoute)) {
                    OrderDetailDialog dialog = new OrderDetailDialog(categoryId, getViewModel().getOrderInfo());
                    dialog.showInActivity(PayOrdeFragment.this.getActivity());
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Work happens only when scrolling settles, so each fling posts one event and asks
                // for at most one load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Positions index getMonthList directly, so the month list must line up one to
                    // one with the adapter rows; -1 means no row is visible, and then row 0's
                    // month is used if the adapter still has items.
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    int totalItem = layoutManager.getItemCount();
                    if (firstItem >= 0) {
                        // 10011 is the id that PayOrderListActivity.eventListTime switches on.
                        OrderEventBusMessage busMessage = new OrderEventBusMessage(10011
                                , getViewModel().getMonthList().get(firstItem).month);
                        EventBus.getDefault().post(busMessage);
                    } else if (totalItem >= 1) {
                        OrderEventBusMessage busMessage = new OrderEventBusMessage(10011
                                , getViewModel().getMonthList().get(0).month);
                        EventBus.getDefault().post(busMessage);
                    }

                    // Direction 1 is downward, so false means the bottom has been reached and the
                    // next page is requested.
                    if (!recyclerView.canScrollVertically(1)) {
                        getViewModel().loadMore(new PullCallBack() {
                            @Override
                            public void onPullResult(boolean isSuccess) {
                            }
                        });
                    }
                }
            }
        });
        return binding.getRoot();
    }

    public PayOrdeFragmentViewModel getViewModel() {
        return viewModel;
    }

}
