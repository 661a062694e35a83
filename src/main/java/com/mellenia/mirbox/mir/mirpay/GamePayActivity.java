/*
 * A game top-up screen that reads a game id and a type from its launch intent, builds a
 * GamePayViewModel from them, and answers the view model's page actions in one onAction handler.
 * The account, area, role and goods-type actions open selection dialogs. Their callbacks write the
 * choice back into the view model and the bound text buttons, and switching to a different account
 * or area clears the chosen role. The pay-detail action checks the required selections, packs them
 * into a JSON object and opens PayDetailActivity. A "finish" string posted on the event bus closes
 * the screen.
 */
package com.mellenia.mirbox.mir.mirpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.business.pay.GamePayViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.databinding.ActivityGamepayDetailBinding;
import com.mellenia.mirbox.model.GamePayAreaInfo;
import com.mellenia.mirbox.model.GamePayInfoResponse;
import com.mellenia.mirbox.model.GamePayRoleInfo;
import com.mellenia.mirbox.model.GamePayRoleListResponse;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;
import com.mellenia.mirbox.ui.recharge.SelectAreaAndRoleDialog;
import com.mellenia.mirbox.ui.recharge.SelectGameAccountDialog;
import com.mellenia.mirbox.ui.recharge.SelectGoodsTypeDialog;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GamePayActivity extends BaseActivity {
    public static final String TAG = GamePayActivity.class.getSimpleName();

    public GamePayViewModel viewModel;
    public String gameId;
    public int type;
    public ActivityGamepayDetailBinding binding;
    public SelectGameAccountDialog accountDialog;
    /**
     * Mirror the latest selections. They are passed to the dialogs as the current choice. areaId
     * and gameAccountId are also compared with a new pick to detect a change.
     */
    public String areaId, gameAccountId, roleId;
    public SelectGoodsTypeDialog goodsTypeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gamepay_detail);

        // Must run before the view model is built, because its constructor takes type and gameId.
        readIntentExtras();

        registerEventBus();
        viewModel = new GamePayViewModel(type, gameId);
        binding.setViewModel(viewModel);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object extra, ICallback callback) {
                // Selections are only enforced when type is 1, and the role only when the goods
                // type's receiverType is 2. For example, with type 1, an account chosen and no
                // area, the user sees "请选择区" and nothing opens. For any other type only the goods
                // code is checked.
                if (action.equals(viewModel.payDetailPage)) {
                    if (type == 1){
                        if (StringUtil.isEmpty(gameAccountId)){
                            ToastUtil.show("请选择游戏账号");
                            return;
                        }
                        if (StringUtil.isEmpty(areaId)){
                            ToastUtil.show("请选择区");
                            return;
                        }
                        if (viewModel.getGoodsType().receiverType == 2) {
                            if (StringUtil.isEmpty(viewModel.getRoleInfo().roleId)) {
                                ToastUtil.show("请选择游戏角色");
                                return;
                            }
                        }
                    }
                    if (StringUtil.isEmpty(viewModel.getSelectedGoodsCode())){
                        ToastUtil.show("请选择充值商品");
                        return;
                    }

                    // JSONObject.put can throw JSONException; the catch below keeps the handler
                    // going, so the click log after it is written whether or not the pay page
                    // opened.
                    try {
                        JSONObject payParam = new JSONObject();
                        payParam.put("gameAccountId", gameAccountId);
                        payParam.put("gameAccountDesc", viewModel.getAccountDetail().getNickname());
                        payParam.put("areaId", viewModel.getAreaInfo().areaId);
                        payParam.put("roleId", viewModel.getRoleInfo().roleId);
                        payParam.put("roleName", viewModel.getRoleInfo().roleName);
                        payParam.put("goodsCode", viewModel.getSelectedGoodsCode());
                        // The goods type's receiverType is passed on as PayDetailActivity's
                        // showRole argument.
                        PayDetailActivity.start(activityRef.get(), type, gameId, viewModel.getGoodsType().receiverType, payParam);
                    } catch (Exception e) {
                        // the pay page is not opened when the parameters cannot be built
                    }
                    // Click logging for the page, tagged with page_id "game_pay".
                    HashMap map = new HashMap();
                    map.put("page_id", "game_pay");
                    PvLog.logButtonEvent("game_pay","game_pay_go_detail", map);
                } else if (action.equals(viewModel.accountChoosePage)) {
                    // The dialog gets the loaded account list and the currently chosen
                    // gameAccountId.
                    accountDialog = new SelectGameAccountDialog(viewModel.getAccountDetailList(), gameAccountId, new ICallback() {
                        @Override
                        public void callback(Object param) {
                            // A null result leaves every selection as it was.
                            if (param == null) {
                                return;
                            }
                            viewModel.setAccountDetail((GameAcctDetailListResponse.GameAcctDetail) param);
                            binding.tertiaryTextButton.setTextColor(getResources().getColor(R.color.black));
                            binding.tertiaryTextButton.setText(viewModel.getAccountDetail().getNickname());
                            // The first pick only records the id, and picking the same account
                            // again changes nothing more. Picking a different account resets the
                            // role label and clears the role in the view model, so a role chosen
                            // under the previous account is not sent with the new one.
                            if (StringUtil.isEmpty(gameAccountId)) {
                                gameAccountId = viewModel.getAccountDetail().getGameAccountId();
                            } else if (!gameAccountId.equals(viewModel.getAccountDetail().getGameAccountId())) {
                                binding.secondaryTextButton.setTextColor(getResources().getColor(R.color.font_grey3));
                                binding.secondaryTextButton.setText("请选择游戏角色");
                                viewModel.getRoleInfo().roleId = null;
                                viewModel.getRoleInfo().roleName = null;
                                gameAccountId = viewModel.getAccountDetail().getGameAccountId();
                            }
                        }
                    });
                    accountDialog.showInActivity(activityRef.get());
                } else if (action.equals(viewModel.areaChoosePage)) {
                    (new SelectAreaAndRoleDialog((ObservableArrayList<GamePayInfoResponse.AreaInfo>) extra, null, true, areaId, roleId, new ICallback() {
                        @Override
                        public void callback(Object param) {
                            if (param == null) {
                                return;
                            }
                            viewModel.setAreaInfo((GamePayAreaInfo) param);
                            binding.primaryTextButton.setTextColor(getResources().getColor(R.color.black));
                            binding.primaryTextButton.setText(viewModel.getAreaInfo().areaName);
                            // Same rule as for accounts: a different area clears the previously
                            // chosen role.
                            if (StringUtil.isEmpty(areaId)) {
                                areaId = viewModel.getAreaInfo().areaId;
                            } else if (!areaId.equals(viewModel.getAreaInfo().areaId)) {
                                binding.secondaryTextButton.setTextColor(getResources().getColor(R.color.font_grey3));
                                binding.secondaryTextButton.setText("请选择游戏角色");
                                viewModel.getRoleInfo().roleId = null;
                                viewModel.getRoleInfo().roleName = null;
                                areaId = viewModel.getAreaInfo().areaId;
                            }
                        }
                    })).showInActivity(activityRef.get());
                } else if (action.equals(viewModel.roleChoosePage)) {
                    (new SelectAreaAndRoleDialog(null, (ObservableArrayList<GamePayRoleListResponse.RoleInfo>) extra, false, areaId, roleId, new ICallback() {
                        @Override
                        public void callback(Object param) {
                            if (param == null) {
                                return;
                            }
                            viewModel.setRoleInfo((GamePayRoleInfo) param);
                            binding.secondaryTextButton.setTextColor(getResources().getColor(R.color.black));
                            binding.secondaryTextButton.setText(viewModel.getRoleInfo().roleName);
                            // Kept so the next role or area dialog receives the current role id.
                            roleId = viewModel.getRoleInfo().roleId;
                        }
                    })).showInActivity(activityRef.get());
                } else if (action.equals(viewModel.payContentPage)) {
                    // Dialog over the view model's goods-type list; the pick replaces the goods
                    // type.
                    goodsTypeDialog = new SelectGoodsTypeDialog(viewModel.getGoodsTypeList(), new ICallback() {
                        @Override
                        public void callback(Object param) {
                            if (param == null) {
                                return;
                            }
                            viewModel.setGoodsType((GamePayInfoResponse.GoodsTypeInfo) param);
                            binding.quaternaryTextButton.setText(viewModel.getGoodsType().goodsTypeName);
                            // Clearing the goods code after a type change means the pay-detail
                            // check demands a new product before continuing.
                            viewModel.setSelectedGoodsCode(null);
                        }
                    });
                    goodsTypeDialog.showInActivity(activityRef.get());
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinish(String event) {
        // Only the exact string "finish" closes the screen; any other string event is ignored.
        if (event.equals("finish")) {
            finish();
        }
    }

    /**
     * With a null intent, gameId stays null and type stays 0. Missing keys give "" and 0.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        gameId = extras.getString("Bundle_gameId", "");
        type = extras.getInt("Bundle_Type", 0);
    }

    /**
     * Writes the same two keys that readIntentExtras reads back.
     */
    public static void start(Activity activity, int type, String gameId) {
        Intent intent = new Intent(activity, GamePayActivity.class);
        Bundle args = new Bundle();
        args.putString("Bundle_gameId", gameId);
        args.putInt("Bundle_Type", type);
        intent.putExtras(args);
        activity.startActivity(intent);
    }
}
