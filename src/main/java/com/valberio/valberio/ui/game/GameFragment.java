/*
 * Shows one game as a header followed by a paged list of its cheats, with a button that opens the
 * add-cheat dialog. onCreateView restores the game from the arguments, resets paging and requests
 * the first page, then builds the adapter and an endless-scroll listener that requests further
 * pages. onActivityCreated observes the cheats LiveData: page 0 replaces the list, later pages are
 * appended, and the empty state depends on whether anything besides the header remains. While
 * started, the fragment is registered on the default EventBus, and a DataChangedEvent requests
 * cheats again.
 */
package com.valberio.valberio.ui.game;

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
import com.valberio.valberio.adapter.EndlessScrollListener;
import com.valberio.valberio.adapter.GameAdapter;
import com.valberio.valberio.callback.ViewDataCallback;
import com.valberio.valberio.databinding.GameFragmentBinding;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.event.DataChangedEvent;
import com.valberio.valberio.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class GameFragment extends BaseFragment implements ViewDataCallback {

    private GameViewModel viewModel;
    private Game game;
    public GameFragmentBinding binding;
    /**
     * Its item list always begins with a GameItemViewModel header built from the game.
     */
    private GameAdapter adapter;

    private void setupRecycler(RecyclerView rv) {
        adapter = new GameAdapter(createItems(), this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When scrolling nears the end, the listener asks for the next page. It is given
        // loadingState, and loadCheats returns without a request once the last response reports no
        // more pages.
        rv.addOnScrollListener(new EndlessScrollListener(rv, viewModel.loadingState) {
            @Override
            public void loadMore() {
                viewModel.loadCheats(game.id);
            }
        });
    }

    private void showCheats(PaginationResponse<Cheat> result) {
        // The layout manager's state is saved before the adapter changes and restored afterwards,
        // so appending a page keeps the scroll position.
        Parcelable recyclerViewState = binding.recycler.getLayoutManager().onSaveInstanceState();
        // Page 0 replaces everything, including the header, with the response list. Any other page
        // is appended after the rows already shown.
        if (result != null && result.currentPage == 0) {
            adapter.setItems((List) result.list);
        } else {
            adapter.appendItems((List) result.list);
        }
        binding.recycler.getLayoutManager().onRestoreInstanceState(recyclerViewState);

        // the header item is always present
        if (adapter.getItemCount() == 1) {
            viewModel.emptyState.errorMessage.set("No cheats available");
            viewModel.emptyState.visibility.set(View.VISIBLE);
        } else {
            viewModel.emptyState.visibility.set(View.GONE);
        }
    }

    /**
     * Dismiss closes the dialog. Send only submits, and the dialog closes later when succeeded
     * fires.
     */
    private static void handleDialogClick(AddCheatDialogViewModel viewModel, AddCheatDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.buttonDismiss:
                dialog.dismiss();
                break;
            case R.id.buttonSend:
                viewModel.submit();
                break;
        }
    }

    /**
     * show() must come before the binding calls, because the dialog creates its binding in
     * onCreate, which show() triggers.
     */
    private void showAddCheatDialog(View view) {
       AddCheatDialogViewModel addCheatDialogViewModel = new AddCheatDialogViewModel();
        addCheatDialogViewModel.gameId = game.id;
        final AddCheatDialog dialog = new AddCheatDialog(getActivity());
        dialog.show();
        dialog.binding.setViewModel(addCheatDialogViewModel);
        dialog.binding.setLoadingState(addCheatDialogViewModel.loadingState);
        dialog.binding.setClickHandler(button -> handleDialogClick(addCheatDialogViewModel, dialog, button));
        // Observed with the fragment as lifecycle owner, so the dialog closes on the first
        // successful post while the fragment is active.
        addCheatDialogViewModel.succeeded.observe(this, added -> dialog.dismiss());
        observeMessages(addCheatDialogViewModel);
    }


    /**
     * Null arguments leave game unset. The title comes from the unwrapped game.
     */
    private void restoreGame(Bundle arguments) {
        if (arguments != null) {
            game = Parcels.unwrap(arguments.getParcelable("game"));
            getActivity().setTitle(game.name);
            // A new view's list starts from page 0, also when the view model outlived a rotation.
            viewModel.restartPaging();
            viewModel.loadCheats(game.id);
        }
    }

    /**
     * The header wraps the current game, so restoreGame must run before setupRecycler.
     */
    private List<Object> createItems() {
        List<Object> items = new ArrayList<>();
        items.add(new GameItemViewModel(game));
        return items;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_game, container, false);
        viewModel = ViewModelProviders.of(this).get(GameViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        binding.setErrorState(viewModel.retryState);
        binding.setEmptyState(viewModel.emptyState);
        observeMessages(viewModel);
        observeTitle(viewModel);
        // Runs before setupRecycler because createItems and the scroll listener both read game.
        restoreGame(getArguments());
        setupRecycler(binding.recycler);
        binding.fab.setOnClickListener(view -> showAddCheatDialog(view));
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
    public void onViewEvent(View view, Object item) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.cheats.observe(this, this::showCheats);
    }

    /**
     * Asks for the page stored in nextPage, so a retry continues from where paging stopped rather
     * than restarting.
     */
    @Subscribe
    public void onRetryEvent(DataChangedEvent e) {
        viewModel.loadCheats(game.id);
    }
}
