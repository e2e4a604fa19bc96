/*
 * Hosts the profile screen: it inflates the data-bound layout, binds ProfileViewModel with its
 * loading and retry states, and listens on the default EventBus for DataChangedEvent only while
 * started, registering in onStart and unregistering in onStop.
 */
package com.valberio.valberio.ui.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.ProfileFragmentBinding;
import com.valberio.valberio.event.DataChangedEvent;
import com.valberio.valberio.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileFragment extends BaseFragment {
    public ProfileFragmentBinding binding;
    private ProfileViewModel viewModel;

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps EventBus from throwing if the same subscriber is registered
        // twice when onStart runs again before an unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_profile, container, false);
        // ViewModelProviders scopes the view model to this fragment, so a recreated view gets the
        // same instance and the user request its constructor started.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        binding.setErrorState(viewModel.retryState);

        observeMessages(viewModel);
        observeTitle(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onRetryEvent(DataChangedEvent dataChangedEvent) {
    }
}
