/*
 * Checks the display rules of the Cheat and Game models without a server or any screen.
 * Cheat.getCheat turns a comma-separated cheat into text in which each button code becomes one
 * character under an ImageSpan, while other tokens keep their text. getVotes and getSuccessRate
 * derive from the like and dislike counts. Game.getCommaSeparatedCategories joins the category
 * names.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the game screen shows: a cheat's rendered text, votes and success rate; a game's categories. */
@RunWith(RobolectricTestRunner.class)
public class CheatRulesTest {

    @Test
    public void buttonCodesBecomeIconsAndOtherTokensStayText() {
        Cheat cheat = new Cheat();
        cheat.cheat = "UP,x,hold,lb,Y";
        SpannableStringBuilder text = cheat.getCheat();
        // Commas are dropped and each code is one character: UP at 0, x at 1, "hold" at 2 to 5, lb
        // at 6, Y at 7, giving 8 characters in all.
        assertEquals("~~hold~~", text.toString());
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        int[] icons = {R.drawable.ps4_dpad_up, R.drawable.ps4_cross, R.drawable.xbox_one_lb, R.drawable.xbox_one_y};
        int[] starts = {0, 1, 6, 7};
        assertEquals(icons.length, spans.length);
        // The loop expects getSpans to list the spans from start to end, matching the icons and
        // starts arrays index by index.
        for (int i = 0; i < spans.length; i++) {
            assertEquals(starts[i], text.getSpanStart(spans[i]));
            assertEquals(starts[i] + 1, text.getSpanEnd(spans[i]));
            // Robolectric's drawable shadow reports which resource id the span's drawable was
            // created from.
            assertEquals(icons[i], shadowOf(spans[i].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void votesAndSuccessRate() {
        Cheat cheat = new Cheat();
        assertEquals("0 votes", cheat.getVotes());
        // With no votes the rate is 0, and no division by zero is reached.
        assertEquals(0, cheat.getSuccessRate());
        cheat.likesCount = 2;
        cheat.dislikesCount = 1;
        assertEquals("3 votes", cheat.getVotes());
        // 2 likes out of 3 votes is 66.67 percent, cut down to 66 rather than rounded up.
        assertEquals(66, cheat.getSuccessRate());
        cheat.likesCount = 0;
        // 0 likes against 1 dislike gives 0.
        assertEquals(0, cheat.getSuccessRate());
        cheat.likesCount = 4;
        cheat.dislikesCount = 0;
        // 4 likes with no dislikes gives 100.
        assertEquals(100, cheat.getSuccessRate());
    }

    @Test
    public void categoriesAreJoinedByCommas() {
        Game game = new Game();
        // A game with no categories yields an empty string rather than null.
        assertEquals("", game.getCommaSeparatedCategories());
        for (String name : new String[] {"Action", "RPG"}) {
            Category category = new Category();
            category.name = name;
            game.categories.add(category);
        }
        assertEquals("Action, RPG", game.getCommaSeparatedCategories());
    }
}
