/*
 * Shows the list of categories in a RecyclerView and opens a category's games when a row is
 * tapped. onCreateView gets the view model, binds its loading, retry and empty states to the
 * layout and builds the adapter. onActivityCreated then observes the categories LiveData, so each
 * posted list goes through showCategories into the adapter and decides whether the empty state
 * shows. While started, the fragment is registered on the default EventBus, and a DataChangedEvent
 * makes the view model load the categories again.
 */
package com.valberio.valberio.ui.categories;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.DividerItemDecoration;
import com.valberio.valberio.adapter.GenericBindingAdapter;
import com.valberio.valberio.databinding.CategoriesBinding;
import com.valberio.valberio.databinding.CategoryBinding;
import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.event.DataChangedEvent;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.games.GamesFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class CategoriesFragment extends BaseFragment {

    private CategoriesViewModel viewModel;
    /**
     * Built in setupRecycler during onCreateView, which runs before onActivityCreated starts the
     * observer that feeds showCategories, so the adapter exists when the first list arrives.
     */
    private GenericBindingAdapter<Category, CategoryBinding> adapter;

    public CategoriesBinding binding;

    private void setupRecycler(RecyclerView rv) {
        // Each row inflates item_categories and is filled by bindItem.
        adapter = new GenericBindingAdapter<>(R.layout.item_categories, this::bindItem);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerItemDecoration(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Items that are not a Category are ignored. The category is wrapped with Parceler under the
     * "category" key, and FrameActivity is given GamesFragment's class name as the screen to host.
     */
    private void onCategoryClick(View view, Object item) {
        if (item instanceof Category) {
            Parcelable wrappedCategory = Parcels.wrap(item);
            Bundle extras = new Bundle();
            extras.putParcelable("category", wrappedCategory);

            IntentLauncher.launchNewTask(getActivity(), FrameActivity.class, GamesFragment.class.getName(), extras);
        }
    }

    private void bindItem(CategoryBinding binding, Category data) {
        binding.setCategory(data);
        binding.setListener(this::onCategoryClick);
        // Applies the new category immediately, so a recycled row does not briefly show the
        // previous row's data.
        binding.executePendingBindings();
    }

    private void showCategories(List<Category> result) {
        adapter.setItems(result);
        // The count is read after setItems. For example, an empty result gives 0, so the no_items
        // message is set and the empty state is shown.
        if (adapter.getItemCount() == 0) {
            viewModel.emptyState.errorMessage.set(getString(R.string.no_items));
            viewModel.emptyState.visibility.set(View.VISIBLE);
        } else {
            viewModel.emptyState.visibility.set(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_categories, container, false);
        // ViewModelProviders keeps one instance per fragment across configuration changes, so the
        // load started in the view model's constructor is not repeated on rotation.
        viewModel = ViewModelProviders.of(this).get(CategoriesViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        binding.setErrorState(viewModel.retryState);
        binding.setEmptyState(viewModel.emptyState);
        observeMessages(viewModel);
        observeTitle(viewModel);
        setupRecycler(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LiveData redelivers its last list to a new observer, so a recreated view is refilled
        // without a new request.
        viewModel.categories.observe(this, this::showCategories);
    }

    /**
     * Any DataChangedEvent that arrives between onStart and onStop triggers a full reload.
     */
    @Subscribe
    public void onRetryEvent(DataChangedEvent e) {
        viewModel.loadCategories();
    }

}
