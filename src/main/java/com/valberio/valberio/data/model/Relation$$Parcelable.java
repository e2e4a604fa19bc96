/*
 * Converts a Relation to and from an Android Parcel in a fixed order: entityId, relationTypeId,
 * userId, a status flag that may be null, then the timestamps and id. write and read share one
 * IdentityCollection per pass, so an object reached twice is written once and restored as a single
 * instance. CREATOR and writeToParcel each begin with a fresh collection.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Relation$$Parcelable
    implements Parcelable, ParcelWrapper<Relation>
{

  private Relation relation;

  public static final Parcelable.Creator<Relation$$Parcelable> CREATOR = new Parcelable.Creator<Relation$$Parcelable>()
  {
    @Override
    public Relation$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Relation$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Relation$$Parcelable[] newArray(int size)
    {
      return new Relation$$Parcelable[size];
    }
  };

  public Relation$$Parcelable(Relation relation)
  {
    this.relation = relation;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(relation, parcel, flags, new IdentityCollection());
  }

  public static void write(Relation relation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A relation already written in this pass is emitted only as its identity number; otherwise a
    // new number is assigned and all fields follow.
    int identity = identityMap.getKey(relation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(relation));
      parcel.writeString(relation.entityId);
      parcel.writeString(relation.relationTypeId);
      parcel.writeString(relation.userId);
      // The Boolean status takes one or two ints. Null is written as -1 alone, true as 1 then 1,
      // and false as 1 then 0.
      if (relation.status == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(relation.status ? 1 : 0);
      }
      parcel.writeString(relation.createdAt);
      parcel.writeString(relation.updatedAtD);
      parcel.writeString(relation.createdAtD);
      parcel.writeString(relation.updatedAt);
      parcel.writeString(relation.id);
    }
  }

  public static Relation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // An identity already in the map returns the existing object. If that identity is only
    // reserved, the object is still under construction and an exception is thrown.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Relation) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    Relation relation = new Relation();
    identityMap.put(key, relation);
    relation.entityId = parcel.readString();
    relation.relationTypeId = parcel.readString();
    relation.userId = parcel.readString();
    // This mirrors the status encoding. A negative first int yields null and nothing more is read;
    // otherwise a second int is read, and 1 means true. For the ints 1 and 0 the result is false.
    relation.status = (parcel.readInt() < 0) ? null : (parcel.readInt() == 1);
    relation.createdAt = parcel.readString();
    relation.updatedAtD = parcel.readString();
    relation.createdAtD = parcel.readString();
    relation.updatedAt = parcel.readString();
    relation.id = parcel.readString();
    identityMap.put(identity, relation);
    return relation;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Relation getParcel()
  {
    return relation;
  }
}
