/*
 * Gson- and Parceler-mapped category with a nullable game count and a name, on top of inherited
 * TimeStamp fields.
 */
package com.valberio.valberio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Category extends TimeStamp {
    @SerializedName("gameCount")
    public Integer gameCount;
    @SerializedName("name")
    public String name;
}
