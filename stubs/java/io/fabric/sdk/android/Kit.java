// Stands in for Fabric's io.fabric.sdk.android.Kit: a part that Fabric.with starts.
package io.fabric.sdk.android;

/**
 * This asks nothing of subclasses and takes no type parameter, unlike Fabric's Kit<Result>, whose
 * kits must supply an identifier, a version and background work.
 */
public abstract class Kit {
}
