package com.valberio.valberio.data.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every API answer: the payload and the server's message.
 */
public class WebAPIResponse<T> {
    /**
     * null when the answer carries no "data" key.
     */
    @SerializedName("data")
    public T data;
    @SerializedName("message")
    public String message;
}
