/*
 * Opens the drawer's notifications entry for a signed-in user against the harness server. The test
 * waits until the shown fragment is a NotificationsFragment, then checks that the activity title
 * reads "Notifications".
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;

import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's notifications entry opens the screen with its title. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationsOpenWithTitle() throws Exception {
        AppHarness.startServer();
        AppHarness.signIn();
        MainActivity main = AppHarness.drawer(R.id.nav_notifications);
        AppHarness.idleUntil(() -> AppHarness.shown(main) instanceof NotificationsFragment);
        assertEquals("Notifications", main.getTitle().toString());
    }
}
