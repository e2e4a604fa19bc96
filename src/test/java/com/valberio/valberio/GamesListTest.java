package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.game.GameFragment;
import com.valberio.valberio.ui.games.GamesFragment;
import com.valberio.valberio.ui.games.GamesViewModel;
import com.valberio.valberio.util.IntentLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the games list by type, category or liked games, paged as it is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class GamesListTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.signIn();
    }

    /** The games list in a FrameActivity, as home and categories open it. */
    private static GamesFragment open(Bundle args) throws Exception {
        IntentLauncher.launchNewTask(RuntimeEnvironment.getApplication(), FrameActivity.class, GamesFragment.class.getName(), args);
        AppCompatActivity activity = (AppCompatActivity) AppHarness.startNext();
        return (GamesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHarness.idleUntil(() -> true);
    }

    private static String name(RecyclerView list, int position) {
        return AppHarness.texts(list.findViewHolderForAdapterPosition(position).itemView).get(0);
    }

    @Test
    public void typeListLoadsNextPageAtItsEndAndOpensAGame() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 2);
        args.putString("title", "New Releases");
        RecyclerView list = open(args).binding.recycler;
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Void Runner", name(list, 0));

        scrollToEnd(list);
        AppHarness.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        assertEquals("Ember Tales", name(list, 10));
        assertEquals("Neon Racer", name(list, 11));

        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        AppCompatActivity next = (AppCompatActivity) AppHarness.startNext();
        assertTrue(next instanceof FrameActivity);
        GameFragment game = (GameFragment) next.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Neon Racer", ((Game) Parcels.unwrap(game.getArguments().getParcelable("game"))).name);
    }

    @Test
    public void pagingStopsAfterTheLastPage() throws Exception {
        Category action = new Category();
        action.id = "action";
        action.name = "Action";
        Bundle args = new Bundle();
        args.putParcelable("category", Parcels.wrap(action));
        GamesFragment games = open(args);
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
            assertEquals(View.GONE, model.loadingState.visibility.get());
        }
        assertEquals(1, model.games.getValue().currentPage);
        assertFalse(model.games.getValue().hasMorePages);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void noLikedGamesShowsNoGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_liked, 0);
        AppHarness.idleUntil(() -> AppHarness.texts(main.findViewById(R.id.container)).contains("No games"));
        assertEquals("Liked Games", main.getTitle().toString());
    }
}
