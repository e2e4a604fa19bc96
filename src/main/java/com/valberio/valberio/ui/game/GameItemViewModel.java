/*
 * View model for the game header: it shows the like state and like count and sends like changes to
 * the server. The constructor copies the game's like flag and count into observables, then
 * attaches a callback so each later flip of isLiked moves the count by one. onLikeClick flips the
 * flag optimistically for a logged-in user and calls updateLike. updateLike either sends a
 * logged-out user to sign-in or posts the relation, and it flips the flag back on error.
 */
package com.valberio.valberio.ui.game;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.model.Relation;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.event.AuthEvent;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.ui.base.BaseViewModel;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.signIn.SignInFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GameItemViewModel extends BaseViewModel {

    public ObservableInt likesVisibility;
    public ObservableBoolean isLiked;
    public ObservableInt likesCount;

    public Game game;

    public GameItemViewModel(Game game) {
        super();

        // The observables are created before the null check, so a header without a game still
        // binds with visible likes, not liked, and a count of 0.
        likesVisibility = new ObservableInt(View.VISIBLE);
        this.isLiked = new ObservableBoolean(false);
        likesCount = new ObservableInt(0);

        if (game == null) {
            return;
        }
        this.game = game;
        // Set before the callback is attached, so the initial value does not change the count.
        this.isLiked.set(game.getIsLiked().booleanValue());
        this.likesCount.set(game.likesCount);

        // keeps the shown like count in step with the like toggle
        isLiked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // For example, a count of 5 becomes 6 when isLiked turns true, and returns to 5 if
                // an error flips it back.
                GameItemViewModel.this.likesCount.set(isLiked.get() ?
                        GameItemViewModel.this.likesCount.get() + 1 : GameItemViewModel.this.likesCount.get() - 1);
            }
        });
    }


    public void onLikeClick(View view) {
        if (view.getId() == R.id.buttonLike) {
            // The requested state is the opposite of the current one. The request is started
            // before the local flag changes.
            boolean like = !isLiked.get();
            updateLike(like);
            // Only a logged-in user's toggle is shown locally, matching updateLike, which sends
            // nothing otherwise.
            if (user.isLogedIn()) isLiked.set(like);
        }
    }


    /**
     * The status sent is the new like state. The entity is the game, and the relation type comes
     * from a string resource.
     */
    public void updateLike(boolean isLiked) {
        HashMap<String, Object> postLike = new HashMap<>();
        postLike.put("entityId", game.id);
        postLike.put("relationTypeName", App.getInstance().getString(R.string.relation_type_games));
        postLike.put("status", isLiked);

        // A logged-out user is sent to sign-in; nothing is sent and onLikeClick leaves the local
        // toggle and count as they were.
        if (!user.isLogedIn()) {
            IntentLauncher.launchNewTask(App.getInstance(), SimpleFrameActivity.class, SignInFragment.class.getName(), null);
            return;
        }
        postLike.put("userId", user.id);
        // The subscription is not added to disposables.
        api.postRelation(postLike)
                .subscribeWith(new AppDisposableObserver(App.getInstance()) {
                    protected void onSuccess(WebAPIResponse<Relation> response) {
                        // The returned relation is added to the game's likes, and an AuthEvent is
                        // posted on the default EventBus.
                        game.likes.add(response.data);
                        EventBus.getDefault().post(new AuthEvent());
                    }

                    @Override
                    protected void complete() {
                    }

                    @Override
                    protected void error(String errorMessage, Throwable e) {
                        // revert the optimistic toggle
                        GameItemViewModel.this.isLiked.set(!GameItemViewModel.this.isLiked.get());
                        showToast(errorMessage);
                    }

                    @Override
                    protected void next(Object o) {
                        onSuccess((WebAPIResponse<Relation>) o);
                    }
                });
    }
}
