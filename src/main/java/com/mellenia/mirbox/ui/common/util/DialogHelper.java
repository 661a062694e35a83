/*
 * Builds modal option dialogs for a FragmentActivity through OptionDialog.Builder. Each static
 * method picks a layout, fills tv_content and the button labels by view id, turns off cancelling
 * on outside touch, attaches button listeners and calls build() last. Each listener is an
 * anonymous NoFastClickListener that holds the caller's callback and invokes it only when it is
 * non-null, so any callback argument may be null. The single-button variants hide btnRight with
 * View.GONE and never set its label or listener.
 */
package com.mellenia.mirbox.ui.common.util;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.common.binding.UrlClickListener;
import com.mellenia.mirbox.common.widget.dialog.OptionDialog;
import com.mellenia.mirbox.ui.common.listener.NoFastClickListener;
import com.quararex.mcommon.xwidget.TextViewUtil;

public class DialogHelper {

   // 打开确认、取消对话框
   public static void showConfirmDialog(FragmentActivity activity, @LayoutRes int layoutId, CharSequence contentCharSeq,
   String btnLeftCharSeq, OnClickCallback onClickLeft,
   String btnRightCharSeq, OnClickCallback onClickRight) {
      // A layoutId of 0 selects R.layout.dialog_confirm; any other value is used as given, so the
      // view ids set below are looked up in whichever layout is chosen.
      OptionDialog.Builder optionDialogBuilder = OptionDialog.newBuilder(activity,
         layoutId == 0 ? R.layout.dialog_confirm : layoutId);

      optionDialogBuilder.setText(R.id.tv_content, contentCharSeq);
      // Touching outside the dialog does not dismiss it, so the buttons are the way to respond.
      optionDialogBuilder.setCancelOnTouchOutside(false);
      optionDialogBuilder.setText(R.id.btnLeft, btnLeftCharSeq);  // left, cancel
      optionDialogBuilder.setText(R.id.btnRight, btnRightCharSeq); // right, confirm

      // A null onClickLeft leaves the button with a listener that does nothing when clicked.
      optionDialogBuilder.setClickListener(R.id.btnLeft, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickLeft != null) {
                  onClickLeft.onClicked();
               }
            }
         });
      optionDialogBuilder.setClickListener(R.id.btnRight, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickRight != null) {
                  onClickRight.onClicked();
               }
            }
         });

      // build() runs after every text, visibility and listener has been registered on the builder.
      optionDialogBuilder.build();
   }



   // 登录失败对话框，只显示左侧按钮
   public static void showLoginFailedDialog(FragmentActivity activity, CharSequence toastCharSeq,
   String btnLeftCharSeq, OnClickCallback onClickLeft) {
      // Uses dialog_login_failed and configures only the left button; the right one is hidden
      // below.
      OptionDialog.Builder optionDialogBuilder = OptionDialog.newBuilder(activity, R.layout.dialog_login_failed);

      optionDialogBuilder.setText(R.id.tv_content, toastCharSeq);
      optionDialogBuilder.setCancelOnTouchOutside(false);
      optionDialogBuilder.setText(R.id.btnLeft, btnLeftCharSeq);
      // btnRight is hidden rather than labelled, so this dialog offers a single choice.
      optionDialogBuilder.setVisibility(R.id.btnRight, View.GONE);
      optionDialogBuilder.setClickListener(R.id.btnLeft, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickLeft != null) {
                  onClickLeft.onClicked();
               }
            }
         });

      optionDialogBuilder.build();
   }


   // 确认对话框(可设置链接)
   public static void showLinkDialog(FragmentActivity activity, CharSequence contentCharSeq,
   String btnLeftCharSeq, OnClickCallback onClickLeft,
   String btnRightCharSeq, OnClickCallback onClickRight,
   UrlClickListener urlClickListener) {
      // Reuses the dialog_login_failed layout, but unlike showLoginFailedDialog it keeps btnRight
      // visible and labels it.
      OptionDialog.Builder optionDialogBuilder = OptionDialog.newBuilder(activity, R.layout.dialog_login_failed);

      optionDialogBuilder.setText(R.id.tv_content, contentCharSeq);
      optionDialogBuilder.setCancelOnTouchOutside(false);
      optionDialogBuilder.setText(R.id.btnLeft, btnLeftCharSeq);  // left
      optionDialogBuilder.setText(R.id.btnRight, btnRightCharSeq); // right

      // Link taps inside tv_content pass the link string to urlClickListener; with a null
      // listener, a link tap does nothing.
      optionDialogBuilder.setLinkListener(R.id.tv_content, new TextViewUtil.OnLinkClickListener() {
            @Override
            public void onLinkClick(String s) {
               // deal with "url".
               if (urlClickListener != null) {
                  urlClickListener.onUrlClick(s);
               }
            }
         });
      optionDialogBuilder.setClickListener(R.id.btnLeft, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickLeft != null) {
                  onClickLeft.onClicked();
               }
            }
         });
      optionDialogBuilder.setClickListener(R.id.btnRight, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickRight != null) {
                  onClickRight.onClicked();
               }
            }
         });

      optionDialogBuilder.build();
   }


   // 有标题的对话框
   public static void showTitledDialog(FragmentActivity activity, String titleCharSeq,
   CharSequence contentCharSeq, String btnLeftCharSeq, OnClickCallback onClickLeft,
   String btnRightCharSeq, OnClickCallback onClickRight) {
      // Same layout as showConfirmDialog's default, plus a title written into tv_title.
      OptionDialog.Builder optionDialogBuilder = OptionDialog.newBuilder(activity, R.layout.dialog_confirm);

      optionDialogBuilder.setText(R.id.tv_content, contentCharSeq);
      optionDialogBuilder.setCancelOnTouchOutside(false);
      optionDialogBuilder.setText(R.id.tv_title, titleCharSeq);
      optionDialogBuilder.setText(R.id.btnLeft, btnLeftCharSeq);  // left
      optionDialogBuilder.setText(R.id.btnRight, btnRightCharSeq); // right

      optionDialogBuilder.setClickListener(R.id.btnLeft, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickLeft != null) {
                  onClickLeft.onClicked();
               }
            }
         });
      optionDialogBuilder.setClickListener(R.id.btnRight, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickRight != null) {
                  onClickRight.onClicked();
               }
            }
         });

      optionDialogBuilder.build();
   }


   // 确认对话框(dialog_confirm2 布局)
   public static void showConfirm2Dialog(FragmentActivity activity, CharSequence contentCharSeq,
   String btnLeftCharSeq, OnClickCallback onClickLeft,
   String btnRightCharSeq, OnClickCallback onClickRight) {
      // Two-button dialog on the dialog_confirm2 layout; the wiring is the same as in
      // showConfirmDialog.
      OptionDialog.Builder optionDialogBuilder = OptionDialog.newBuilder(activity, R.layout.dialog_confirm2);

      optionDialogBuilder.setText(R.id.tv_content, contentCharSeq);
      optionDialogBuilder.setCancelOnTouchOutside(false);
      optionDialogBuilder.setText(R.id.btnLeft, btnLeftCharSeq);  // left
      optionDialogBuilder.setText(R.id.btnRight, btnRightCharSeq); // right

      optionDialogBuilder.setClickListener(R.id.btnLeft, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickLeft != null) {
                  onClickLeft.onClicked();
               }
            }
         });
      optionDialogBuilder.setClickListener(R.id.btnRight, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickRight != null)
                  onClickRight.onClicked();
            }
         });

      optionDialogBuilder.build();
   }


   // 单一按钮
   public static void showSingleButtonDialog(FragmentActivity activity, CharSequence contentCharSeq,
   String btnLeftCharSeq, OnClickCallback onClickLeft) {
      // Same layout as showConfirm2Dialog, but btnRight is hidden and only the left callback is
      // wired.
      OptionDialog.Builder optionDialogBuilder = OptionDialog.newBuilder(activity, R.layout.dialog_confirm2);

      optionDialogBuilder.setText(R.id.tv_content, contentCharSeq);
      optionDialogBuilder.setCancelOnTouchOutside(false);
      optionDialogBuilder.setText(R.id.btnLeft, btnLeftCharSeq);  // left
      optionDialogBuilder.setVisibility(R.id.btnRight, View.GONE);

      optionDialogBuilder.setClickListener(R.id.btnLeft, new NoFastClickListener() {
            @Override
            public void onSafeClick(View v) {
               if (onClickLeft != null) {
                  onClickLeft.onClicked();
               }
            }
         });

      optionDialogBuilder.build();
   }

   public static void showBundleDialog(FragmentActivity activity, Bundle bundle, ICallback callback) {
   }

}
