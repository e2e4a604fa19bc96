/*
 * Holds a named relation type with id and timestamps from TimeStamp, mapped by Gson names and
 * parcelable through Parceler.
 */
package com.valberio.valberio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RelationType extends TimeStamp
{
	@SerializedName("name")
	public String name;

	public RelationType()
	{
		super();
	}
}
