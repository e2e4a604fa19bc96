/*
 * Shows a paged list of games in a recycler and opens a game screen when a row is tapped.
 * onCreateView gets the view model, reads the arguments (which set the title and start a page-0
 * load through refresh), and then builds the recycler, whose endless scroll listener calls refresh
 * for later pages. onActivityCreated observes the view model's games LiveData. onGamesLoaded
 * replaces or appends rows, keeps the scroll position and toggles the empty state. Event bus
 * events received between onStart and onStop reload the list.
 */
package com.valberio.valberio.ui.games;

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
import com.valberio.valberio.adapter.GenericBindingAdapter;
import com.valberio.valberio.databinding.GameRowBinding;
import com.valberio.valberio.databinding.GamesFragmentBinding;
import com.valberio.valberio.event.AuthEvent;
import com.valberio.valberio.event.DataChangedEvent;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.game.GameFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class GamesFragment extends BaseFragment {

    GenericBindingAdapter<Game, GameRowBinding> adapter;
    private GamesViewModel viewModel;
    public GamesFragmentBinding binding;
    /**
     * When non-null, takes precedence over type both for the title and in refresh.
     */
    private Category category;
    /**
     * Zero means no type; any other value selects the by-type request.
     */
    int type;
    String title;
    /**
     * Only picks the "Liked Games" title; the liked request itself is chosen in refresh when
     * neither category nor type is set.
     */
    boolean likedGame;

    private void setupRecycler(RecyclerView recyclerView){
        adapter = new GenericBindingAdapter<>(R.layout.item_home_item, this::bindGame);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // viewModel must already be assigned, because its loadingState is handed to the listener;
        // onCreateView creates the view model before calling this method.
        recyclerView.addOnScrollListener(new EndlessScrollListener(recyclerView, viewModel.loadingState) {
            @Override
            public void loadMore() {
                // refresh asks for the view model's next page, so each scroll-triggered load
                // appends one page, until the view model sees no more pages.
                refresh();
            }
        });
    }

    private void onGameClick(View view, Object item){
        if(item instanceof Game){
            // The Game is wrapped with Parceler and passed under the key "game" to GameFragment,
            // which is hosted in FrameActivity.
            Parcelable parcelable = Parcels.wrap(item);
            Bundle bundle = new Bundle();
            bundle.putParcelable("game", parcelable);
            IntentLauncher.launchScreen(getActivity(), FrameActivity.class, GameFragment.class.getName(), bundle);
        }
    }

    private void bindGame(GameRowBinding binding, Game game){
        binding.setGame(game);
        binding.setCallback(this::onGameClick);
        // Applies the bindings at once so a recycled row does not show the previous game's data.
        binding.executePendingBindings();
    }

    /**
     * Page 0 replaces the adapter's items and any later page appends, e.g. page 0 with 10 games
     * shows 10 rows and page 1 brings it to 20. A null response leaves the rows as they were, but
     * the empty state is still re-evaluated.
     */
    private void onGamesLoaded(PaginationResponse<Game> games){
        /* ###################################################
            Persist recycler scroll position when list is update
         ###################################################
        */
        Parcelable state = binding.recycler.getLayoutManager().onSaveInstanceState();
        //noinspection ConstantConditions
        if (games != null && games.currentPage == 0)
            adapter.setItems(games.list);
        else if (games != null)
            adapter.appendItems(games.list);
        // Restoring the saved layout state keeps setItems or appendItems from moving the scroll
        // position.
        binding.recycler.getLayoutManager().onRestoreInstanceState(state);

        if(adapter.getItemCount() == 0){
            viewModel.emptyState.errorMessage.set("No games");
            viewModel.emptyState.visibility.set(View.VISIBLE);
        }else {
            viewModel.emptyState.visibility.set(View.GONE);
        }
    }

    /**
     * Without an arguments bundle, no title is set and no first load starts; loads then come only
     * from scrolling or events.
     */
    private void readArguments(Bundle bundle){
        if(bundle != null) {
            // get category. Category will be used if category is not null
            category = Parcels.unwrap(bundle.getParcelable("category"));
            type = bundle.getInt("type", 0);
            title = bundle.getString("title");
            likedGame = bundle.getBoolean("likedGame", false);

            if(category != null)
                getActivity().setTitle(category.name);
            else if(type != 0)
                getActivity().setTitle(title);
            else if(likedGame)
                getActivity().setTitle("Liked Games");

            // The first load starts as soon as arguments are read, before the recycler is set up.
            // It asks for page 0, also when the view model outlived a rotation.
            viewModel.restartPaging();
            refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_games, container, false);
        // Scoped to this fragment, so the same view model instance survives a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(GamesViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);
        binding.setErrorState(viewModel.retryState);
        binding.setEmptyState(viewModel.emptyState);

        observeMessages(viewModel);
        observeTitle(viewModel);

        // Runs before setupRecycler so category and type are set when the first refresh picks its
        // request.
        readArguments(getArguments());
        setupRecycler(binding.recycler);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed only here, after onCreateView has created the adapter that onGamesLoaded fills.
        viewModel.games.observe(this, this::onGamesLoaded);
    }

    /**
     * Picks the request: category id with type 0, else an empty id with the type, else an empty id
     * with type 0, which the view model turns into the liked-games request.
     */
    public void refresh(){
        if(category != null)
            viewModel.loadGames(category.id, 0);
        else if(type != 0)
            viewModel.loadGames("", type);
        else
            viewModel.loadGames("", 0);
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
        // Unregistered once stopped, so no reloads are triggered while the fragment is not
        // visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onReloadHomeEvent(AuthEvent event){
        // As in readArguments, paging restarts first so the reload begins at page 0 and replaces
        // the list.
        viewModel.restartPaging();
        refresh();
    }

    @Subscribe
    public void onRetryEvent(DataChangedEvent event){
        // Without a restart this loads the view model's next page, which is appended unless that
        // page is 0.
        refresh();
    }
}
