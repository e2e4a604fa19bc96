/*
 * Lets a Category travel through an Android Parcel by way of Parceler's wrapper interfaces.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read. Game's wrapper also calls write and read, with its own shared collection. The stream
 * begins with an identity key, so an instance already written in the same pass is written once and
 * later referenced only by key. read must consume fields in exactly the order write produces them.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {
    private Category category;
    public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>() {
        @Override
        public Category$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Category$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    };

    public Category$$Parcelable(Category category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(category, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the key when this instance is already in the map. Otherwise it registers the
     * instance and writes the nullable gameCount as -1, or as 1 followed by the value, then the
     * strings.
     */
    public static void write(Category category, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(category);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(category));
            if (category.gameCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(category.gameCount.intValue());
            }
            parcel.writeString(category.name);
            parcel.writeString(category.createdAt);
            parcel.writeString(category.updatedAtD);
            parcel.writeString(category.createdAtD);
            parcel.writeString(category.updatedAt);
            parcel.writeString(category.id);
        }
    }

    public static Category read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (Category) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Reserving a slot before the fields are read marks the object as under construction, so a
        // key that points back to it throws instead of returning a half-built instance.
        int reservation = identityMap.reserve();
        Category category = new Category();
        identityMap.put(reservation, category);
        category.gameCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        category.name = parcel.readString();
        category.createdAt = parcel.readString();
        category.updatedAtD = parcel.readString();
        category.createdAtD = parcel.readString();
        category.updatedAt = parcel.readString();
        category.id = parcel.readString();
        // Maps the key read from the stream to the finished object, so later references with that
        // key return this same instance.
        identityMap.put(identity, category);
        return category;
    }

    @Override
    public Category getParcel() {
        return category;
    }
}
