/*
 * Checks the home screen of a signed-in user and where its links lead. Each section has a title,
 * an "All" link and a row of games. The tall screen height set by the Config qualifier gives room
 * for both section rows to be laid out as children of the outer list at once. A tapped game opens
 * the game screen with that Game, and "All" opens the games list for the section's type.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.ui.base.FrameActivity;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.game.GameFragment;
import com.valberio.valberio.ui.games.GamesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home shows the platform's sections with their games; a game opens the game screen, "All" the games list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.signIn();
    }

    @Test
    public void homeSectionsOpenGameAndGamesList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = main.findViewById(R.id.recyclerView);
        // The sections arrive from the server after setup, so the test waits for both rows.
        AppHarness.idleUntil(() -> sections.getChildCount() == 2);
        List<String> texts = new ArrayList<>();
        for (String text : AppHarness.texts(sections)) {
            // Texts ending in " Cheats" are dropped, so the compared list holds only section
            // titles, "All" links and game names, in screen order.
            if (!text.endsWith(" Cheats")) {
                texts.add(text);
            }
        }
        assertEquals(Arrays.asList("Featured", "All", "Star Drift", "Neon Racer", "Shadow Keep", "Sky Harbor",
                "New Releases", "All", "Void Runner", "Frost Legion", "Shadow Keep", "Last Lantern", "Star Drift"), texts);

        ViewGroup newReleases = (ViewGroup) sections.getChildAt(1);
        ((RecyclerView) newReleases.findViewById(R.id.recycler)).getChildAt(1).performClick();
        Activity game = AppHarness.startNext();
        assertTrue(game instanceof FrameActivity);
        assertTrue(AppHarness.shown(game) instanceof GameFragment);
        assertEquals("Frost Legion", ((Game) Parcels.unwrap(AppHarness.shown(game).getArguments().getParcelable("game"))).name);

        newReleases.findViewById(R.id.textViewAll).performClick();
        Activity list = AppHarness.startNext();
        assertTrue(list instanceof FrameActivity);
        assertTrue(AppHarness.shown(list) instanceof GamesFragment);
        // The "All" link passes the section's type, 2, and its title, which becomes the activity
        // title.
        assertEquals(2, AppHarness.shown(list).getArguments().getInt("type"));
        assertEquals("New Releases", list.getTitle().toString());
    }
}
