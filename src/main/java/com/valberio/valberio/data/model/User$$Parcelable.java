/*
 * Converts a User to and from an Android Parcel: its profile, token and counter strings, its
 * Platform embedded in the middle, then the timestamps and id. The Platform is handled by
 * Platform$$Parcelable's static write and read with the same IdentityCollection, so identity
 * numbers are assigned across both types within one pass. CREATOR and writeToParcel each begin
 * with a fresh collection, and the read order must match the write order field for field.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
      implements Parcelable, ParcelWrapper<User>
{

  	private User user;

  	public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>()
  	{
    	@Override
    	public User$$Parcelable createFromParcel(Parcel parcel)
    	{
      	return new User$$Parcelable(read(parcel, new IdentityCollection()));
    	}

    	@Override
    	public User$$Parcelable[] newArray(int size)
    	{
      	return new User$$Parcelable[size];
    	}
  	};

  	public User$$Parcelable(User user)
  	{
    	this.user = user;
  	}

  	@Override
  	public void writeToParcel(Parcel parcel, int flags)
  	{
    	write(user, parcel, flags, new IdentityCollection());
  	}

  	public static void write(User user, Parcel parcel, int flags, IdentityCollection identityMap)
  	{
    	// A user already written in this pass is emitted only as its identity number; otherwise it
    	// gets a new number and all fields are written after it.
    	int identity = identityMap.getKey(user);
    	if (identity != -1) {
      	parcel.writeInt(identity);
    	} else {
      	parcel.writeInt(identityMap.put(user));
      	parcel.writeString(user.lastName);
      	parcel.writeString(user.cheatCount);
      	parcel.writeString(user.gameCount);
      	parcel.writeString(user.role);
      	parcel.writeString(user.gender);
      	parcel.writeString(user.displayName);
      	parcel.writeString(user.photo);
      	// The platform is written inline between photo and token with the shared identity map. If
      	// the same Platform object was already written in this pass, only its identity number is
      	// emitted here.
      	Platform$$Parcelable.write(user.platform, parcel, flags, identityMap);
      	parcel.writeString(user.token);
      	parcel.writeString(user.firstName);
      	parcel.writeString(user.provider);
      	parcel.writeString(user.voteCount);
      	parcel.writeString(user.email);
      	parcel.writeString(user.username);
      	parcel.writeString(user.createdAt);
      	parcel.writeString(user.updatedAtD);
      	parcel.writeString(user.createdAtD);
      	parcel.writeString(user.updatedAt);
      	parcel.writeString(user.id);
    	}
  	}

  	public static User read(Parcel parcel, IdentityCollection identityMap)
  	{
    	int identity = parcel.readInt();
    	// A known identity returns the User already built; one that is only reserved means a loop
    	// and throws.
    	if (identityMap.containsKey(identity)) {
      	if (identityMap.isReserved(identity)) {
        	throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      	}
      	return (User) identityMap.get(identity);
    	}
    	// The user is registered before its fields are read, so when the nested Platform read
    	// advances the map, the user's entry is already in place.
    	int key = identityMap.reserve();
    	User user = new User();
    	identityMap.put(key, user);
    	user.lastName = parcel.readString();
    	user.cheatCount = parcel.readString();
    	user.gameCount = parcel.readString();
    	user.role = parcel.readString();
    	user.gender = parcel.readString();
    	user.displayName = parcel.readString();
    	user.photo = parcel.readString();
    	// Reading the platform here consumes exactly what the nested write produced between photo
    	// and token; moving either call shifts every later field.
    	user.platform = Platform$$Parcelable.read(parcel, identityMap);
    	user.token = parcel.readString();
    	user.firstName = parcel.readString();
    	user.provider = parcel.readString();
    	user.voteCount = parcel.readString();
    	user.email = parcel.readString();
    	user.username = parcel.readString();
    	user.createdAt = parcel.readString();
    	user.updatedAtD = parcel.readString();
    	user.createdAtD = parcel.readString();
    	user.updatedAt = parcel.readString();
    	user.id = parcel.readString();
    	identityMap.put(identity, user);
    	return user;
  	}

  	@Override
  	public int describeContents()
  	{
    	return 0;
  	}

  	@Override
  	public User getParcel()
  	{
    	return user;
  	}
}
