/*
 * Inflates the notifications layout through data binding and gives it NotificationsViewModel along
 * with that model's loading, retry and empty states. It then forwards the model's toasts and title
 * to the screen.
 */
package com.valberio.valberio.ui.notifications;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.NotificationsFragmentBindingImpl;
import com.valberio.valberio.ui.base.BaseFragment;

public class NotificationsFragment extends BaseFragment {

    private NotificationsViewModel viewModel;
    // The setters live on the Impl; the abstract NotificationsFragmentBinding declares none.
    public NotificationsFragmentBindingImpl binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_notifications, container, false);
        // The view model comes from ViewModelProviders, so it survives rotation while the binding
        // is inflated again each time.
        viewModel = ViewModelProviders.of(this).get(NotificationsViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        binding.setErrorState(viewModel.retryState);
        binding.setEmptyState(viewModel.emptyState);

        observeMessages(viewModel);
        observeTitle(viewModel);

        return binding.getRoot();
    }
}
