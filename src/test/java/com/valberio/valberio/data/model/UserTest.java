/*
 * Checks the User rules that the tests name: which fields equals weighs, what setUser copies, when
 * getPlatformId opens the platform picker, and which username isDemo accepts. filled() gives every
 * test the same baseline user. A test can then change one public field by name through reflection
 * and see whether the rule notices.
 */
package com.valberio.valberio.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.platforms.PlatformsFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of User that sign-in, the platform picker and the requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Public String fields that must each, when changed alone, make two otherwise equal users
     * unequal.
     */
    private static final String[] COUNTED = {"id", "email", "firstName", "lastName", "photo", "provider",
            "username", "role", "gender", "token"};
    /**
     * Public fields that equals must ignore. The test changes all of them at once, together with
     * platform, and still expects equality.
     */
    private static final String[] IGNORED = {"displayName", "cheatCount", "voteCount", "gameCount",
            "createdAt", "updatedAt", "createdAtD", "updatedAtD"};

    /** A user whose String fields all hold their own names, on ps4. */
    private static User filled() throws Exception {
        User user = ModelParcelsTest.filled(new User(), "");
        // platform is set here so that getPlatformId has an id to return without starting the
        // picker.
        user.platform = new Platform();
        user.platform.id = "ps4";
        return user;
    }

    @Test
    public void equalsComparesIdentityAndProfileFieldsOnly() throws Exception {
        User user = filled();
        for (String name : COUNTED) {
            User other = filled();
            // "changed" differs from the baseline value. getField throws for a renamed or
            // non-public field, so such a change fails the test instead of passing it silently.
            User.class.getField(name).set(other, "changed");
            assertFalse(name + " should count", user.equals(other));
        }
        User other = filled();
        for (String name : IGNORED) {
            User.class.getField(name).set(other, "changed");
        }
        other.platform = null;
        assertTrue(user.equals(other));
        // A Platform is not a User, so equals must answer false rather than throw.
        assertFalse(user.equals(user.platform));
    }

    @Test
    public void setUserCopiesAllButTheCounts() throws Exception {
        User source = filled();
        User target = new User();
        target.cheatCount = "7";
        target.setUser(source);
        for (Field field : User.class.getFields()) {
            // Each public String field not ending in Count must now hold the source's value, which
            // in filled() is the field's own name.
            if (field.getType() == String.class && !field.getName().endsWith("Count")) {
                assertEquals(field.getName(), field.get(target));
            }
        }
        assertSame(source.platform, target.platform);
        // The target keeps its own cheatCount of "7". The source's vote and game counts are not
        // brought over, so both stay null.
        assertEquals("7", target.cheatCount);
        assertNull(target.voteCount);
        assertNull(target.gameCount);
    }

    @Test
    public void platformIdOrThePlatformPicker() throws Exception {
        assertEquals("ps4", filled().getPlatformId());
        // A known platform starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With no platform the result is the empty string, and the picker is started as
        // PlatformsFragment inside SimpleFrameActivity, named by class in the "fragment" extra.
        assertEquals("", new User().getPlatformId());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleFrameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PlatformsFragment.class.getName(), intent.getStringExtra("fragment"));
        // The picker opens in a new task but does not clear the existing one.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void demoOnlyForTheDemoUsername() {
        User user = new User();
        assertFalse(user.isDemo());
        user.username = "123456789012345678901";
        assertTrue(user.isDemo());
    }
}
