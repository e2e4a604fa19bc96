package com.valberio.valberio.data.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the Google token endpoint to a server auth code.
 */
public class GmailAccessTokenResponse {
    /**
     * Gson fills this from the "access_token" key; it stays null when the key is absent.
     */
    @SerializedName("access_token")
    public String accessToken;
}
