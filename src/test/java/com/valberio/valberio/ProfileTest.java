/*
 * Checks that the profile screen shows the stored user's name and photo before the server answers,
 * then fills its counts from the server. The test makes relations through the API, stores a user
 * with a changed name and photo, and opens the profile from the drawer. It checks the views once
 * before the main looper runs and again after the counts arrive.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;

import com.valberio.valberio.data.model.User;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.profile.ProfileFragment;
import com.valberio.valberio.ui.profile.ProfileViewModel;
import com.valberio.valberio.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile shows the stored user's photo and name at once, then the counts from getUser. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void storedUserAtOnceThenCountsFromServer() throws Exception {
        User user = AppHarness.signIn();
        // One game relation and two cheat relations, one with status true and one with status
        // false, are what the counts below are checked against.
        AppHarness.call("POST", "relations", "entityId=game-1&relationTypeName=games&status=true", user.getToken());
        AppHarness.call("POST", "relations", "entityId=seed-cheat-1&relationTypeName=cheats&status=true", user.getToken());
        AppHarness.call("POST", "relations", "entityId=seed-cheat-2&relationTypeName=cheats&status=false", user.getToken());
        user.displayName = "stored";
        user.photo = "http://localhost/ann.png";
        PrefsHelper.saveUser(RuntimeEnvironment.getApplication(), user);

        MainActivity main = AppHarness.drawer(R.id.nav_profile);
        // no looper turn yet: the server's answer cannot have come in
        main.getSupportFragmentManager().executePendingTransactions();
        ProfileFragment profile = AppHarness.shown(main);
        // Pushes the data-bound values into the views so their texts can be read.
        profile.binding.executePendingBindings();
        assertEquals("stored", profile.binding.textViewDisplayName.getText().toString());
        assertEquals("http://localhost/ann.png", ViewModelProviders.of(profile).get(ProfileViewModel.class).photo.get());
        // Before the server answers, the game count is still empty.
        assertEquals("", profile.binding.textViewGameCount.getText().toString());

        AppHarness.idleUntil(() -> profile.binding.textViewGameCount.getText().length() > 0);
        assertEquals("Profile", main.getTitle().toString());
        // The one game relation gives 1 game, the two cheat relations of either status give 2
        // votes, and the cheat count stays 0.
        assertEquals("1", profile.binding.textViewGameCount.getText().toString());
        assertEquals("0", profile.binding.textViewCheatCount.getText().toString());
        assertEquals("2", profile.binding.textViewVoteCount.getText().toString());
    }
}
