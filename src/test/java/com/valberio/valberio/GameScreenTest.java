/*
 * Opens the game screen the way the app does, through FrameActivity with a parcelled Game, against
 * the reset stub server. The screen's list is a header row at position 0 followed by cheat rows.
 * The tests cover paging, game and cheat likes, sharing, rotation, an empty game and the
 * signed-out path. The static helpers game and cheats read straight from the server through
 * AppHarness.call, so a test can compare what the screen shows with what the server stored;
 * AddCheatTest reuses them together with open. row scrolls a position into view and waits for its
 * holder, and the vote helpers read that row's binding. tearDown restores RxJavaPlugins because
 * one test swaps the io scheduler.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.like.LikeButton;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.databinding.CheatItemBinding;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.game.GameFragment;
import com.valberio.valberio.ui.game.GameViewModel;
import com.valberio.valberio.ui.signIn.SignInFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game screen, as home and the games list open it, and sharing from it; also used by AddCheatTest. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        // Drops the io scheduler handler set by the signed-out test, so later tests run their
        // requests on real io threads again.
        RxJavaPlugins.reset();
    }

    /** The game as the server lists it on ps4 (section "New Releases" holds game-1 to game-3). */
    static Game game(String id, User user) throws Exception {
        // Asks for one list section with a limit of 20, using the user's token or none when user
        // is null, and returns the game whose id matches. An AssertionError carrying the id is
        // thrown when no game matches.
        for (Game game : AppHarness.page(AppHarness.call("GET", "gamesType?type=2&platformId=ps4&limit=20", null, user == null ? null : user.getToken()), Game.class)) {
            if (game.id.equals(id)) {
                return game;
            }
        }
        throw new AssertionError(id);
    }

    /** The game's ps4 cheats at the server, as the user sees them. */
    static List<Cheat> cheats(String gameId, User user) throws Exception {
        // A limit of 50 returns every cheat of the game in one page, unlike the screen, which
        // loads 10 at a time.
        return AppHarness.page(AppHarness.call("GET", "cheats?platformId=ps4&limit=50&gameId=" + gameId, null, user.getToken()), Cheat.class);
    }

    /** The game screen opened as HomeAdapter opens it: FrameActivity + GameFragment, the game parcelled under "game". */
    static GameFragment open(Game game) throws Exception {
        Bundle bundle = new Bundle();
        // Parcels.wrap makes the Game storable in the Bundle; it goes under the "game" key
        // described above.
        bundle.putParcelable("game", Parcels.wrap(game));
        return AppHarness.open(FrameActivity.class, GameFragment.class, bundle);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind a holder for a position beyond the visible
        // rows; the loop then waits until that holder exists.
        list.scrollToPosition(position);
        AppHarness.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A cheat row's votes text and success-rate bar, e.g. "15 votes 80". */
    private static String votes(RecyclerView list, int position) {
        CheatItemBinding binding = DataBindingUtil.getBinding(row(list, position));
        // For example, 15 votes with a success rate of 80 gives "15 votes 80".
        return binding.textViewVotes.getText() + " " + binding.progressBar.getProgress();
    }

    private static void waitVotes(RecyclerView list, int position, String expected) {
        AppHarness.idleUntil(() -> votes(list, position).equals(expected));
    }

    private static LikeButton button(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /**
     * Looks the cheat up among all of the game's cheats at the server; an AssertionError carrying
     * the id is thrown when it is absent.
     */
    private static Cheat serverCheat(String id, User user) throws Exception {
        for (Cheat cheat : cheats("game-1", user)) {
            if (cheat.id.equals(id)) {
                return cheat;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void signedInUserSeesTheGameLikesItAndVotesACheat() throws Exception {
        User user = AppHarness.signIn();
        GameFragment screen = open(game("game-1", user));
        RecyclerView list = screen.binding.recycler;
        // The header plus the first 10 cheats.
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Star Drift", screen.getActivity().getTitle().toString());
        View header = row(list, 0);
        assertTrue(AppHarness.texts(header).containsAll(Arrays.asList("Star Drift", "Publisher: Nova Forge",
                "Category: Action, Adventure", "Star Drift is an action game by Nova Forge.", "42 Likes", "Like")));

        // first cheat: 12 likes and 3 dislikes
        assertTrue(AppHarness.texts(row(list, 1)).containsAll(Arrays.asList("Infinite health", "Never lose health")));
        // 12 likes out of 15 votes is 80 percent.
        assertEquals("15 votes 80", votes(list, 1));
        CheatItemBinding binding = DataBindingUtil.getBinding(row(list, 1));
        // Confirms that the row's like button carries the id that button() looks up.
        assertEquals(R.id.buttonLike, binding.buttonLike.getId());

        // the second page comes at the end of the list, and nothing is asked after the last one
        row(list, 10);
        // Reaching row 10, the last one, loads the next page, which adds the 11th cheat: 12 items
        // in all.
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(AppHarness.texts(row(list, 11)).contains("Fast travel"));
        row(list, 0);
        row(list, 11);
        // After scrolling back and to the end again, no loading state is visible and the count
        // stays 12, so no further page was requested.
        assertEquals(View.GONE, ViewModelProviders.of(screen).get(GameViewModel.class).loadingState.visibility.get());
        assertEquals(12, list.getAdapter().getItemCount());

        // Liking the game from the header raises its count from 42 to 43 on screen.
        row(list, 0).findViewById(R.id.buttonLike).performClick();
        AppHarness.idleUntil(() -> AppHarness.texts(row(list, 0)).containsAll(Arrays.asList("43 Likes", "Liked")));
        // Polls until the server has stored the like; the checked exception is wrapped because a
        // BooleanSupplier cannot throw one.
        AppHarness.idleUntil(() -> {
            try {
                Game atServer = game("game-1", user);
                return atServer.likesCount == 43 && atServer.getIsLiked();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        button(list, 1, R.id.buttonLike).performClick();
        // 13 likes out of 16 votes is 81.25 percent, shown as 81.
        waitVotes(list, 1, "16 votes 81");
        // Once a cheat is liked, its like button is disabled.
        assertFalse(button(list, 1, R.id.buttonLike).isEnabled());
        Cheat atServer = serverCheat("seed-cheat-1", user);
        assertEquals(13, atServer.likesCount);
        assertTrue(atServer.getIsLiked());
    }

    /** GameAdapter's count rule: a new vote raises one count; a flipped vote also lowers the other. */
    @Test
    public void cheatVotesAddOrFlipCounts() throws Exception {
        User user = AppHarness.signIn();
        // These votes are sent before the screen opens: a like on the first cheat and a dislike on
        // the second, so both rows start out voted.
        AppHarness.call("POST", "relations", "entityId=seed-cheat-1&relationTypeName=cheats&status=true", user.getToken());
        AppHarness.call("POST", "relations", "entityId=seed-cheat-2&relationTypeName=cheats&status=false", user.getToken());
        RecyclerView list = open(game("game-1", user)).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(button(list, 1, R.id.buttonLike).isLiked());
        // A like that already exists shows as liked, with the button disabled.
        assertFalse(button(list, 1, R.id.buttonLike).isEnabled());

        button(list, 1, R.id.buttonDislike).performClick();
        // Flipping the like to a dislike keeps the total at 16 but moves one count: 12 likes and 4
        // dislikes, so 12 of 16 is 75.
        waitVotes(list, 1, "16 votes 75");
        button(list, 2, R.id.buttonLike).performClick();
        // Flipping the second cheat's dislike keeps 11 votes and leaves 10 likes: 10 of 11 is
        // 90.9, shown as 90.
        waitVotes(list, 2, "11 votes 90");
        button(list, 3, R.id.buttonDislike).performClick();
        // A new dislike on a cheat without a vote adds one vote: 9 becomes 10, and 7 likes out of
        // 10 gives 70.
        waitVotes(list, 3, "10 votes 70");

        assertEquals(4, serverCheat("seed-cheat-1", user).dislikesCount);
        assertEquals(10, serverCheat("seed-cheat-2", user).likesCount);
        assertEquals(3, serverCheat("seed-cheat-3", user).dislikesCount);
    }

    @Test
    public void cheatTitleSharesAppText() throws Exception {
        RecyclerView list = open(game("game-1", AppHarness.signIn())).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // A tap on a cheat's title starts a chooser that wraps a plain-text send of the app's
        // share_text.
        row(list, 1).findViewById(R.id.textViewTitle).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Rotated after its last page, the screen shows the header and the first page again. */
    @Test
    public void rotatedScreenStartsAgainFromTheFirstPage() throws Exception {
        RecyclerView list = open(game("game-1", AppHarness.signIn())).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        row(list, 10);
        // The second page must be loaded before the rotation for the test to show that paging
        // starts over.
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 12);

        RecyclerView rotated = ((GameFragment) AppHarness.rotate()).binding.recycler;
        // Back to 11 items, the header plus the first page, even though the view models survive
        // the rotation.
        AppHarness.idleUntil(() -> rotated.getAdapter().getItemCount() == 11);
        assertTrue(AppHarness.texts(row(rotated, 1)).contains("Infinite health"));
        assertTrue(AppHarness.texts(row(rotated, 0)).contains("Star Drift"));
    }

    @Test
    public void gameWithoutCheatsSaysSo() throws Exception {
        User user = AppHarness.signIn();
        GameFragment screen = open(game("game-2", user));
        AppHarness.idleUntil(() -> AppHarness.texts(screen.getView()).contains("No cheats available"));
        // Only one adapter item remains next to the no-cheats text.
        assertEquals(1, screen.binding.recycler.getAdapter().getItemCount());
    }

    /** Signed out, both likes open sign-in and send nothing (requests run at once, so a sent one would show). */
    @Test
    public void signedOutLikesOpenSignInAndSendNothing() throws Exception {
        // The trampoline runs io work at once on the calling thread, so any request a like sent
        // would already be finished when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A null user fetches the game without a token, and no user is stored, so the screen is
        // signed out.
        RecyclerView list = open(game("game-1", null)).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // Empties the queue of started activities, so assertSignInOnly sees only the ones that the
        // likes start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the platform picker that a user without a platform gets
        }

        row(list, 0).findViewById(R.id.buttonLike).performClick();
        assertSignInOnly();
        assertTrue(AppHarness.texts(row(list, 0)).containsAll(Arrays.asList("42 Likes", "Like")));

        LikeButton like = button(list, 1, R.id.buttonLike);
        like.performClick();
        assertSignInOnly();
        assertFalse(like.isLiked());
        // The vote text and the rate are unchanged from the seed: 15 votes and 80.
        assertEquals("15 votes 80", votes(list, 1));
    }

    private static void assertSignInOnly() {
        // A condition that is always true makes idleUntil run exactly one looper pass.
        AppHarness.idleUntil(() -> true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started screen must be the sign-in fragment, opened without an args bundle.
        assertEquals(SignInFragment.class.getName(), intent.getStringExtra("fragment"));
        assertNull(intent.getBundleExtra("args"));
        // Exactly one activity was started by the click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
