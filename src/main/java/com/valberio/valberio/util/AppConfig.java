package com.valberio.valberio.util;

/**
 * Settings: which server the app talks to and the Google sign-in client.
 */
public class AppConfig {
    /**
     * This is a compile-time constant, so any branch on it is fixed when the app is built.
     */
    public static final boolean useDebugServer = false;

    /**
     * The API server; here the server replacement in stubs/ on this machine.
     */
    public static final String baseUrl = System.getProperty("valberio.baseUrl", "http://localhost:8089/");

    /**
     * Where a Google server auth code is traded for an access token.
     */
    public static final String googleTokenUrl = baseUrl + "oauth2/v4/token";

    /**
     * The client id and secret are only read through these constants.
     */
    public static final String googleClientId = "valberio-client";
    public static final String googleClientSecret = "valberio-secret";
}
