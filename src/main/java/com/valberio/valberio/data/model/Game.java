/*
 * Gson- and Parceler-mapped game record with nested platforms, categories and like identities. Two
 * helpers derive from it a like flag and a display string of category names.
 */
package com.valberio.valberio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Game extends TimeStamp {
    @SerializedName("cheatCount")
    public String cheatCount;
    @SerializedName("featured")
    public Boolean featured;
    @SerializedName("releaseDate")
    public String releaseDate;
    @SerializedName("icon")
    public String icon;
    @SerializedName("description")
    public String description;
    @SerializedName("userId")
    public String userId;
    /**
     * Lists start empty so the helpers can iterate on a freshly built object. Unparceling sets a
     * list to null when it was null when written.
     */
    @SerializedName("platforms")
    public List<Platform> platforms = new ArrayList<>();
    @SerializedName("likesCount")
    public int likesCount;
    @SerializedName("categoryIds")
    public List<String> categoryIds = new ArrayList<>();
    @SerializedName("aka")
    public List<String> aka = new ArrayList<>();
    @SerializedName("instruction")
    public String instruction;
    @SerializedName("name")
    public String name;
    @SerializedName("publisher")
    public String publisher;
    @SerializedName("releaseDateD")
    public String releaseDateD;
    @SerializedName("platformIds")
    public List<String> platformIds = new ArrayList<>();
    @SerializedName("categories")
    public List<Category> categories = new ArrayList<>();
    @SerializedName("likes")
    public List<Identity> likes = new ArrayList<>();

    /**
     * True when likes holds any entry; likes must be non-null.
     */
    public Boolean getIsLiked() {
        return likes.size() > 0 ;
    }

    /**
     * Joins category names with ", ". For example, "Action" and "RPG" give "Action, RPG", and an
     * empty list gives "". A null name appends the text "null".
     */
    public String getCommaSeparatedCategories() {
        StringBuilder builder = new StringBuilder();
        for (Category category : categories) {
            builder.append(category.name).append(", ");
        }
        // Drop the trailing separator, if any was written
        if (builder.length() >= 2) {
            builder.delete(builder.length() - 2, builder.length());
        }
        return builder.toString();
    }
}
