/*
 * Converts a RelationType to and from an Android Parcel: its name, then createdAt, updatedAtD,
 * createdAtD, updatedAt and id, read back in exactly the order they are written. An
 * IdentityCollection shared through one pass makes a repeated reference cost only an int and come
 * back as the same object. Android calls CREATOR to rebuild the wrapper and writeToParcel to
 * flatten it, and each call starts with an empty collection.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RelationType$$Parcelable
      implements Parcelable, ParcelWrapper<RelationType>
{

  	private RelationType relationType;

  	public static final Parcelable.Creator<RelationType$$Parcelable> CREATOR = new Parcelable.Creator<RelationType$$Parcelable>()
  	{
    	@Override
    	public RelationType$$Parcelable createFromParcel(Parcel parcel)
    	{
      	return new RelationType$$Parcelable(read(parcel, new IdentityCollection()));
    	}

    	@Override
    	public RelationType$$Parcelable[] newArray(int size)
    	{
      	return new RelationType$$Parcelable[size];
    	}
  	};

  	public RelationType$$Parcelable(RelationType relationType)
  	{
    	this.relationType = relationType;
  	}

  	@Override
  	public void writeToParcel(Parcel parcel, int flags)
  	{
    	write(relationType, parcel, flags, new IdentityCollection());
  	}

  	public static void write(RelationType relationType, Parcel parcel, int flags, IdentityCollection identityMap)
  	{
    	// -1 means this relation type is not yet in this pass, so its fields are written after a
    	// fresh identity number. Otherwise only the earlier number is written.
    	int identity = identityMap.getKey(relationType);
    	if (identity != -1) {
      	parcel.writeInt(identity);
    	} else {
      	parcel.writeInt(identityMap.put(relationType));
      	parcel.writeString(relationType.name);
      	parcel.writeString(relationType.createdAt);
      	parcel.writeString(relationType.updatedAtD);
      	parcel.writeString(relationType.createdAtD);
      	parcel.writeString(relationType.updatedAt);
      	parcel.writeString(relationType.id);
    	}
  	}

  	public static RelationType read(Parcel parcel, IdentityCollection identityMap)
  	{
    	int identity = parcel.readInt();
    	// A known identity returns the instance created earlier in the same read. An identity that
    	// is merely reserved signals a loop, and an exception is thrown.
    	if (identityMap.containsKey(identity)) {
      	if (identityMap.isReserved(identity)) {
        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      	}
      	return (RelationType) identityMap.get(identity);
    	}
    	// The new object is registered before its strings are read, then stored under the identity
    	// from the parcel.
    	int key = identityMap.reserve();
    	RelationType relationType = new RelationType();
    	identityMap.put(key, relationType);
    	relationType.name = parcel.readString();
    	relationType.createdAt = parcel.readString();
    	relationType.updatedAtD = parcel.readString();
    	relationType.createdAtD = parcel.readString();
    	relationType.updatedAt = parcel.readString();
    	relationType.id = parcel.readString();
    	identityMap.put(identity, relationType);
    	return relationType;
  	}

  	@Override
  	public int describeContents()
  	{
    	return 0;
  	}

  	@Override
  	public RelationType getParcel()
  	{
    	return relationType;
  	}
}
