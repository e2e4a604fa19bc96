/*
 * Screen where the user chooses a display name. onCreateView binds the view model and its loading
 * state, and sends the view model's toaster messages to snackbars. onActivityCreated watches
 * succeeded, and a true value opens MainActivity and closes the activities below it.
 */
package com.valberio.valberio.ui.displayName;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.DisplayNameBinding;
import com.valberio.valberio.util.SnackbarUtils;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.MainActivity;

public class DisplayNameFragment extends BaseFragment {

    private DisplayNameViewModel viewModel;
    public DisplayNameBinding binding;

    private void handleSaveResult(Boolean isSuccess) {
        // A LiveData value can be null, so only an explicit true moves on.
        if (isSuccess != null && isSuccess) {
            startActivity(new Intent(getContext(), MainActivity.class));
            // finishAffinity ends this activity and every activity below it in the task with the
            // same affinity, so pressing back from MainActivity does not return here.
            getActivity().finishAffinity();
        }
    }

    private void showMessage(String message) {
        // Toaster messages are shown as a snackbar on the fragment's view.
        SnackbarUtils.showSnackbar(getView(), message);
    }

    private void observeErrors() {
        viewModel.getToaster().observeMessage(this, this::showMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_display_name, container, false);
        viewModel = ViewModelProviders.of(this).get(DisplayNameViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        observeErrors();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.succeeded.observe(this, this::handleSaveResult);
    }
}
