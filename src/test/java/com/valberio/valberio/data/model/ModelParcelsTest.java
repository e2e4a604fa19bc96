/*
 * Round-trips each model through Parceler and an Android Parcel and checks that the copy matches
 * the model passed in. Models are given distinct String values and set non-String fields, then
 * compared as Gson JSON, so any field lost or swapped by the parcel code changes the output. Empty
 * models are included as well, so null fields must also come back.
 */
package com.valberio.valberio.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The models travel between screens as Parcels (a game to the game screen, a category to the games list). */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelsTest {

    /** Every public String field of the model gets a value of its own, so a swapped field shows. */
    static <T> T filled(T model, String prefix) throws Exception {
        // getFields lists public fields, inherited ones included. Each String field gets the
        // prefix plus its own name, such as "g.name" for a Game.
        for (Field field : model.getClass().getFields()) {
            if (field.getType() == String.class) {
                field.set(model, prefix + field.getName());
            }
        }
        return model;
    }

    private static <T> T roundTrip(T model) throws Exception {
        Parcelable wrapper = Parcels.wrap(model);
        Parcel parcel = Parcel.obtain();
        wrapper.writeToParcel(parcel, 0);
        // Rewinds to the start so the read begins at the first byte written.
        parcel.setDataPosition(0);
        // The wrapper's CREATOR is fetched by reflection, since the wrapper's class is known only
        // at run time.
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) wrapper.getClass().getField("CREATOR").get(null);
        Parcelable read = (Parcelable) creator.createFromParcel(parcel);
        // A read that consumes fewer bytes than were written means the reader and the writer
        // disagree.
        assertEquals(model.getClass().getSimpleName() + " left data unread", 0, parcel.dataAvail());
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void modelsSurviveTheParcelRoundTrip() throws Exception {
        Gson gson = new Gson();
        Platform platform = filled(new Platform(), "p.");
        Category counted = filled(new Category(), "c1.");
        counted.gameCount = 4;
        Game game = filled(new Game(), "g.");
        game.featured = false;
        game.likesCount = 12;
        // The same Platform is listed twice to check that the copy keeps the two entries as one
        // shared object.
        game.platforms = new ArrayList<>(Arrays.asList(platform, platform));
        game.categories = new ArrayList<>(Arrays.asList(counted, filled(new Category(), "c2.")));
        game.likes = new ArrayList<>(Arrays.asList(new Identity("u1")));
        game.categoryIds = new ArrayList<>(Arrays.asList("c1", "c2"));
        // A null field checks that null comes back as null rather than as an empty value.
        game.aka = null;
        Cheat cheat = filled(new Cheat(), "ch.");
        cheat.likesCount = 3;
        cheat.dislikesCount = 1;
        cheat.likes = new ArrayList<>(Arrays.asList(new Identity("u1"), new Identity("u2")));
        cheat.dislikes = new ArrayList<>(Arrays.asList(new Identity("u3")));
        User user = filled(new User(), "u.");
        user.platform = platform;
        Relation relation = filled(new Relation(), "r.");
        relation.status = true;

        for (Object model : new Object[] {game, cheat, user, relation, filled(new RelationType(), "rt."),
                filled(new TimeStamp(), "t."), new Identity("i"), counted, platform, new Relation(), new User()}) {
            Object copy = roundTrip(model);
            assertSame(model.getClass(), copy.getClass());
            // Equal JSON means every field Gson writes came back with the same value.
            assertEquals(gson.toJson(model), gson.toJson(copy));
        }
        Game copy = roundTrip(game);
        // The copy must keep both list entries as one object, as in the model passed in.
        assertSame(copy.platforms.get(0), copy.platforms.get(1));
        assertNull(copy.aka);
    }
}
