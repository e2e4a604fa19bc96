package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.categories.CategoriesFragment;
import com.valberio.valberio.ui.games.GamesFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the drawer's categories: those of the user's platform with games; none: no_items; one opens its games. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.signIn();
    }

    private static MainActivity openCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_categories, 0);
        AppHarness.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoriesFragment);
        return main;
    }

    @Test
    public void categoriesWithGamesOpenTheirGames() throws Exception {
        MainActivity main = openCategories();
        RecyclerView list = ((CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).binding.recyclerView;
        AppHarness.idleUntil(() -> list.getChildCount() > 0);
        // the seed's "puzzle" has no games
        assertEquals(Arrays.asList("Action", "Adventure", "Racing", "Sports"), AppHarness.texts(list));
        assertEquals("Categories", main.getTitle().toString());

        list.getChildAt(0).performClick();
        AppCompatActivity next = (AppCompatActivity) AppHarness.startNext();
        GamesFragment games = (GamesFragment) next.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Action", next.getTitle().toString());
        AppHarness.idleUntil(() -> games.binding.recycler.getAdapter().getItemCount() == 10);
    }

    @Test
    public void noCategoryWithGamesShowsNoItems() throws Exception {
        AppHarness.clearServerList("games");

        MainActivity main = openCategories();
        AppHarness.idleUntil(() -> AppHarness.texts(main.findViewById(R.id.container)).contains(main.getString(R.string.no_items)));
        assertTrue(AppHarness.texts(main.findViewById(R.id.container)).size() == 1);
    }
}
