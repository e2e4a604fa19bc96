/*
 * Lists home sections, each bound to item_home and holding its own nested RecyclerView of games.
 * Binding a section sets it on the section binding and forwards taps on textViewAll to the
 * callback. It also gives the nested list a fresh GenericBindingAdapter whose rows open the game
 * screen for their game. setItems diffs a new section list against the one held.
 */
package com.valberio.valberio.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.callback.ViewDataCallback;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.remote.response.HomeItem;
import com.valberio.valberio.databinding.GameRowBinding;
import com.valberio.valberio.databinding.HomeSectionBinding;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.game.GameFragment;
import com.valberio.valberio.util.IntentLauncher;

import org.parceler.Parcels;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    /**
     * Stays null until the first setItems, so the list shows no rows until then.
     */
    private List<HomeItem>         items;
    private ViewDataCallback listener;

    public HomeAdapter(ViewDataCallback listener) {
        this.listener = listener;
    }


    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final HomeSectionBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home, parent, false);
        return new HomeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Every bind, including a rebind of a recycled view, replaces the nested list's adapter
        // with one over this section's games.
        setupGameRecycler(holder.binding.recyclerView, items.get(position));
    }

    private void setupGameRecycler(RecyclerView recyclerView, HomeItem item) {
        recyclerView.setAdapter(new GenericBindingAdapter<Game, GameRowBinding>(item.games,
                R.layout.item_home_item, HomeAdapter::bindGame));
        // A fixed size lets the nested list skip resizing when its contents change. Up to 20
        // offscreen rows are kept bound, and nested scrolling is turned off so scrolling is
        // handled by the outer list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Serves as the ItemBinder for every game row: it sets the game and the click callback, then
     * applies them at once.
     */
    private static void bindGame(GameRowBinding binding, Game game) {
        binding.setGame(game);
        binding.setCallback(HomeAdapter::onGameClick);
        binding.executePendingBindings();
    }

    private static void onGameClick(View view, Object data) {
        if (data instanceof Game) {
            // The game is wrapped with Parceler and passed under the key game to a FrameActivity
            // that hosts GameFragment, with the App instance as context.
            Parcelable parcelable = Parcels.wrap(data);
            Bundle bundle = new Bundle();
            bundle.putParcelable("game", parcelable);
            IntentLauncher.launchNewTask(App.getInstance(), FrameActivity.class, GameFragment.class.getName(), bundle);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * The first list is taken as is and announced as inserted. Later lists are diffed with every
     * pair counted as the same item and their contents compared with equals.
     */
    public void setItems(List<HomeItem> items) {
        if (this.items == null) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            DiffCallback<HomeItem> callback = new DiffCallback<HomeItem>(this.items, items) {
                @Override
                protected boolean areItemsSame(HomeItem oldItem, HomeItem newItem) {
                    return true;
                }

                @Override
                protected boolean areContentsSame(HomeItem oldItem, HomeItem newItem) {
                    return newItem.equals(oldItem);
                }
            };
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
            this.items = items;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        final HomeSectionBinding binding;

        public HomeViewHolder(HomeSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(HomeItem data, View view) {
            listener.onViewEvent(view, data);
        }

        void bind(final HomeItem data) {
            binding.setItem(data);
            // The tap handler captures this row's section, so a tap on textViewAll reports that
            // section together with the tapped view.
            binding.textViewAll.setOnClickListener(view -> onItemClick(data, view));

        }
    }

}
