/*
 * Drives the games list screen with Robolectric against the harness server, with a user signed in
 * before each test. The list opens in a FrameActivity with a type or a category in its arguments.
 * Tests wait on the adapter's item count to see each page arrive: 10 items for the first page,
 * then the rest. They scroll to the end to ask for more and read game names from the laid-out
 * rows. The cases cover opening a game, a rotation resetting the list, paging stopping at the last
 * page, and the empty liked list.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.game.GameFragment;
import com.valberio.valberio.ui.games.GamesFragment;
import com.valberio.valberio.ui.games.GamesViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The games list by type, category or liked games, paged as it is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class GamesListTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.signIn();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last adapter position is what makes the screen ask for the next page.
        // The always-true condition lets idleUntil return at its first check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHarness.idleUntil(() -> true);
    }

    private static String name(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll the row into view first. The row's first text is the game name.
        return AppHarness.texts(list.findViewHolderForAdapterPosition(position).itemView).get(0);
    }

    @Test
    public void typeListLoadsNextPageAtItsEndAndOpensAGame() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 2);
        args.putString("title", "New Releases");
        RecyclerView list = AppHarness.open(FrameActivity.class, GamesFragment.class, args).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Void Runner", name(list, 0));

        scrollToEnd(list);
        // For type 2 the second page adds two items, making 12 in all.
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // Scrolled again so that rows 10 and 11, added after the last scroll, are laid out before
        // name reads them.
        scrollToEnd(list);
        assertEquals("Ember Tales", name(list, 10));
        assertEquals("Neon Racer", name(list, 11));

        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        Activity next = AppHarness.startNext();
        assertTrue(next instanceof FrameActivity);
        GameFragment game = AppHarness.shown(next);
        // The clicked row's Game reaches the game screen wrapped by Parceler under the "game"
        // argument.
        assertEquals("Neon Racer", ((Game) Parcels.unwrap(game.getArguments().getParcelable("game"))).name);
    }

    @Test
    public void rotatedListStartsAgainFromTheFirstPage() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 2);
        RecyclerView list = AppHarness.open(FrameActivity.class, GamesFragment.class, args).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 12);

        RecyclerView rotated = ((GamesFragment) AppHarness.rotate()).binding.recycler;
        // The rotated screen drops back to the first 10 items instead of keeping the 12 loaded
        // before.
        AppHarness.idleUntil(() -> rotated.getAdapter().getItemCount() == 10);
        assertEquals("Void Runner", name(rotated, 0));
    }

    @Test
    public void pagingStopsAfterTheLastPage() throws Exception {
        Category action = new Category();
        action.id = "action";
        action.name = "Action";
        Bundle args = new Bundle();
        args.putParcelable("category", Parcels.wrap(action));
        GamesFragment games = AppHarness.open(FrameActivity.class, GamesFragment.class, args);
        // ViewModelProviders returns the same view model for the same owner, so the test reads the
        // state the screen itself uses.
        GamesViewModel model = ViewModelProviders.of(games).get(GamesViewModel.class);
        RecyclerView list = games.binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // the seed has 11 action games on ps4: the second page is the last, nothing more is asked
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(0);
            AppHarness.idleUntil(() -> true);
            scrollToEnd(list);
            // Each pass back to the end must leave the loading indicator hidden, since no further
            // page is requested.
            assertEquals(View.GONE, model.loadingState.visibility.get());
        }
        // currentPage counts from zero: the first page is 0, and the second and last page is 1.
        assertEquals(1, model.games.getValue().currentPage);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noLikedGamesShowsNoGames() throws Exception {
        Activity main = AppHarness.drawer(R.id.nav_liked);
        // With no liked games, the container shows the "No games" text instead of rows.
        AppHarness.idleUntil(() -> AppHarness.texts(main.findViewById(R.id.container)).contains("No games"));
        assertEquals("Liked Games", main.getTitle().toString());
    }
}
