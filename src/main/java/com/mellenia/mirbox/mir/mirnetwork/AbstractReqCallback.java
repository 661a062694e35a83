/*
 * Base for typed request callbacks: it reports the response type fixed by a subclass's generic
 * argument and turns a non-success result code into reactions the user sees. Depending on the
 * code, a failure may raise a toast through showError, clear the stored login and start the
 * protocol check on the top activity, or open the real-name screen. The showError field, set by
 * the constructors, gates only the toast.
 */
package com.mellenia.mirbox.mir.mirnetwork;

import android.app.Activity;

import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.common.network.MirServiceException;
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment;
import com.quararex.mcommon.activity.ActivityManager;
import com.quararex.mcommon.network.NetworkChecker;
import com.quararex.mcommon.network.ResultCode;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractReqCallback<T> {
   /**
    * When false, handleResultCode skips the toast but still runs the session and real-name
    * handling.
    */
   public boolean showError = true;

   public AbstractReqCallback() {
   }

   public Type getResponseType() {
      Type superclass = this.getClass().getGenericSuperclass();
      // For a direct subclass declared with a concrete argument, such as new
      // AbstractReqCallback<Foo>() {}, this yields Foo; if the superclass is not parameterized,
      // the cast throws ClassCastException.
      Type type = ((ParameterizedType)superclass).getActualTypeArguments()[0];
      return type;
   }

   public AbstractReqCallback(boolean showError) {
      this.showError = showError;
   }

   public void handleResultCode(String resultCode, String msg, T result) {
      // Only "0" and "success" count as success; resultCode must not be null, since equals is
      // called on it.
      if (!resultCode.equals("0") && !resultCode.equals("success")) {
         // A "verify-captcha" code never produces a toast.
         if (!resultCode.equals("verify-captcha") && this.showError) {
            this.showError(new MirServiceException(resultCode, msg));
         }
         // session is no longer valid: drop the stored login and ask for a new one
         if (resultCode.equals("-10394101") || resultCode.equals("session-error")) {
            SessionHelper.setLoginResponse(null);
            Activity activity = ActivityManager.getTopActivity(App.getInstance());
            // No activity may be in front; then nothing is opened, but the login stays cleared.
            if (activity != null) {
               LoginHelperNew.checkProtocols(activity, false);
            }
         }
         // real-name verification is required
         if (resultCode.equals("verify-realname") || resultCode.equals("-10394206")) {
            Activity activity = ActivityManager.getTopActivity(App.getInstance());
            if (activity != null) {
               RealInfoFragment.startWithRefresh(activity, false);
            }
         }

      }
   }

   public AbstractReqCallback(boolean showError, boolean isUpdateVersion) {
      this.showError = showError;
   }

   /**
    * Without a network, the generic no-network message replaces the server's one; otherwise the
    * server message is shown unless its code is -10869707 or the message is empty.
    */
   public void showError(MirServiceException exception) {
      if (NetworkChecker.isNetworkUnavailable(App.getInstance())) {
         ToastUtil.show(ResultCode.NoNetwork.message);
      } else if (!"-10869707".equals(exception.getReturnCode())) {
         if (StringUtil.isNotEmpty(exception.getReturnMessage())) {
            ToastUtil.show(exception.getReturnMessage());
         }

      }
   }
}
