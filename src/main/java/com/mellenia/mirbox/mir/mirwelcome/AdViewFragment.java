/*
 * Fragment that shows the splash ad and tells a WelcomeListener, at most once, that the splash is
 * over. Several paths end it: the countdown on the skip button timing out, the ad image failing to
 * load, the view model raising finishF, and a resume after the first one. A delayed handler
 * message, scheduled on the first resume, also ends it after 3000 ms unless the image has already
 * loaded. notifyComplete cancels the countdown and uses the completed flag so the listener never
 * runs twice.
 */
package com.mellenia.mirbox.mir.mirwelcome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.ActivityAdViewBinding;
import com.mellenia.mirbox.ui.common.util.OpenUtil;
import com.quararex.mcommon.xwidget.TimeRemainingUtil;
import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

@SuppressLint("ValidFragment")
public class AdViewFragment extends BaseFragment {

  private ActivityAdViewBinding binding;
  private TimeRemainingUtil countdown;
  private FinishHandler handler;

  private boolean firstResume = true;
  private boolean adFinished = false;

  protected WelcomeActivity.WelcomeListener welcomeListener;
  private boolean completed = false;

  /**
   * The system recreates fragments through this constructor, and welcomeListener is then null, so
   * completion is not reported.
   */
  public AdViewFragment() {
  }

  @SuppressLint("ValidFragment")
  public AdViewFragment(WelcomeActivity.WelcomeListener listener) {
    this.welcomeListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.activity_ad_view, container, false);
    AdImgViewModel adImgViewModel = new AdImgViewModel();
    adImgViewModel.setPage(new AbstractPageImpl(this) {
      @Override
      public void onAction(String action, Object param, ICallback callback) {
        switch (action) {
          case "finishF":
            notifyComplete();
            break;
          case "AdViewByBrowser":
            OpenUtil.openUrl(activityRef.get(), (String) param);
            break;
        }
      }
    });
    // A successful load only sets adFinished, which disarms the timeout message. A failed load
    // ends the splash at once.
    binding.splashAdView.setImgLoadCallback(new Callback() {
      @Override
      public void onSuccess() {
        adFinished = true;
      }

      @Override
      public void onError() {
        notifyComplete();
      }
    });
    binding.splashAdView.setAdListener(adImgViewModel::openStartupLink);

    // The skip button is made visible and the countdown starts with the same value 3 that seeds
    // the skip text.
    adImgViewModel.setSkipVisible(true);
    startCountdown();
    adImgViewModel.setCountdownText(3);
    binding.setViewModel(adImgViewModel);
    // onResume uses the handler to schedule the timeout, so it must exist by then, which
    // onCreateView guarantees.
    handler = new FinishHandler(this);
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The countdown is cancelled and never restarted. The splash is instead ended by the next
    // onResume.
    if (this.countdown != null) {
      this.countdown.cancel();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only the first resume arms the timeout. Any later resume, such as returning after an ad link
    // opened elsewhere, completes at once.
    if (firstResume) {
      scheduleTimeout();
      firstResume = false;
    } else {
      notifyComplete();
    }

  }

  private void notifyComplete() {
    if (this.countdown != null) {
      this.countdown.cancel();
    }
    // The completed flag makes repeated triggers, such as a timeout after a skip, call the
    // listener only once.
    if (this.welcomeListener != null && !completed) {
      this.welcomeListener.onComplete();
      completed = true;
    }
  }

  // Ends the splash after the timeout unless the ad image has loaded
  private static class FinishHandler extends Handler {

    /**
     * A weak reference lets a pending delayed message run without keeping the fragment reachable.
     * If the fragment is gone, the message does nothing.
     */
    private final WeakReference<AdViewFragment> fragmentRef;

    public FinishHandler(AdViewFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      AdViewFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      // Once the image has loaded, the timeout no longer ends the splash, which is then left to
      // the countdown, a skip or an error.
      if (fragment.adFinished) {
        return;
      }
      fragment.notifyComplete();
    }
  }

  private void scheduleTimeout() {
    // handleMessage does not inspect the what value 1; the delay is 3000 ms.
    handler.sendEmptyMessageDelayed(1, 3000);
  }

  private void startCountdown() {
    countdown = new TimeRemainingUtil(binding.skipButton, "跳过 %s", true, false);
    // onCancel is empty, so the cancels in onPause and notifyComplete trigger nothing further.
    countdown.start(3, new TimeRemainingUtil.TimeoutListener() {
      @Override
      public void onTimeout() {
        notifyComplete();
      }

      @Override
      public void onCancel() {
      }
    });
  }

}
