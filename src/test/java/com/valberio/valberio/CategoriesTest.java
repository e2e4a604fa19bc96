/*
 * Opens the categories screen from MainActivity's drawer against the reset stub server with a
 * signed-in user. It checks the category names shown, that a category opens its games screen, and
 * the empty state after the server's games list has been cleared. openCategories polls the looper
 * until the container holds a CategoriesFragment, because the drawer action only swaps the
 * fragment once the looper turns.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.categories.CategoriesFragment;
import com.valberio.valberio.ui.games.GamesFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's categories: those of the user's platform with games; none: no_items; one opens its games. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        // Signs in before any drawer use, so the user and their platform are already stored when
        // the screen loads.
        AppHarness.signIn();
    }

    private static MainActivity openCategories() {
        MainActivity main = AppHarness.drawer(R.id.nav_categories);
        AppHarness.idleUntil(() -> AppHarness.shown(main) instanceof CategoriesFragment);
        return main;
    }

    @Test
    public void categoriesWithGamesOpenTheirGames() throws Exception {
        MainActivity main = openCategories();
        RecyclerView list = AppHarness.<CategoriesFragment>shown(main).binding.recyclerView;
        // The rows arrive asynchronously; their texts are read only once at least one row is
        // attached.
        AppHarness.idleUntil(() -> list.getChildCount() > 0);
        // the seed's "puzzle" has no games
        assertEquals(Arrays.asList("Action", "Adventure", "Racing", "Sports"), AppHarness.texts(list));
        assertEquals("Categories", main.getTitle().toString());

        // The first row is "Action"; the click starts a new activity, which startNext then builds
        // and shows.
        list.getChildAt(0).performClick();
        Activity next = AppHarness.startNext();
        GamesFragment games = AppHarness.shown(next);
        assertEquals("Action", next.getTitle().toString());
        // The games screen for the category fills to 10 items.
        AppHarness.idleUntil(() -> games.binding.recycler.getAdapter().getItemCount() == 10);
    }

    @Test
    public void noCategoryWithGamesShowsNoItems() throws Exception {
        // The games are cleared before the screen opens, so no category has any games.
        AppHarness.clearServerList("games");

        MainActivity main = openCategories();
        AppHarness.idleUntil(() -> AppHarness.texts(main.findViewById(R.id.container)).contains(main.getString(R.string.no_items)));
        // A size of 1 means the no_items text is the only visible text in the container.
        assertTrue(AppHarness.texts(main.findViewById(R.id.container)).size() == 1);
    }
}
