// Stands in for Fabric's io.fabric.sdk.android.Fabric: with(...) starts nothing and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Each call builds a new object, unlike Fabric, which hands back one shared instance.
 */
public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
