/*
 * Exercises the game screen's add-cheat dialog against the stub server, and separately the
 * validation of its view model. The end-to-end test signs in and opens a game whose screen fills
 * to 11 rows. It opens the dialog from the screen's floating button and submits once with every
 * field empty to see an error reach the form. It then fills all three fields, submits again, and
 * reads the game's cheats back from the server. The second test calls
 * AddCheatDialogViewModel.submit directly and reads the toaster's message after each call.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.databinding.AddCheatDialogBinding;
import com.valberio.valberio.ui.game.AddCheatDialog;
import com.valberio.valberio.ui.game.AddCheatDialogViewModel;
import com.valberio.valberio.ui.game.GameFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The add-cheat dialog of the game screen. */
@RunWith(RobolectricTestRunner.class)
public class AddCheatTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server to its seed data before each test, so the counts below (11 rows, 12
        // cheats after one add) hold for every run.
        AppHarness.startServer();
    }

    private static AddCheatDialog openDialog(GameFragment screen) {
        screen.binding.fab.performClick();
        // Robolectric keeps the last dialog that was shown; the cast relies on the floating button
        // opening an AddCheatDialog.
        AddCheatDialog dialog = (AddCheatDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits until data binding has pushed its pending values into the views, so the form is in
        // a settled state before the test clicks on it.
        AppHarness.idleUntil(() -> !dialog.binding.hasPendingBindings());
        return dialog;
    }

    @Test
    public void checkedCheatIsSentForTheGameAndPlatform() throws Exception {
        User user = AppHarness.signIn();
        GameFragment screen = GameScreenTest.open(GameScreenTest.game("game-1", user));
        // 11 items: the header row plus the first page of 10 cheats.
        AppHarness.idleUntil(() -> screen.binding.recycler.getAdapter().getItemCount() == 11);

        AddCheatDialog dialog = openDialog(screen);
        AddCheatDialogBinding form = dialog.binding;
        form.confirmButton.performClick();
        AppHarness.idleUntil(() -> form.descriptionLayout.getError() != null); // the view model's errors reach the form
        // Although the cheat field is empty too, the description error is set, because every field
        // is checked on submit.
        assertEquals("Cheat Description is required", form.descriptionLayout.getError().toString());

        form.cheatInput.setText("up,x,circle");
        form.titleInput.setText("Secret level");
        form.descriptionInput.setText("Opens the secret level");
        form.confirmButton.performClick();
        AppHarness.idleUntil(() -> !dialog.isShowing());
        List<Cheat> cheats = GameScreenTest.cheats("game-1", user);
        // The 11 seeded cheats plus the new one; the limit of 50 in cheats() fetches them all at
        // once.
        assertEquals(12, cheats.size());
        // The new cheat is expected last, at index 11, in the server's order.
        Cheat added = cheats.get(11);
        // Comparing all six values as one list shows every mismatch in a single failure message;
        // the platform is the one set for the user in signIn.
        assertEquals(Arrays.asList("up,x,circle", "Secret level", "Opens the secret level", "game-1", "ps4", user.id),
                Arrays.asList(added.cheat, added.title, added.description, added.gameId, added.platformId, added.userId));

        AddCheatDialog second = openDialog(screen);
        second.binding.cancelButton.performClick();
        // Cancel closes the dialog at once, with no looper turn.
        assertFalse(second.isShowing());
    }

    private static String submit(AddCheatDialogViewModel form) {
        form.submit();
        // Returns the message that the last submit left in the toaster.
        return form.getToaster().getValue();
    }

    /** All fields are checked; only the first failure, in the order cheat, title, description, is told. */
    @Test
    public void fieldsAreCheckedInOrder() {
        AddCheatDialogViewModel form = new AddCheatDialogViewModel();
        // An empty form reports only the cheat error through the toaster, while the title and
        // description errors are still set on their fields.
        assertEquals("Cheat is required", submit(form));
        assertEquals("Cheat title is required", form.titleField.getError());
        assertEquals("Cheat Description is required", form.descriptionField.getError());
        form.cheatField.set("c");
        // One character fails the cheat check; "cc" is accepted, since the next submit moves on to
        // the title.
        assertEquals("cheat needs to be greater then 2 characters", submit(form));
        form.cheatField.set("cc");
        assertEquals("Cheat title is required", submit(form));
        form.titleField.set("t");
        // "t" fails the title length check and "tt" passes it, since the next message concerns the
        // description; "d" then fails the same kind of check for the description.
        assertEquals("Cheat title needs to be greater then 5 characters", submit(form));
        form.titleField.set("tt");
        assertEquals("Cheat Description is required", submit(form));
        form.descriptionField.set("d");
        assertEquals("Cheat Description needs to be greater then 5 characters", submit(form));
    }
}
