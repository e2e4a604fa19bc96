/*
 * Converts a bare TimeStamp to and from an Android Parcel as five strings: createdAt, updatedAtD,
 * createdAtD, updatedAt and id, in that order for both writing and reading. The identity number
 * written ahead of each object lets a reference that repeats within one pass be restored as one
 * shared instance. CREATOR and writeToParcel each begin with a new IdentityCollection.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TimeStamp$$Parcelable
      implements Parcelable, ParcelWrapper<TimeStamp>
{

  	private TimeStamp timeStamp;

  	public static final Parcelable.Creator<TimeStamp$$Parcelable> CREATOR = new Parcelable.Creator<TimeStamp$$Parcelable>()
  	{
    	@Override
    	public TimeStamp$$Parcelable createFromParcel(Parcel parcel)
    	{
      	return new TimeStamp$$Parcelable(read(parcel, new IdentityCollection()));
    	}

    	@Override
    	public TimeStamp$$Parcelable[] newArray(int size)
    	{
      	return new TimeStamp$$Parcelable[size];
    	}
  	};

  	public TimeStamp$$Parcelable(TimeStamp timeStamp)
  	{
    	this.timeStamp = timeStamp;
  	}

  	@Override
  	public void writeToParcel(Parcel parcel, int flags)
  	{
    	write(timeStamp, parcel, flags, new IdentityCollection());
  	}

  	public static void write(TimeStamp timeStamp, Parcel parcel, int flags, IdentityCollection identityMap)
  	{
    	// When getKey returns a number, the object is already in this parcel and only that number
    	// is written. The fields follow only on first sighting.
    	int identity = identityMap.getKey(timeStamp);
    	if (identity != -1) {
      	parcel.writeInt(identity);
    	} else {
      	parcel.writeInt(identityMap.put(timeStamp));
      	parcel.writeString(timeStamp.createdAt);
      	parcel.writeString(timeStamp.updatedAtD);
      	parcel.writeString(timeStamp.createdAtD);
      	parcel.writeString(timeStamp.updatedAt);
      	parcel.writeString(timeStamp.id);
    	}
  	}

  	public static TimeStamp read(Parcel parcel, IdentityCollection identityMap)
  	{
    	int identity = parcel.readInt();
    	// A reserved but unfinished identity throws; a finished one returns the stored object.
    	if (identityMap.containsKey(identity)) {
      	if (identityMap.isReserved(identity)) {
        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      	}
      	return (TimeStamp) identityMap.get(identity);
    	}
    	// Registering the object before reading keeps the same identity bookkeeping as the other
    	// converters; the five strings must be read in the written order.
    	int key = identityMap.reserve();
    	TimeStamp timeStamp = new TimeStamp();
    	identityMap.put(key, timeStamp);
    	timeStamp.createdAt = parcel.readString();
    	timeStamp.updatedAtD = parcel.readString();
    	timeStamp.createdAtD = parcel.readString();
    	timeStamp.updatedAt = parcel.readString();
    	timeStamp.id = parcel.readString();
    	identityMap.put(identity, timeStamp);
    	return timeStamp;
  	}

  	@Override
  	public int describeContents()
  	{
    	return 0;
  	}

  	@Override
  	public TimeStamp getParcel()
  	{
    	return timeStamp;
  	}
}
