/*
 * Carries an Identity, which holds only an id string, through an Android Parcel in Parceler's
 * identity-keyed format. The Cheat and Game wrappers call the static write and read with their
 * shared IdentityCollection. So one Identity object placed in several lists is written once and
 * comes back as one instance.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Identity$$Parcelable implements Parcelable, ParcelWrapper<Identity> {
    private Identity identity;
    public static final Parcelable.Creator<Identity$$Parcelable> CREATOR = new Parcelable.Creator<Identity$$Parcelable>() {
        @Override
        public Identity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Identity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Identity$$Parcelable[] newArray(int size) {
            return new Identity$$Parcelable[size];
        }
    };

    public Identity$$Parcelable(Identity identity) {
        this.identity = identity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(identity, parcel, flags, new IdentityCollection());
    }

    /**
     * An Identity already written in this pass costs only its key. A new one writes its new key
     * followed by id.
     */
    public static void write(Identity identity, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(identity);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identityMap.put(identity));
            parcel.writeString(identity.id);
        }
    }

    public static Identity read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identityKey = parcel.readInt();
        if (identityMap.containsKey(identityKey)) {
            if (!identityMap.isReserved(identityKey)) {
                return (Identity) identityMap.get(identityKey);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Reserve, fill and register follow the same order as the other wrappers, though id is the
        // only field read.
        int reservation = identityMap.reserve();
        Identity identity = new Identity();
        identityMap.put(reservation, identity);
        identity.id = parcel.readString();
        identityMap.put(identityKey, identity);
        return identity;
    }

    @Override
    public Identity getParcel() {
        return identity;
    }
}
