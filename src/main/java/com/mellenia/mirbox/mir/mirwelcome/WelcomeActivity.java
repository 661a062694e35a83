/*
 * Start-up activity that decides how the app opens. A launcher start onto a task that already
 * exists just finishes, and an intent carrying data is passed straight to MainActivity. Otherwise
 * it shows the welcome layout and reacts to WelcomeViewModel actions: goOn shows AdViewFragment,
 * showNew shows the privacy dialog first, and netErr offers retry or exit. Agreeing in the dialog
 * saves the protocol version and then shows the ad. When the ad fragment completes, the
 * phone-state permission check runs, and each of its outcomes ends in startMainActivity, which
 * starts the OAID lookup, opens the home tab and finishes.
 */
package com.mellenia.mirbox.mir.mirwelcome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tellanix.glog.GLog;
import com.mellenia.mirbox.ExitActivity;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirprotocol.PrivacyProtocolDialog;
import com.mellenia.mirbox.mir.oaid.OaidSDKHelper;
import com.mellenia.mirbox.ui.common.widget.NetworkErrorDialog;

public class WelcomeActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the activity is not the task root and was started with MAIN and LAUNCHER, the task is
    // already running, so finishing leaves its activities as they were.
    if (!isTaskRoot()) {
      final Intent intent = getIntent();
      if (intent != null) {
        final String action = intent.getAction();
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
          finish();
          return;
        }
      }
    }


    // Any intent data is treated as a deep link and skips the welcome, privacy and ad steps.
    if (getIntent() != null && getIntent().getData() != null) {
      openDeepLink();
      return;
    }


    DataBindingUtil.setContentView(this, R.layout.activity_welcome);
    WelcomeViewModel viewModel = new WelcomeViewModel();
    viewModel.setPage(new AbstractPageImpl(this) {
      @Override
      public void onAction(String action, Object param, ICallback callback) {
        if (action.equals("goOn")) {
          // The fragment's completion listener runs the permission check. commitAllowingStateLoss
          // lets the replace go through even after the activity state has been saved.
          AdViewFragment fragment = new AdViewFragment(() -> checkPhonePermission());
          getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        } else if (action.equals("showNew")) {
          // For showNew, the action parameter is the URL of the privacy page. Refusing exits the
          // whole app.
          PrivacyProtocolDialog.show(WelcomeActivity.this, (String) param,
              () -> {
                viewModel.saveProtocolVersion();
                AdViewFragment fragment = new AdViewFragment(() -> checkPhonePermission());
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
              }, () -> {
                //协议不同意
                ExitActivity.exitApp(WelcomeActivity.this);
              });
        } else if ("netErr".equals(action)) {
          NetworkErrorDialog errorDialog = new NetworkErrorDialog(WelcomeActivity.this, new NetworkErrorDialog.OnClickListener() {

            @Override
            public void onRetry(View v) {
              // Retry calls onPageSet again on the same view model, so its actions come back to
              // this handler.
              viewModel.onPageSet();
            }

            @Override
            public void onCancel(View v) {
              ExitActivity.exitApp(WelcomeActivity.this);
            }
          });
          errorDialog.show();
        }
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Neither requestCode nor grantResults is checked, so the main screen opens whether the
    // permission was granted or denied.
    startMainActivity();
  }

  @Override
  public boolean isStatusBarEnabled() {
    return false;
  }

  private void checkPhonePermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      // The permission is requested, with code 175, only below Android 10. From Android 10 on, the
      // activity goes straight to the main screen.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 175);
      } else {
        startMainActivity();
      }

    } else {
      startMainActivity();
    }
  }

  private void startMainActivity() {
    // The OAID helper is started before finishing, and its callback writes the id into Config.oaid
    // and GLog.
    initOaid();
    MainActivity.openHomeTab(this);
    finish();
  }

  private void initOaid() {
    OaidSDKHelper helper = new OaidSDKHelper(new OaidSDKHelper.AppIdsUpdater() {
      @Override
      public void onOaid(String oaid) {
        Config.oaid = oaid;
        GLog.setOaid(oaid);
      }

      @Override
      public void onSupportInfo(String supportInfo) {
      }
    });
    // The helper runs with the application instance, as this activity finishes right after
    // starting it.
    helper.start(App.getInstance());
  }

  private void openDeepLink() {
    initOaid();
    Intent intent = new Intent(this, MainActivity.class);
    // The deep-link data URI is forwarded unchanged to MainActivity.
    intent.setData(getIntent().getData());
    startActivity(intent);
    finish();
  }

  public interface WelcomeListener {
    void onComplete();
  }
}
