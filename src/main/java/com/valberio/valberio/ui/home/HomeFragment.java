/*
 * HomeViewModel loads the sections itself. This fragment binds the included loader and retry views
 * to its state, forwards its toasts and title, and passes each sections update to HomeAdapter. The
 * adapter is given this fragment as its ViewDataCallback, and onViewEvent opens GamesFragment in a
 * FrameActivity for the clicked HomeItem. While the fragment is started it listens on the
 * EventBus, so a retry click reloads home.
 */
package com.valberio.valberio.ui.home;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.HomeAdapter;
import com.valberio.valberio.callback.ViewDataCallback;
import com.valberio.valberio.data.remote.response.HomeItem;
import com.valberio.valberio.databinding.LayoutErrorBinding;
import com.valberio.valberio.databinding.LayoutLoaderBinding;
import com.valberio.valberio.event.DataChangedEvent;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.games.GamesFragment;
import com.valberio.valberio.util.IntentLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home: one section per games type, each with its games; "all" opens the games list of that type.
 */
public class HomeFragment extends BaseFragment implements ViewDataCallback {

    private HomeViewModel viewModel;
    private HomeAdapter adapter;
    private LayoutLoaderBinding loaderBinding;
    private LayoutErrorBinding errorBinding;

    private void setupRecycler(RecyclerView recyclerView) {
        adapter = new HomeAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // ViewModelProviders keeps one HomeViewModel for this fragment across rotation. Its
        // constructor has already started the first load.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The included loader and retry views carry their own binding tags, so they bind alone.
        loaderBinding = DataBindingUtil.bind(view.findViewById(R.id.loader));
        loaderBinding.setViewModel(viewModel.loadingState);
        errorBinding = DataBindingUtil.bind(view.findViewById(R.id.error));
        errorBinding.setViewModel(viewModel.retryState);

        observeMessages(viewModel);
        observeTitle(viewModel);

        setupRecycler(view.findViewById(R.id.recyclerView));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LiveData delivers the latest list as soon as the observer is active, so a recreated
        // fragment shows the retained sections without a new request.
        viewModel.sections.observe(this, adapter::setItems);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // Other data that the adapter reports is ignored.
        if (data instanceof HomeItem) {
            HomeItem item = (HomeItem) data;
            Bundle bundle = new Bundle();
            // GamesFragment receives the section's type and title through IntentLauncher's args
            // extra.
            bundle.putInt("type", item.type);
            bundle.putString("title", item.title);
            IntentLauncher.launchScreen(getActivity(), FrameActivity.class, GamesFragment.class.getName(), bundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.register throws if this subscriber is already registered, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A retry posted while this fragment is stopped is not delivered here, because the event
        // is not sticky.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onRetryEvent(DataChangedEvent event) {
        // The default posting thread mode runs this on the poster's thread, which is the main
        // thread for a retry click. Each call adds one more subscription to the same disposables.
        viewModel.loadHome();
    }
}
