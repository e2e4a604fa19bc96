/*
 * Adds creation and update time strings, each in two forms whose suffix D marks the second, to the
 * id held by Identity. The subclasses Platform, Relation, RelationType and User inherit these
 * fields, and their own copy methods pass the values through setTimeStamp.
 */
package com.valberio.valberio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TimeStamp extends Identity
{
	@SerializedName("createdAt")
	public String createdAt;

	@SerializedName("updatedAt")
	public String updatedAt;

	@SerializedName("createdAtD")
	public String createdAtD;

	@SerializedName("updatedAtD")
	public String updatedAtD;

	public TimeStamp()
	{
		super();
	}

	/**
	 * Sets the id through the Identity constructor and assigns the four time strings as given,
	 * with no parsing or null checks.
	 */
	public TimeStamp(String id, String createdAt, String updatedAt, String createdAtD, String updatedAtD)
	{
		super(id);
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.createdAtD = createdAtD;
		this.updatedAtD = updatedAtD;
	}

	/**
	 * Copies id and the four time strings from the argument. The id goes through the parent's
	 * setIdentity wrapped in a new Identity rather than being assigned directly.
	 */
	public void setTimeStamp(TimeStamp timeStamp)
	{
		super.setIdentity(new Identity(timeStamp.id));
		this.createdAt = timeStamp.createdAt;
		this.updatedAt = timeStamp.updatedAt;
		this.createdAtD = timeStamp.createdAtD;
		this.updatedAtD = timeStamp.updatedAtD;
	}
}
