/*
 * Base implementation of IPage that lets page logic drive its hosting screen without holding it
 * strongly: the activity, and the fragment when built from one, are kept as weak references, and
 * every operation re-reads them and does nothing once they have been cleared. Loading states,
 * toasts, dialogs, web pages and image pickers are sent to the activity, DialogHelper,
 * WebViewActivity and the picker utilities. navigate handles a few built-in targets and passes
 * every other target to the subclass's onAction. showDialog hands off to onResult, which does
 * nothing unless a subclass overrides it.
 */
package com.mellenia.mirbox.common.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.business.me.permission.PermissionActivity;
import com.mellenia.mirbox.common.util.ImageUtil;
import com.mellenia.mirbox.common.widget.SelectDialog;
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.common.util.DialogHelper;
import com.quararex.mcommon.support.Safeguard;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.util.ThreadUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AbstractPageImpl implements IPage {
    /**
     * Weak so that this helper never keeps a destroyed activity alive; each method calls get() and
     * checks for null before touching it.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * Stays null when the activity constructor is used; navigate and getLoginInfo treat a non-null
     * reference as meaning "hosted by a fragment".
     */
    public WeakReference<Fragment> fragmentRef;

    /**
     * 构造函数
     *
     * @param activity activity
     */
    public AbstractPageImpl(BaseActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity can not be null.");
        }

        activityRef = new WeakReference<>(activity);
    }

    /**
     * 构造函数
     *
     * @param fragment fragment
     */
    public AbstractPageImpl(Fragment fragment) {
        // The fragment's activity is cast to BaseActivity, so the fragment must already be
        // attached to a BaseActivity: a detached fragment gives null and the
        // IllegalArgumentException above, and any other activity type gives a ClassCastException.
        this((BaseActivity) fragment.getActivity());
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 显示加载状态
     */
    @Override
    public void showLoading() {
        BaseActivity activity = activityRef.get();
        if (!Safeguard.isAnyNull(activity)) {
            activity.showLoading();
        }
    }

    /**
     * 在主线程显示Toast
     *
     * @param message 消息
     */
    @Override
    public void showToast(final String message) {
        // Uses the application singleton rather than the activity and posts to the UI thread, so
        // this can be called from a background thread and still works after the activity is gone.
        if (getApplicationContext() != null) {
            ThreadUtil.runOnUiThread(getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(message);
                }
            });
        }
    }

    /**
     * 隐藏加载状态
     */
    @Override
    public void hideLoading() {
        BaseActivity activity = activityRef.get();
        if (!Safeguard.isAnyNull(activity)) {
            activity.hideLoading();
        }
    }

    /**
     * 打开权限设置页面
     *
     * @param url 地址（未使用）
     */
    @Override
    public void openUrl(String url) {
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            // Starts the permission settings screen on the live activity; the url argument is not
            // read.
            activity.startActivity(new Intent(activity, PermissionActivity.class));
        }

    }

    /**
     * 打开页面
     *
     * @param route 路由
     */
    @Override
    public void openPage(String route) {
        // Same as setParam(route, ""): the route is opened in WebViewActivity with an empty title
        // and the flag set to false.
        setParam(route, "");
    }

    @Override
    public Object getLoginInfo() {
        // The fragment is returned whenever the fragment constructor was used, even if it has
        // already been cleared and get() gives null; the activity is only returned for
        // activity-built pages.
        if (fragmentRef != null) {
            return fragmentRef.get();
        } else if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    @Override
    public void finish() {
        Activity activity = activityRef.get();
        if (!Safeguard.isAnyNull(activity)) {
            activity.finish();
        }
    }

    /**
     * 返回Application Context
     *
     * @return Context
     */
    @Override
    public Context getApplicationContext() {
        // Comes from App.getInstance(), not from the weak references, so it stays available after
        // the page has been destroyed.
        return App.getInstance();
    }

    /**
     * 显示对话框
     *
     * @param type           类型：1、3、4、5 对应不同样式的对话框，其他类型不显示
     * @param title          标题
     * @param message        消息
     * @param confirmHandler 确定按钮的处理器
     * @param cancelText     取消按钮文本
     * @param cancelHandler  取消按钮的处理器
     * @param text           Spanned类型
     * @param listener       链接点击事件监听器
     */
    @Override
    public void showAlertDialog(int type, String title, String message, OnClickCallback confirmHandler, String cancelText, OnClickCallback cancelHandler, CharSequence text, UrlClickListener listener) {
        // Always passes mediaType 0; only type 3 dialogs read it, so callers that need another
        // media type call showTypedDialog directly.
        showTypedDialog(type, 0, title, message, confirmHandler, cancelText, cancelHandler, text, listener);
    }

    /**
     * 显示列表选择对话框
     *
     * @param title       标题
     * @param items       选项List
     * @param itemHandler 事件处理方法
     * @param cancel      取消处理器
     */
    @Override
    public void showListDialog(String title, List<Object> items, final IOnItemClick2<Object> itemHandler, final OnClickCallback cancel) {
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Wraps the nullable handlers so SelectDialog can call them without a null check; a null
        // itemHandler or cancel just turns that event into a no-op.
        SelectDialog.OnItemClickListener listener = new SelectDialog.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(int position, Object data) {
                if (itemHandler != null) {
                    itemHandler.onItemClick(position, data);
                }
            }
        };

        SelectDialog.OnClickListener click = new SelectDialog.OnClickListener() {
            @Override
            public void onCancel() {
                if (cancel != null) {
                    cancel.onClicked();
                }
            }
        };

        SelectDialog<Object> dialog = new SelectDialog<>(title, items, listener, click);
        dialog.show(activity);
    }

    /**
     * 显示对话框
     *
     * @param type     对话框类型
     * @param data     对话框参数
     * @param callback 完成回调
     */
    @Override
    public void showDialog(int type, final Object data, final ICallback callback) {
        // onResult only runs while the activity is alive; since the base onResult is empty,
        // nothing happens unless a subclass overrides it.
        if (!Safeguard.isAnyNull(activityRef.get())) {
            onResult(type, data, callback);
        }
    }

    @Override
    public void setParam(String url, String title) {
        if (activityRef.get() != null) {
            // Opens the url in WebViewActivity with the given title and the boolean flag set to
            // false; setFlag is the variant that lets the caller choose that flag.
            WebViewActivity.launch(this.activityRef.get(), false, url, title);
        }
    }

    @Override
    public void setFlag(String url, boolean isShow) {
        if (activityRef.get() != null) {
            WebViewActivity.launch(this.activityRef.get(), isShow, url, "");
        }
    }

    @Override
    public void setTitle(String url) {
        // Sends the url to navigate as a target with no data or callback, so it reaches onAction
        // unless it matches one of the built-in target names.
        this.navigate(url, null, null);
    }

    /**
     * 完成对话框之后的回调
     *
     * @param type     类型
     * @param data     数据
     * @param callback 回调
     */
    public void onResult(int type, Object data, ICallback callback) {
    }

    /**
     * 执行操作
     *
     * @param action   操作
     * @param data     数据
     * @param callback 完成回调
     */
    public abstract void onAction(String action, Object data, ICallback callback);


    @Override
    public void navigate(String target, Object data, ICallback callback) {

        BaseActivity activity = this.activityRef.get();

        // For a fragment-hosted page, navigation stops once the fragment has been released, even
        // if the activity is still alive.
        if (this.fragmentRef != null && this.fragmentRef.get() == null) {
            return;
        }

        if (!Safeguard.isAnyNull(activity)) {
            // "Login" only starts the protocol check when there is no stored session id; a missing
            // response counts as an empty id. It is not one of the targets below, so it still
            // falls through to onAction afterwards.
            if (target.equals("Login")) {

                UserLoginResponse userResponse = SessionHelper.getUserLoginResponse();
                String sessionId = userResponse != null ? userResponse.sessionId : "";
                if (StringUtil.isNullOrEmpty(sessionId)) {
                    LoginHelperNew.checkProtocols(activityRef.get(),false);
                }


            }


            if ("WebLink".equals(target)) {
                // data must be the link String; this uses the launch overload that takes no title.
                WebViewActivity.launch(activity, true, (String) data);
                return;
            } else if ("TakePhoto".equals(target)) {
                // Prefers the fragment so the pick result is delivered to it; a null data opens
                // the default picker, otherwise data is cast to the String path to use.
                Fragment fragment = this.fragmentRef != null ? this.fragmentRef.get() : null;
                if (fragment != null) {
                    if (data == null) {
                        ImageUtil.pickImage(fragment);
                    } else {
                        ImageUtil.pickImageWithPath(fragment, (String) data);
                    }
                } else {
                    if (data == null) {
                        ImageUtil.pickImage(activity);
                    } else {
                        ImageUtil.pickImageWithPath(activity, (String) data);
                    }
                }
                return;
            } else if ("MultiImageFromLocal".equals(target)) {
                Fragment fragment = this.fragmentRef != null ? this.fragmentRef.get() : null;
                if (fragment != null) {
                    // data is cast to int, so it must be a boxed Integer: null gives a
                    // NullPointerException and any other type a ClassCastException.
                    ImageSelecter.selectImages(fragment, (int) data);
                } else {
                    ImageSelecter.selectImages(activity, (int) data);
                }

                return;
            } else if ("ShootVideo".equals(target)) {
                if (data != null) {
                    int value = (int) data;
                }

                return;
            } else {
                // Every target not handled above, including "Login", ends up here for the subclass
                // to handle.
                this.onAction(target, data, callback);

                return;
            }


        }
    }

    /**
     * 按类型显示对话框
     */
    public void showTypedDialog(int type, int mediaType, final String title, final String message, final OnClickCallback confirmHandler, final String cancelText,
                                 final OnClickCallback cancelHandler, final CharSequence text, final UrlClickListener listener) {
        BaseActivity activity = activityRef.get();

        if (activity != null) {
            // Only types 1, 3, 4 and 5 show a dialog and any other value is ignored. title is used
            // only by type 1, mediaType only by type 3, the cancel arguments by types 1, 3 and 5,
            // and the url listener only by type 5.
            switch (type) {
                case 1:
                    DialogHelper.showTitledDialog(activity, title, text, message, confirmHandler, cancelText, cancelHandler);
                    break;
                case 3:
                    DialogHelper.showConfirmDialog(activity, mediaType, text, message, confirmHandler, cancelText, cancelHandler);
                    break;
                case 4:
                    DialogHelper.showSingleButtonDialog(activity, text, message, confirmHandler);
                    break;
                case 5:
                    DialogHelper.showLinkDialog(activity, text, message, confirmHandler, cancelText, cancelHandler, listener);
                    break;
            }
        }
    }
}
