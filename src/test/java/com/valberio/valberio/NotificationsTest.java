package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the drawer's notifications entry opens the screen with its title. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationsOpenWithTitle() throws Exception {
        AppHarness.startServer();
        AppHarness.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        AppHarness.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment);
        assertEquals("Notifications", main.getTitle().toString());
    }
}
