/*
 * Holds a relation record with entity, relation type and user ids and a status that may be null,
 * mapped from JSON by Gson names and made parcelable by Parceler.
 */
package com.valberio.valberio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Relation extends TimeStamp
{
	@SerializedName("entityId")
	public String entityId;

	@SerializedName("relationTypeId")
	public String relationTypeId;

	@SerializedName("userId")
	public String userId;

	@SerializedName("status")
	public Boolean status;

	public Relation()
	{
		super();
	}
}
