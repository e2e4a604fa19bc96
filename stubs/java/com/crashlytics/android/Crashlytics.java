// Stands in for Fabric's crash reporter com.crashlytics.android.Crashlytics: a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
