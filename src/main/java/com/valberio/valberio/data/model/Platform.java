/*
 * Holds one platform record with its name, mapped from JSON by Gson names and made parcelable by
 * Parceler, with id and timestamps taken from TimeStamp.
 */
package com.valberio.valberio.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Platform extends TimeStamp
{
	@SerializedName("name")
	public String name;

	public Platform()
	{
		super();
	}

	/**
	 * True when the inherited id is non-empty; the id must not be null when this is called.
	 */
	public boolean isPlatform()
	{
		return !id.isEmpty();
	}

	public void persistPlatform(Context context, Platform platform)
	{
		setPlatform(platform);
	}

	/**
	 * Copies id, timestamps and name from the argument into this instance; persistPlatform only
	 * delegates here and stores nothing.
	 */
	public void setPlatform(Platform platform)
	{
		super.setTimeStamp(new TimeStamp(platform.id, platform.createdAt, platform.updatedAt, platform.createdAtD, platform.updatedAtD));
		name = platform.name;
	}

}
