/*
 * Moves a Cheat, including its likes and dislikes lists of Identity, through an Android Parcel in
 * Parceler's identity-keyed format. write and read share one IdentityCollection with
 * Identity$$Parcelable. So an Identity object that appears in both lists, or twice in one, is
 * written once and comes back as the same instance. read mirrors write field by field, so adding
 * or moving a field needs the same change in both.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Cheat$$Parcelable implements Parcelable, ParcelWrapper<Cheat> {
    private Cheat cheat;
    /**
     * Android looks up this static creator to rebuild the wrapper. Each call uses a new
     * IdentityCollection, so shared references are kept only within one parcel.
     */
    public static final Parcelable.Creator<Cheat$$Parcelable> CREATOR = new Parcelable.Creator<Cheat$$Parcelable>() {
        @Override
        public Cheat$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Cheat$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Cheat$$Parcelable[] newArray(int size) {
            return new Cheat$$Parcelable[size];
        }
    };

    public Cheat$$Parcelable(Cheat cheat) {
        this.cheat = cheat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(cheat, parcel, flags, new IdentityCollection());
    }

    /**
     * A null list is written as -1. Otherwise its size comes first, then each element, so an empty
     * list (size 0) reads back as an empty list rather than null.
     */
    public static void write(Cheat cheat, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(cheat);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put returns the new key, and read later registers the rebuilt object under that same
            // number.
            parcel.writeInt(identityMap.put(cheat));
            parcel.writeString(cheat.cheat);
            parcel.writeString(cheat.gameId);
            parcel.writeInt(cheat.likesCount);
            parcel.writeInt(cheat.dislikesCount);
            parcel.writeString(cheat.description);
            if (cheat.dislikes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(cheat.dislikes.size());
                Iterator<Identity> iterator = cheat.dislikes.iterator();
                while (iterator.hasNext()) {
                    Identity identity1 = iterator.next();
                    Identity$$Parcelable.write(identity1, parcel, flags, identityMap);
                }
            }
            parcel.writeString(cheat.platformId);
            parcel.writeString(cheat.title);
            parcel.writeString(cheat.userId);
            if (cheat.likes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(cheat.likes.size());
                Iterator<Identity> iterator = cheat.likes.iterator();
                while (iterator.hasNext()) {
                    Identity identity1 = iterator.next();
                    Identity$$Parcelable.write(identity1, parcel, flags, identityMap);
                }
            }
            parcel.writeString(cheat.createdAt);
            parcel.writeString(cheat.updatedAtD);
            parcel.writeString(cheat.createdAtD);
            parcel.writeString(cheat.updatedAt);
            parcel.writeString(cheat.id);
        }
    }

    public static Cheat read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (Cheat) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Reserved before the lists are read because nested Identity reads share identityMap. A
        // key that resolves to a still-reserved slot means a cycle, and the check above throws.
        int reservation = identityMap.reserve();
        Cheat cheat = new Cheat();
        identityMap.put(reservation, cheat);
        cheat.cheat = parcel.readString();
        cheat.gameId = parcel.readString();
        cheat.likesCount = parcel.readInt();
        cheat.dislikesCount = parcel.readInt();
        cheat.description = parcel.readString();
        // A negative size means the list was null when written. For example, -1 leaves dislikes
        // null, 0 gives an empty list and 2 reads two Identity records.
        int dislikesSize = parcel.readInt();
        ArrayList dislikesArray;
        if (dislikesSize < 0)
            dislikesArray = null;
        else {
            dislikesArray = new ArrayList(dislikesSize);
            for (int i = 0; i < dislikesSize; i++)
                dislikesArray.add(Identity$$Parcelable.read(parcel, identityMap));
        }
        cheat.dislikes = dislikesArray;
        cheat.platformId = parcel.readString();
        cheat.title = parcel.readString();
        cheat.userId = parcel.readString();
        int likesSize = parcel.readInt();
        ArrayList likesArray;
        if (likesSize < 0)
            likesArray = null;
        else {
            likesArray = new ArrayList(likesSize);
            for (int i = 0; i < likesSize; i++)
                likesArray.add(Identity$$Parcelable.read(parcel, identityMap));
        }
        cheat.likes = likesArray;
        cheat.createdAt = parcel.readString();
        cheat.updatedAtD = parcel.readString();
        cheat.createdAtD = parcel.readString();
        cheat.updatedAt = parcel.readString();
        cheat.id = parcel.readString();
        // Registers the finished cheat under the stream key, so repeated references resolve to
        // this instance.
        identityMap.put(identity, cheat);
        return cheat;
    }

    @Override
    public Cheat getParcel() {
        return cheat;
    }
}
