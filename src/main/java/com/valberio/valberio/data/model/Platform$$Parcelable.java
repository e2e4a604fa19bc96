/*
 * Converts a Platform to and from an Android Parcel by writing its name, the four timestamp
 * strings and id in a fixed order and reading them back in that same order. The static write and
 * read methods take an IdentityCollection that lasts for one parcel pass, so other converters can
 * embed a Platform inline, as User$$Parcelable does. CREATOR starts read with an empty collection,
 * and writeToParcel starts write with an empty one.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Platform$$Parcelable
      implements Parcelable, ParcelWrapper<Platform>
{

  	private Platform platform;

  	public static final Parcelable.Creator<Platform$$Parcelable> CREATOR = new Parcelable.Creator<Platform$$Parcelable>()
  	{
    	@Override
    	public Platform$$Parcelable createFromParcel(Parcel parcel)
    	{
      	return new Platform$$Parcelable(read(parcel, new IdentityCollection()));
    	}

    	@Override
    	public Platform$$Parcelable[] newArray(int size)
    	{
      	return new Platform$$Parcelable[size];
    	}
  	};

  	public Platform$$Parcelable(Platform platform)
  	{
    	this.platform = platform;
  	}

  	@Override
  	public void writeToParcel(Parcel parcel, int flags)
  	{
    	write(platform, parcel, flags, new IdentityCollection());
  	}

  	public static void write(Platform platform, Parcel parcel, int flags, IdentityCollection identityMap)
  	{
    	// getKey gives -1 when this object has not yet been written in the current pass. Otherwise
    	// only its earlier identity number is written, so an object shared by several parents
    	// appears once in the parcel.
    	int identity = identityMap.getKey(platform);
    	if (identity != -1) {
      	parcel.writeInt(identity);
    	} else {
      	// On first sighting, put assigns the next identity number, which is written ahead of the
      	// fields. read must consume the strings in exactly this order, so a new field has to be
      	// added at the same position in both methods.
      	parcel.writeInt(identityMap.put(platform));
      	parcel.writeString(platform.name);
      	parcel.writeString(platform.createdAt);
      	parcel.writeString(platform.updatedAtD);
      	parcel.writeString(platform.createdAtD);
      	parcel.writeString(platform.updatedAt);
      	parcel.writeString(platform.id);
    	}
  	}

  	public static Platform read(Parcel parcel, IdentityCollection identityMap)
  	{
    	int identity = parcel.readInt();
    	// A known identity returns the instance already built. One that is only reserved means
    	// that object is still being built, and reading stops with an exception.
    	if (identityMap.containsKey(identity)) {
      	if (identityMap.isReserved(identity)) {
        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      	}
      	return (Platform) identityMap.get(identity);
    	}
    	// The new instance is registered under a reserved key before any field is read, and it is
    	// stored again under the identity from the parcel afterwards.
    	int key = identityMap.reserve();
    	Platform platform = new Platform();
    	identityMap.put(key, platform);
    	platform.name = parcel.readString();
    	platform.createdAt = parcel.readString();
    	platform.updatedAtD = parcel.readString();
    	platform.createdAtD = parcel.readString();
    	platform.updatedAt = parcel.readString();
    	platform.id = parcel.readString();
    	identityMap.put(identity, platform);
    	return platform;
  	}

  	@Override
  	public int describeContents()
  	{
    	return 0;
  	}

  	@Override
  	public Platform getParcel()
  	{
    	return platform;
  	}
}
