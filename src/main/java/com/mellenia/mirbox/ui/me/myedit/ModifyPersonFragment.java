/*
 * Edits one piece of profile text, chosen by an integer type, and hands the caller's result
 * callback to ModifyPersonInfo. startWithCallback stores the callback in a static field and
 * launches the host activity with the type in a Bundle. onCreateView reads both back, so
 * startWithCallback must run before the fragment is created. onDestroy clears the static field
 * unless the activity is only being recreated or a newer launch has replaced the callback.
 */
package com.mellenia.mirbox.ui.me.myedit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.me.myedit.ModifyPersonInfo;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentModificationPersoninfoBinding;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;

public class ModifyPersonFragment extends BaseFragment {

    /**
     * Static so the callback survives the handoff through the activity launch; it is read in
     * onCreateView rather than carried in the Bundle.
     */
    public static ICallback resultCallback;

    public static void startWithCallback(Activity activity, int type, ICallback callback) {
        resultCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putInt("info_type", type);
        GenericFragmentActivity.start(activity, ModifyPersonFragment.class, bundle);
    }

    public ModifyPersonInfo modifyInfo;

    /**
     * Remembers which callback this instance took, so onDestroy clears only its own and not one
     * stored by a later launch.
     */
    private ICallback boundCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentModificationPersoninfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_modification_personinfo, container, false);
        // A missing key yields 0, the Bundle default.
        int type = getArguments().getInt("info_type");
        boundCallback = resultCallback;
        modifyInfo = new ModifyPersonInfo(null, type, resultCallback);

        modifyInfo.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object object, ICallback callback) {

            }
        });


        if (getActivity() != null) {
            // Asks for the soft keyboard to be shown when the window gains focus.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        binding.editPersonData.editText.setText(modifyInfo.getModification().getText());
        // The cursor goes to the end of the text but no further than position 30. A 45-character
        // text puts it at 30 and a 12-character text at 12. With null text no selection is set.
        int lenth = 0;
        if (modifyInfo.getModification().getText() != null) {
            lenth = modifyInfo.getModification().getText().length();
            if (lenth > 30) {
                lenth = 30;
            }
            binding.editPersonData.editText.setSelection(lenth);
        }
        binding.setModifyPersonInfo(modifyInfo);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean changingConfig = getActivity() != null && getActivity().isChangingConfigurations();
        // A configuration change keeps the field so the recreated fragment can read it again. The
        // identity check leaves a callback from a later startWithCallback untouched.
        if (!changingConfig && resultCallback == boundCallback) {
            resultCallback = null;
        }
    }
}
