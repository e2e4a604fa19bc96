/*
 * Checks that ContextHolder.initializeProviders registers the threetenbp zone rules by itself. The
 * test empties ZoneRulesProvider's static registries through reflection, confirms that no zone id
 * is left, then builds a ContextHolder on the Robolectric application and resolves a zone's offset
 * at a fixed instant.
 */
package com.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneRulesProvider;

/** The zone rules come from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class ContextHolderTest {

    @Test
    public void registersZoneRulesFromTheAppAssets() throws Exception {
        // The App has registered rules already; empty the registry so only ContextHolder fills it.
        ZoneRulesProvider.getAvailableZoneIds();
        // Both fields are private statics, so get(null) reads them without an instance.
        Field zones = ZoneRulesProvider.class.getDeclaredField("ZONES");
        Field providers = ZoneRulesProvider.class.getDeclaredField("PROVIDERS");
        zones.setAccessible(true);
        providers.setAccessible(true);
        ((Map<?, ?>) zones.get(null)).clear();
        ((Collection<?>) providers.get(null)).clear();
        assertTrue(ZoneRulesProvider.getAvailableZoneIds().isEmpty());

        new ContextHolder(RuntimeEnvironment.getApplication()).initializeProviders();
        // An offset of +2 hours at a summer instant requires daylight-saving rules, not just a
        // fixed offset.
        assertEquals(ZoneOffset.ofHours(2),
                ZoneId.of("Europe/Paris").getRules().getOffset(Instant.parse("2019-07-01T00:00:00Z")));
    }
}
