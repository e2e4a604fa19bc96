/*
 * Renders a GameItemViewModel into the game item views and keeps two of its observable fields
 * live. setGameItemViewModel marks bit 0x8 and schedules a rebind. Changes to the observed isLiked
 * and likesCount fields arrive through onFieldChange and mark 0x1 and 0x2. executeBindings takes
 * and clears the bits under a lock, then rebuilds only the groups those bits touch: the game text
 * and icon, the like button label, or the likes count. A cached GameItemClickListener sends like
 * button clicks to the view model's onLikeClick.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.ui.game.GameItemViewModel;
import com.valberio.valberio.util.ViewBinder;

public class GameItemBindingImpl extends GameItemBinding  {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two views are found by id and land in slots 10 and 11 of the 12-slot array; the other
    // views are found by their binding tags.
    sViewsWithIds.put(R.id.view, 10);
    sViewsWithIds.put(R.id.textViewLabelCheats, 11);
  }
  private final ConstraintLayout rootLayout;
  private GameItemClickListener clickListener;

  public GameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private GameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed-field slots: slot 0 for isLiked and slot 1 for likesCount,
    // matching updateRegistration and onFieldChange below.
    super(bindingComponent, root, 2
        , (Button) bindings[9]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (View) bindings[10]
        );
    this.buttonLike.setTag(null);
    this.imageViewIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textViewCategory.setTag(null);
    this.textViewDescription.setTag(null);
    this.textViewInstructions.setTag(null);
    this.textViewName.setTag(null);
    this.textViewPublisher.setTag(null);
    this.textViewCheatCount.setTag(null);
    this.textViewLikes.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone satisfies every group mask in executeBindings (0x18, 0x19 and 0x1a), so a
        // full pass rewrites all bound views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setListener((OnItemClickListener) variable);
    }
    else if (5 == variableId) {
      setGameItemViewModel((GameItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * This stores the listener only; no bit is set and no rebind is scheduled.
   */
  public void setListener(OnItemClickListener Listener) {
    this.listener = Listener;
  }
  public void setGameItemViewModel(GameItemViewModel GameItemViewModel) {
    this.gameItemViewModel = GameItemViewModel;
    synchronized(this) {
        // Bit 0x8 covers the game fields, the like button and the likes label, because the view
        // model also supplies both observables.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration; returning true makes the
    // binding schedule a rebind, while false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeLikedObservable((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeLikesCount((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLikedObservable(ObservableBoolean LikedObservable, int fieldId) {
    // fieldId 0 is the id that the observable field types report when their whole value is set;
    // any other id changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLikesCount(ObservableInt LikesCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final GameItemViewModel gameItemViewModel = this.gameItemViewModel;

    GameItemClickListener gameItemViewModelOnLikeClick;
    String gameItemViewModelGameName;
    String gameItemViewModelGameIcon;
    String gameItemViewModelGameDescription;
    String instructionsText;
    String categoryText;
    String cheatCountText;
    String publisherText;
    String likeButtonText;
    String likesText;

    // 0x1b unites every input bit (0x1, 0x2, 0x8 and 0x10). With none of them set, all outputs
    // stay null and no view is touched, because each setter block below checks its own mask.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x18L) != 0) {
            Game gameItemViewModelGame;
            if (gameItemViewModel != null) {
                // The listener object is created on first use and reused on later passes; only its
                // target view model changes between passes.
                GameItemClickListener listenerValue = this.clickListener;
                if (listenerValue == null) {
                    listenerValue = new GameItemClickListener();
                    this.clickListener = listenerValue;
                }
                gameItemViewModelOnLikeClick = listenerValue.setValue(gameItemViewModel);
                gameItemViewModelGame = gameItemViewModel.game;
            }
            else {
                gameItemViewModelOnLikeClick = null;
                gameItemViewModelGame = null;
            }
            String gameItemViewModelGameInstruction;
            String gameItemViewModelGamePublisher;
            String gameItemViewModelGameCheatCount;
            String gameItemViewModelGameCommaSeparatedCategories;
            if (gameItemViewModelGame != null) {
                gameItemViewModelGameInstruction = gameItemViewModelGame.instruction;
                gameItemViewModelGameCommaSeparatedCategories = gameItemViewModelGame.getCommaSeparatedCategories();
                gameItemViewModelGamePublisher = gameItemViewModelGame.publisher;
                gameItemViewModelGameName = gameItemViewModelGame.name;
                gameItemViewModelGameIcon = gameItemViewModelGame.icon;
                gameItemViewModelGameDescription = gameItemViewModelGame.description;
                gameItemViewModelGameCheatCount = gameItemViewModelGame.cheatCount;
            }
            else {
                gameItemViewModelGameCommaSeparatedCategories = null;
                gameItemViewModelGameCheatCount = null;
                gameItemViewModelGameDescription = null;
                gameItemViewModelGameName = null;
                gameItemViewModelGameIcon = null;
                gameItemViewModelGamePublisher = null;
                gameItemViewModelGameInstruction = null;
            }
            // Java concatenation turns a null part into "null", so with no game these read, for
            // example, "Publisher: null" and "null Cheats".
            instructionsText = "Instructions: " + gameItemViewModelGameInstruction;
            categoryText = "Category: " + gameItemViewModelGameCommaSeparatedCategories;
            publisherText = "Publisher: " + gameItemViewModelGamePublisher;
            cheatCountText = gameItemViewModelGameCheatCount + " Cheats";
        }
        else {
            // Only observable bits changed, so the game-derived values stay null and are never
            // applied, since the 0x18 check below skips them.
            instructionsText = null;
            categoryText = null;
            gameItemViewModelOnLikeClick = null;
            cheatCountText = null;
            gameItemViewModelGameDescription = null;
            gameItemViewModelGameName = null;
            gameItemViewModelGameIcon = null;
            publisherText = null;
        }
        // 0x19 is isLiked (0x1), the view model (0x8) and the full refresh (0x10). For example,
        // toggling isLiked alone gives flags 0x1, which reaches this block but neither the game
        // block nor the likes block.
        long likedDirtyFlags = dirtyFlags & 0x19L;
        if (likedDirtyFlags != 0) {
            ObservableBoolean gameItemViewModelIsLikedObservable;
            if (gameItemViewModel != null) {
                gameItemViewModelIsLikedObservable = gameItemViewModel.isLiked;
            }
            else {
                gameItemViewModelIsLikedObservable = null;
            }
            // Registering again on each pass moves the slot 0 listener to the current view model's
            // isLiked, and passing null drops the old registration.
            updateRegistration(0, gameItemViewModelIsLikedObservable);
            boolean gameItemViewModelIsLikedObservableGet;
            if (gameItemViewModelIsLikedObservable != null) {
                gameItemViewModelIsLikedObservableGet = gameItemViewModelIsLikedObservable.get();
            }
            else {
                gameItemViewModelIsLikedObservableGet = false;
            }
            if (likedDirtyFlags != 0) {
                dirtyFlags |= gameItemViewModelIsLikedObservableGet ? 0x40L : 0x20L;
            }
            // A missing view model or field reads as false, so the button shows "Like".
            likeButtonText = gameItemViewModelIsLikedObservableGet ? "Liked" : "Like";
        }
        else {
            likeButtonText = null;
        }
        // 0x1a is likesCount (0x2) plus 0x8 and 0x10; a null field yields "0 Likes".
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableInt gameItemViewModelLikesCount;
            if (gameItemViewModel != null) {
                gameItemViewModelLikesCount = gameItemViewModel.likesCount;
            }
            else {
                gameItemViewModelLikesCount = null;
            }
            updateRegistration(1, gameItemViewModelLikesCount);
            likesText = (gameItemViewModelLikesCount != null ? gameItemViewModelLikesCount.get() : 0) + " Likes";
        }
        else {
            likesText = null;
        }
    }
    else {
        likesText = null;
        instructionsText = null;
        categoryText = null;
        gameItemViewModelOnLikeClick = null;
        cheatCountText = null;
        gameItemViewModelGameDescription = null;
        likeButtonText = null;
        gameItemViewModelGameName = null;
        gameItemViewModelGameIcon = null;
        publisherText = null;
    }
    // The setter blocks reuse the same masks as the compute blocks, so only values computed in
    // this pass are written to views.
    if ((dirtyFlags & 0x18L) != 0) {
        this.buttonLike.setOnClickListener(gameItemViewModelOnLikeClick);
        ViewBinder.loadImage(this.imageViewIcon, gameItemViewModelGameIcon);
        TextViewBindingAdapter.setText(this.textViewCategory, categoryText);
        TextViewBindingAdapter.setText(this.textViewDescription, gameItemViewModelGameDescription);
        TextViewBindingAdapter.setText(this.textViewInstructions, instructionsText);
        TextViewBindingAdapter.setText(this.textViewName, gameItemViewModelGameName);
        TextViewBindingAdapter.setText(this.textViewPublisher, publisherText);
        TextViewBindingAdapter.setText(this.textViewCheatCount, cheatCountText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.buttonLike, likeButtonText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.textViewLikes, likesText);
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll replaces them with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gameItemViewModel.isLiked
      flag 1 (0x2L): gameItemViewModel.likesCount
      flag 3 (0x8L): gameItemViewModel
      flag 4 (0x10L): invalidate all
      flag 5 (0x20L): gameItemViewModel.isLiked.get() ? "Liked" : "Like" (false)
      flag 6 (0x40L): gameItemViewModel.isLiked.get() ? "Liked" : "Like" (true)
    flag mapping end*/

  public static class GameItemClickListener implements View.OnClickListener{
        /**
         * Holds the view model whose onLikeClick receives the clicks; setValue overwrites it on
         * each binding pass that has a view model.
         */
        private GameItemViewModel value;
        public GameItemClickListener setValue(GameItemViewModel value) {
            this.value = value;
            // Returns this listener so that the call can feed setOnClickListener directly; a null
            // value yields null instead.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLikeClick(arg0);
        }
    }
}
