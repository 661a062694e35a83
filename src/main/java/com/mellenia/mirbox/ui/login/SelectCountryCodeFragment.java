/*
 * Shows the country-code picker. launch() stores a country name under "Bundle_CountryName" and
 * opens this fragment inside GenericFragmentActivity. onCreateView reads the name back, builds the
 * SelectCountryCode view model with it, and hands the view model's country and letter lists to a
 * CountryCodeAdapter. Because the country list is observable, the rows update as the view model
 * changes it. A side-bar letter is passed to the view model's scrollToLetter, and leaving the view
 * cancels the view model's loading.
 */
package com.mellenia.mirbox.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.login.SelectCountryCode;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentSelectCountryCodeBinding;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;
import com.mellenia.mirbox.ui.common.widget.WaveSideBar;

/**
 * Fragment class to show select country code list
 */
public class SelectCountryCodeFragment extends BaseFragment {

    public SelectCountryCode viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentSelectCountryCodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_country_code, container, false);

        // getArguments() is non-null only when the fragment was opened with a bundle, as launch()
        // does, and the key must match the one used there.
        String countryName = getArguments().getString("Bundle_CountryName");

        viewModel = new SelectCountryCode(countryName);

        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String id, Object data, ICallback callback) {
            }
        });

        CountryCodeAdapter adapter = new CountryCodeAdapter(viewModel.getCountriesList(), viewModel.getLetterIndexesList());
        binding.listView.setAdapter(adapter);

        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Only the first character of the selected index string is passed on; an empty
                // string would throw here.
                viewModel.scrollToLetter(letter.toCharArray()[0]);
            }
        });

        binding.setCountryCode(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.cancelLoading();
    }

    public static void launch(Activity activity, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("Bundle_CountryName", name);
        GenericFragmentActivity.start(activity, SelectCountryCodeFragment.class, bundle);
    }
}
