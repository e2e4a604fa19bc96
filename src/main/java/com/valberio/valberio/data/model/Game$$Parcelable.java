/*
 * Carries a Game and its nested platforms, categories and like identities through an Android
 * Parcel in Parceler's format. The static write and read pass one IdentityCollection down to the
 * Platform, Category and Identity wrappers. So an object repeated anywhere in the graph is written
 * once and rebuilt as one shared instance. Every field is read in the exact order it is written,
 * and lists, the Boolean and the strings keep their null versus empty distinction.
 */
package com.valberio.valberio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Game$$Parcelable implements Parcelable, ParcelWrapper<Game> {
    private Game game;
    /**
     * Android calls createFromParcel to rebuild the wrapper. The fresh IdentityCollection limits
     * shared-instance matching to this one parcel.
     */
    public static final Parcelable.Creator<Game$$Parcelable> CREATOR = new Parcelable.Creator<Game$$Parcelable>() {
        @Override
        public Game$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Game$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Game$$Parcelable[] newArray(int size) {
            return new Game$$Parcelable[size];
        }
    };

    public Game$$Parcelable(Game game) {
        this.game = game;
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged for this
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(game, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet written in this pass. Otherwise only its existing
     * key goes out and the fields are skipped, so repeated or cyclic references are not written
     * twice.
     */
    public static void write(Game game, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(game);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(game));
            parcel.writeString(game.cheatCount);
            // The nullable Boolean uses two ints: -1 alone for null, or 1 followed by 1 for true
            // and 0 for false.
            if (game.featured == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(game.featured ? 1 : 0);
            }
            parcel.writeString(game.releaseDate);
            parcel.writeString(game.icon);
            parcel.writeString(game.description);
            parcel.writeString(game.userId);
            // Model lists pass each element to that type's own write with the same identityMap. A
            // null list is written as -1; otherwise its size precedes the elements.
            if (game.platforms == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(game.platforms.size());
                Iterator<Platform> iterator = game.platforms.iterator();
                while (iterator.hasNext()) {
                    Platform platform = iterator.next();
                    Platform$$Parcelable.write(platform, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(game.likesCount);
            // String lists use the same size prefix but write each element with writeString, so
            // null elements come back as null strings.
            if (game.categoryIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(game.categoryIds.size());
                Iterator<String> iterator = game.categoryIds.iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next();
                    parcel.writeString(value);
                }
            }
            if (game.aka == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(game.aka.size());
                Iterator<String> iterator = game.aka.iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next();
                    parcel.writeString(value);
                }
            }
            parcel.writeString(game.instruction);
            parcel.writeString(game.name);
            parcel.writeString(game.publisher);
            parcel.writeString(game.releaseDateD);
            if (game.platformIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(game.platformIds.size());
                Iterator<String> iterator = game.platformIds.iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next();
                    parcel.writeString(value);
                }
            }
            if (game.categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(game.categories.size());
                Iterator<Category> iterator = game.categories.iterator();
                while (iterator.hasNext()) {
                    Category category = iterator.next();
                    Category$$Parcelable.write(category, parcel, flags, identityMap);
                }
            }
            if (game.likes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(game.likes.size());
                Iterator<Identity> iterator = game.likes.iterator();
                while (iterator.hasNext()) {
                    Identity identity1 = iterator.next();
                    Identity$$Parcelable.write(identity1, parcel, flags, identityMap);
                }
            }
            // The last five strings are inherited TimeStamp fields and must stay in this order to
            // match read.
            parcel.writeString(game.createdAt);
            parcel.writeString(game.updatedAtD);
            parcel.writeString(game.createdAtD);
            parcel.writeString(game.updatedAt);
            parcel.writeString(game.id);
        }
    }

    /**
     * Returns the already rebuilt instance when its key is known and finished. A known but
     * reserved key means that object is still being built further up the call chain, so read
     * throws rather than return a partial object.
     */
    public static Game read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (Game) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Reserving first and storing the empty Game in that slot lets nested reads that share
        // identityMap see it as under construction.
        int reservation = identityMap.reserve();
        Game game = new Game();
        identityMap.put(reservation, game);
        game.cheatCount = parcel.readString();
        // Decodes the two-int Boolean: -1 gives null, 1 then 1 gives true, and 1 then any other
        // value gives false.
        boolean featuredIsNull = parcel.readInt() < 0;
        Boolean featured = null;
        boolean featuredValue = false;
        if (!featuredIsNull) {
            if (parcel.readInt() == 1)
                featuredValue = true;
            featured = featuredValue;
        }
        game.featured = featured;
        game.releaseDate = parcel.readString();
        game.icon = parcel.readString();
        game.description = parcel.readString();
        game.userId = parcel.readString();
        // A size below zero restores null. For example, 0 gives an empty list and 3 reads three
        // Platform records through Platform$$Parcelable.read.
        int platformsSize = parcel.readInt();
        ArrayList platformsArray;
        if (platformsSize < 0)
            platformsArray = null;
        else {
            platformsArray = new ArrayList(platformsSize);
            for (int i = 0; i < platformsSize; i++)
                platformsArray.add(Platform$$Parcelable.read(parcel, identityMap));
        }
        game.platforms = platformsArray;
        game.likesCount = parcel.readInt();
        // String lists read size strings in order. categoryIds, aka and platformIds each repeat
        // this pattern.
        int categoryIdsSize = parcel.readInt();
        ArrayList categoryIdsArray;
        if (categoryIdsSize < 0)
            categoryIdsArray = null;
        else {
            categoryIdsArray = new ArrayList(categoryIdsSize);
            for (int i = 0; i < categoryIdsSize; i++)
                categoryIdsArray.add(parcel.readString());
        }
        game.categoryIds = categoryIdsArray;
        int akaSize = parcel.readInt();
        ArrayList akaArray;
        if (akaSize < 0)
            akaArray = null;
        else {
            akaArray = new ArrayList(akaSize);
            for (int i = 0; i < akaSize; i++)
                akaArray.add(parcel.readString());
        }
        game.aka = akaArray;
        game.instruction = parcel.readString();
        game.name = parcel.readString();
        game.publisher = parcel.readString();
        game.releaseDateD = parcel.readString();
        int platformIdsSize = parcel.readInt();
        ArrayList platformIdsArray;
        if (platformIdsSize < 0)
            platformIdsArray = null;
        else {
            platformIdsArray = new ArrayList(platformIdsSize);
            for (int i = 0; i < platformIdsSize; i++)
                platformIdsArray.add(parcel.readString());
        }
        game.platformIds = platformIdsArray;
        int categoriesSize = parcel.readInt();
        ArrayList categoriesArray;
        if (categoriesSize < 0)
            categoriesArray = null;
        else {
            categoriesArray = new ArrayList(categoriesSize);
            for (int i = 0; i < categoriesSize; i++)
                categoriesArray.add(Category$$Parcelable.read(parcel, identityMap));
        }
        game.categories = categoriesArray;
        int likesSize = parcel.readInt();
        ArrayList likesArray;
        if (likesSize < 0)
            likesArray = null;
        else {
            likesArray = new ArrayList(likesSize);
            for (int i = 0; i < likesSize; i++)
                likesArray.add(Identity$$Parcelable.read(parcel, identityMap));
        }
        game.likes = likesArray;
        game.createdAt = parcel.readString();
        game.updatedAtD = parcel.readString();
        game.createdAtD = parcel.readString();
        game.updatedAt = parcel.readString();
        game.id = parcel.readString();
        // Registers the finished game under the key read at the start, which is the key write
        // emitted.
        identityMap.put(identity, game);
        return game;
    }

    @Override
    public Game getParcel() {
        return game;
    }
}
