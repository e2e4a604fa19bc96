/*
 * Gson and Parceler model holding only the id mapped from JSON key "_id". setIdentity copies just
 * that id.
 */
package com.valberio.valberio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Identity {
    @SerializedName("_id")
    public String id;

    public Identity() {
    }

    public Identity(String id) {
        this.id = id;
    }

    public void setIdentity(Identity identity) {
        this.id = identity.id;
    }
}
