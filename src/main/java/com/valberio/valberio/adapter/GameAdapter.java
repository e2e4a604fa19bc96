/*
 * Shows one game's page in a RecyclerView: row 0 is the game header and each later row is a Cheat
 * with like and dislike buttons. getItemViewType returns a layout id, which onCreateViewHolder
 * inflates and wires with a click listener for that kind of row. A like or dislike press goes to
 * updateLike. For a guest it opens sign-in; otherwise it posts a relation and, on success, adjusts
 * the cheat's counts and vote lists and rebinds the row. setItems keeps the current header and
 * replaces the cheats.
 */
package com.valberio.valberio.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.callback.ViewDataCallback;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.Relation;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.game.GameItemViewModel;
import com.valberio.valberio.ui.signIn.SignInFragment;
import com.valberio.valberio.util.AppUtils;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.util.SnackbarUtils;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {

    /**
     * Both injected fields are filled by the inject call in the constructor, so they are set
     * before any row is bound.
     */
    @Inject
    protected User                                      user;
    @Inject
    protected ApiSourceRepository                       apiRepository;
    /**
     * Index 0 holds the header data and every later index must hold a Cheat, because those rows
     * are cast to Cheat when bound.
     */
    private   List<Object>                              items;
    private   ViewDataCallback listener;


    public GameAdapter(List<Object> items, ViewDataCallback listener) {
        App.getInstance().getAppComponent().inject(this);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is already a layout resource id from getItemViewType, so it is inflated
        // directly.
        final ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        OnItemClickListener onItemClickListener;
        if (viewType == R.layout.item_game) {
            onItemClickListener = new OnItemClickListener() {
                @Override
                public void onClick(View view, Object data) {
                    if (data instanceof GameItemViewModel) {
                        Bundle bundle = new Bundle();
                        switch (view.getId()) {
                        }
                    }
                }
            };
            // Both row layouts receive their click listener under the same binding variable id 1.
            binding.setVariable(1, onItemClickListener);
        } else if (viewType == R.layout.item_game_cheat) {
            onItemClickListener = new OnItemClickListener() {
                @Override
                public void onClick(View view, Object data) {
                    if (data instanceof Cheat) {
                        listener.onViewEvent(view, data);
                    }
                }
            };
            binding.setVariable(1, onItemClickListener);
        }
        return new GameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final GameViewHolder holder, final int position) {

        // The first row is the game header, the rest are cheats
        if (position == 0) {
            holder.binding.setVariable(5, items.get(position));
            TextView textViewGameDescription = holder.binding.getRoot().findViewById(R.id.textViewGameDescription);
            // Lets the description text scroll inside its own TextView.
            textViewGameDescription.setMovementMethod(new ScrollingMovementMethod());
        } else {
            holder.binding.setVariable(5, items.get(position));
            final Cheat cheat = (Cheat) items.get(position);
            final LikeButton buttonLike = holder.binding.getRoot().findViewById(R.id.buttonLike);
            buttonLike.setLiked(cheat.getIsLiked());
            final LikeButton buttonDislike = holder.binding.getRoot().findViewById(R.id.buttonDislike);
            buttonDislike.setLiked(cheat.getIsDisliked());
            // A button that is already pressed is disabled, so the same vote cannot be sent twice.
            // The opposite button stays usable, so the vote can still be switched.
            buttonLike.setEnabled(!cheat.getIsLiked());
            buttonDislike.setEnabled(!cheat.getIsDisliked());


            TextView textViewTitle = holder.binding.getRoot().findViewById(R.id.textViewTitle);
            textViewTitle.setOnClickListener(GameAdapter::onTitleClicked);
            OnLikeListener likeListener = new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    switch (likeButton.getId()) {
                        case R.id.buttonLike:
                            // position is captured at bind time and is later passed to
                            // notifyItemChanged when the server answers.
                            updateLike(likeButton, cheat, true, position);
                            break;
                        case R.id.buttonDislike:
                            updateLike(likeButton, cheat, false, position);
                            break;
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                }
            };
            buttonLike.setOnLikeListener(likeListener);
            buttonDislike.setOnLikeListener(likeListener);
        }


        holder.binding.getRoot().setTag(position);
        // Applies the new variables now rather than on the next frame, so the row has its data
        // before layout.
        holder.binding.executePendingBindings();

    }

    private static void onTitleClicked(View view) {
        AppUtils.shareText();
    }

    /**
     * Builds the request body from the cheat id, the cheat relation type string and the vote;
     * status true means like and false means dislike.
     */
    public void updateLike(LikeButton likeButton, Cheat cheat, boolean status, int position) {
        final HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("entityId", cheat.id);
        hashMap.put("relationTypeName", App.getInstance().getString(R.string.relation_type_cheats));
        hashMap.put("status", status);
        if (!user.isLogedIn()) {
            // The button has already toggled itself on press, so it is flipped back and the
            // sign-in screen opens; no request is sent for a guest.
            likeButton.setLiked(!likeButton.isLiked());
            IntentLauncher.launchNewTask(App.getInstance(), SimpleFrameActivity.class, SignInFragment.class.getName(), null);
        } else {
            hashMap.put("userId", user.id);
            apiRepository.postRelation(hashMap).subscribeWith(new AppDisposableObserver<WebAPIResponse<Relation>>(App.getInstance()) {
                @Override
                protected void error(String message, Throwable throwable) {
                    // On failure the pressed button is shown as unpressed again, and the message
                    // appears in a snackbar anchored to it.
                    likeButton.setLiked(false);
                    SnackbarUtils.showSnackbar(likeButton, message);
                }

                @Override
                protected void next(WebAPIResponse<Relation> response) {
                    handleResponse(response);
                }

                @Override
                protected void complete() {
                }

                protected void handleResponse(WebAPIResponse<Relation> response) {
                    if (status) {
                        // Equal createdAt and updatedAt are read as a newly created relation,
                        // which only adds a vote. Different values mean an existing relation
                        // switched sides, so the opposite count also drops. Example: with 3 likes
                        // and 2 dislikes, a user who had disliked now likes, giving 4 likes and 1
                        // dislike.
                        if (response.data.createdAt.equalsIgnoreCase(response.data.updatedAt)) {
                            cheat.likesCount++;
                        } else {
                            cheat.likesCount++;
                            cheat.dislikesCount--;
                        }
                        // The relation is added to its own side's vote list, and the opposite list
                        // is emptied.
                        cheat.likes.add(response.data);
                        cheat.dislikes.clear();
                    } else {
                        if (response.data.createdAt.equalsIgnoreCase(response.data.updatedAt)) {
                            cheat.dislikesCount++;
                        } else {
                            cheat.dislikesCount++;
                            cheat.likesCount--;
                        }
                        cheat.dislikes.add(response.data);
                        cheat.likes.clear();
                    }
                    // Rebinds the row so the buttons and counts are redrawn from the updated
                    // cheat.
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * On the first call the given list is used as is, so it must already begin with the header. On
     * later calls it holds only cheats, which replace every row after the kept header.
     */
    public void setItems(List<Object> items) {
        if (this.items == null || this.items.size() == 0) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            // Example: a header and 4 cheats replaced by 3 cheats removes 4 rows at 1 and inserts
            // 3 at 1, leaving 4 rows.
            int replaced = this.items.size() - 1;
            List<Object> gameCheats = new ArrayList<>();
            gameCheats.add(this.items.get(0));
            gameCheats.addAll(items);
            this.items = gameCheats;
            // The old cheat rows are announced as removed, the new ones as inserted at 1.
            notifyItemRangeRemoved(1, replaced);
            notifyItemRangeInserted(1, items.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return R.layout.item_game;
        else return R.layout.item_game_cheat;
    }

    /**
     * Adds to the list already held, which after a first setItems is the caller's own list. New
     * rows start at the old size, so with 5 rows and 3 new cheats they are announced at positions
     * 5 to 7.
     */
    public void appendItems(List<Object> items) {
        int insertStartPosition = 0;
        if (this.items == null) {
            this.items = items;
        } else {
            insertStartPosition = this.items.size();
            this.items.addAll(items);
        }


        notifyItemRangeInserted(insertStartPosition, items.size());
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        public GameViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
