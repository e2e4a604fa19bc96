/*
 * Lists the available platforms and stores the one the user taps. PlatformsViewModel starts
 * loading when it is created. This fragment observes platforms to fill the adapter, or to show
 * no_items through the retry state when the list is empty. A tap calls selectPlatform, and when
 * succeeded turns true the fragment moves on to MainActivity or to the display-name screen.
 * AuthEvent and DataChangedEvent, received between onStart and onStop, reload the whole list.
 */
package com.valberio.valberio.ui.platforms;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.adapter.GenericBindingAdapter;
import com.valberio.valberio.databinding.PlatformBinding;
import com.valberio.valberio.databinding.PlatformsFragmentBinding;
import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.event.AuthEvent;
import com.valberio.valberio.event.DataChangedEvent;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.displayName.DisplayNameFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlatformsFragment extends BaseFragment {

    GenericBindingAdapter<Platform, PlatformBinding> adapter;
    private PlatformsViewModel viewModel;
    public PlatformsFragmentBinding binding;

    private void setupRecycler(RecyclerView recyclerView){
        // Each row uses item_platform and is bound by bindPlatform.
        adapter = new GenericBindingAdapter<>(R.layout.item_platform, this::bindPlatform);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onPlatformClick(View view, Object item){
        if(item instanceof Platform){
            Platform platform = (Platform) item;
            // Only the platform id is sent; the view model does the update and reports back
            // through succeeded.
            viewModel.selectPlatform(platform.id);
        }
    }

    private void bindPlatform(PlatformBinding binding, Platform platform){
        binding.setPlatform(platform);
        binding.setCallback(this::onPlatformClick);
        binding.executePendingBindings();
    }

    private void onSelectResult(Boolean result){
        // Null and false are ignored, so only a finished selection navigates.
        if(result != null && result){
            if(user.isDisplayName()) {
                startActivity(new Intent(getContext(), MainActivity.class));
                // finishAffinity closes this activity and those below it in the task, so Back does
                // not return to platform selection.
                getActivity().finishAffinity();
            }else
                IntentLauncher.launchNewTaskWithOptions(App.getInstance(), SimpleFrameActivity.class, DisplayNameFragment.class.getName(), null, true);
        }
    }

    /**
     * Unlike the games screen, an empty list is shown through retryState, using the no_items
     * string.
     */
    private void onPlatformsLoaded(List<Platform> platforms){
        adapter.setItems(platforms);
        if (adapter.getItemCount() == 0) {
            viewModel.retryState.message.set(getString(R.string.no_items));
            viewModel.retryState.visibility.set(View.VISIBLE);
        } else {
            viewModel.retryState.visibility.set(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_platforms, container, false);
        // Creating the view model starts loadPlatforms from its constructor; the result is kept in
        // LiveData until the observer attaches in onActivityCreated.
        viewModel = ViewModelProviders.of(this).get(PlatformsViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        binding.setErrorState(viewModel.retryState);

        setupRecycler(binding.recycler);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are attached after onCreateView, so the adapter used by onPlatformsLoaded
        // already exists.
        viewModel.platforms.observe(this, this::onPlatformsLoaded);
        viewModel.succeeded.observe(this, this::onSelectResult);
        // Shows the view model's messages, such as error toasts, from this fragment.
        observeMessages(viewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps register from being called twice for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onReloadHomeEvent(AuthEvent event){
        // There is no paging here, so a reload replaces the adapter's items with the fresh list.
        viewModel.loadPlatforms();
    }

    @Subscribe
    public void onRetryEvent(DataChangedEvent event){
        viewModel.loadPlatforms();
    }
}
