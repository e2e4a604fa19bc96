package com.valberio.valberio.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.valberio.valberio.data.model.Game;

import java.util.List;

/**
 * A section of the home screen: its title, the games type it lists, and its first games.
 */
public class HomeItem {
    @SerializedName("title")
    public String title;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("type")
    public int type;
    /**
     * null, not empty, when the answer has no "games" key.
     */
    @SerializedName("games")
    public List<Game> games;
}
