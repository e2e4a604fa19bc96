/*
 * Supplies ThreeTenBP's time-zone rules from the held Android Context's assets. When the library
 * initializes its providers, the TZDB.dat asset is parsed into a TzdbZoneRulesProvider and
 * registered.
 */
package com.c.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesProvider;

final class ContextHolder extends org.threeten.bp.zone.ZoneRulesInitializer {

    private final Context context;

    ContextHolder(Context context) {
        super();
        this.context = context;
    }

    /**
     * Reads the zone rules that threetenabp ships in the held Context's assets and registers them.
     */
    @Override
    protected void initializeProviders() {
        TzdbZoneRulesProvider provider;
        InputStream is = null;
        try {
            is = context.getAssets().open("org/threeten/bp/TZDB.dat");
            provider = new TzdbZoneRulesProvider(is);
        } catch (IOException e) {
            // A missing or unreadable asset stops initialization instead of leaving ThreeTenBP
            // with no zone rules.
            throw new IllegalStateException("org/threeten/bp/TZDB.dat missing from assets.", e);
        } finally {
            // is stays null if open failed, so only an opened stream is closed, and errors from
            // close are ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
