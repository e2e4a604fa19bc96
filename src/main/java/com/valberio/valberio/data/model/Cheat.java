/*
 * Gson- and Parceler-mapped cheat entry that adds display helpers on top of its own and inherited
 * TimeStamp fields. getCheat turns the comma-separated cheat text into styled text with
 * controller-button icons. The remaining getters derive like and dislike state, a vote label and a
 * success percentage from the lists and counters.
 */
package com.valberio.valberio.data.model;

import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Cheat extends TimeStamp {
    /**
     * Comma-separated input sequence, for example "up,up,x". getCheat calls split on it, so it
     * must be non-null there.
     */
    @SerializedName("cheat")
    public String cheat;
    @SerializedName("gameId")
    public String gameId;
    /**
     * Starts empty so getIsLiked and getIsDisliked work on an object built without JSON.
     * Unparceling sets it to null when the written list was null.
     */
    @SerializedName("likes")
    public List<Identity> likes = new ArrayList<>();
    /**
     * Counter kept apart from the likes list. getVotes and getSuccessRate use the counters, never
     * the list sizes.
     */
    @SerializedName("likesCount")
    public int likesCount;
    @SerializedName("dislikes")
    public List<Identity> dislikes = new ArrayList<>();
    @SerializedName("dislikesCount")
    public int dislikesCount;
    @SerializedName("description")
    public String description;
    @SerializedName("platformId")
    public String platformId;
    @SerializedName("title")
    public String title;
    @SerializedName("userId")
    public String userId;

    // Button names become a "~" placeholder carrying the matching icon; other tokens stay as text.
    public SpannableStringBuilder getCheat() {
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Tokens are compared exactly as split, with no trimming, so "up, x" yields " x", which
        // stays plain text. Interior empty tokens from ",," append nothing.
        String tokens[] = cheat.split(",");
        for (int i = 0; i < tokens.length; i++) {
            // Each match appends one "~" and covers just that character (length - 1 to length)
            // with an ImageSpan, so the icon is drawn in its place. For example, "up,up,x,Jump"
            // becomes "~~~Jump": three one-character icon spans followed by the text Jump, with no
            // separators between tokens.
            if (tokens[i].equalsIgnoreCase("circle")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_circle);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("x")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_cross);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("down")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_dpad_down);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("left")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_dpad_left);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("right")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_dpad_right);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("up")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_dpad_up);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("l1")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_l1);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("l2")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_l2);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("r1")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_r1);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("r2")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_r2);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("square")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_square);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("triangle")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.ps4_triangle);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("a")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_a);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("b")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_b);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("lb")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_lb);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("lt")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_lt);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("rb")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_rb);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("rt")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_rt);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else if (tokens[i].equalsIgnoreCase("y")) {
                result.append("~");
                ImageSpan imageSpan = new ImageSpan(App.getAppContext(), R.drawable.xbox_one_y);
                result.setSpan(imageSpan, result.length() - 1, result.length(), 0);
            } else {
                result.append(tokens[i]);
            }
        }
        return result;
    }

    /**
     * True when likes holds any entry, so the result depends on the list contents, not on
     * likesCount. likes must be non-null, and the result is autoboxed to Boolean.
     */
    public Boolean getIsLiked() {
        return likes.size() > 0;
    }

    /**
     * Same rule applied to dislikes, returned as a primitive boolean.
     */
    public boolean getIsDisliked() {
        return dislikes.size() > 0;
    }

    /**
     * Sum of both counters with a " votes" suffix. For example, 3 likes and 4 dislikes give "7
     * votes", and a single vote reads "1 votes".
     */
    public String getVotes() {
        return String.valueOf(likesCount + dislikesCount) + " votes";
    }

    /**
     * Integer percentage of likes among all votes, truncated by integer division. For example, 2
     * likes and 1 dislike give 200 / 3 = 66. When both counters are zero it returns 0 early, which
     * avoids dividing by zero.
     */
    public int getSuccessRate() {
        if (likesCount == 0 && dislikesCount == 0)
            return 0;
        return likesCount * 100 / (likesCount + dislikesCount);
    }
}
