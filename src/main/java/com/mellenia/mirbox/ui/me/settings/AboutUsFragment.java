/*
 * About page whose view model can ask for either of two service numbers to be dialled. onAction
 * maps "normalCall" and "specialCall" to string resources and hands the number to callPhone
 * through dialNumber; "goWeb" and unknown actions do nothing. callPhone first requests the
 * CALL_PHONE permission and places the call only once it is granted. On denial it shows a dialog
 * telling the user where to enable the permission.
 */
package com.mellenia.mirbox.ui.me.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cyriria.permission.PermissionInfo;
import com.cyriria.permission.PermissionUtil;
import com.cyriria.permission.ResultCallBack;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.me.settings.AboutUsViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.util.PermissionTool;
import com.mellenia.mirbox.databinding.FragmentAboutUsBinding;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;

import java.util.List;

public class AboutUsFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and bound to the layout there.
     */
    public AboutUsViewModel viewModel;

    public static void start(Activity activity) {

        GenericFragmentActivity.start(activity, AboutUsFragment.class, new Bundle());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        FragmentAboutUsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);
        viewModel = new AboutUsViewModel();

        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object object, ICallback callback) {
                if (action.equals("normalCall")) {
                    // The numbers live in string resources, so changing them needs no code change.
                    String normalPhone = AboutUsFragment.this.getResources().getString(R.string.service_call_normal);
                    dialNumber(AboutUsFragment.this, normalPhone);
                } else if (action.equals("specialCall")) {
                    String specialPhone = AboutUsFragment.this.getResources().getString(R.string.service_call_special);
                    dialNumber(AboutUsFragment.this, specialPhone);
                } else if (action.equals("goWeb")) {
                    // do nothing

                }
            }
        });

        binding.setViewModel(viewModel);
        return binding.getRoot();
    }



    public final void callPhone(String phoneNum) {

        // ACTION_CALL dials at once without the dialer's confirmation, and the platform refuses it
        // without CALL_PHONE. That is why the intent is built only inside onGranted.
        PermissionUtil.Builder permission = PermissionUtil.with(getActivity());
        permission.permission(Manifest.permission.CALL_PHONE);
        permission.request(new ResultCallBack() {
            @Override
            public void onGranted() {

                // For example, a resource value of 4001234 becomes the URI tel:4001234; Uri.parse
                // neither reformats nor validates the number.
                Uri uri = Uri.parse("tel:" + phoneNum);
                Intent callIntent = new Intent();
                callIntent.setAction(Intent.ACTION_CALL);//此为系统(Android)规定的拨打电话的动作
                callIntent.setData(uri);
                AboutUsFragment.this.getActivity().startActivity(callIntent);//开始拨打电话
            }

            @Override
            public void onDenied(List<PermissionInfo> list) {
                // Shown when the user refuses; no call is attempted and nothing else happens.
                PermissionTool.showPermissionDialog(AboutUsFragment.this.getActivity(), "在设置-应用-示例应用-权限中开启电话权限，以正常使用拨打电话的功能");
            }
        });
    }

    /**
     * Static entry used by the anonymous page; it only forwards to callPhone.
     */
    public static void dialNumber(AboutUsFragment fragment, String number) {
        fragment.callPhone(number);
    }
}
