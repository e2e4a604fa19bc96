// Stands in for Google Play services' com.google.android.gms.common.ConnectionResult: a failed
// connection (never made by the GoogleApiClient stand-in).
package com.google.android.gms.common;

public class ConnectionResult {
}
