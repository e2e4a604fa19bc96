// Stands in for the Facebook SDK's com.facebook.AccessToken: the current token of a Facebook
// sign-in. A test signs in by setCurrentAccessToken(new AccessToken("some-token")).
package com.facebook;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;

    /**
     * The SDK's constructor also takes app and user ids.
     */
    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }
}
