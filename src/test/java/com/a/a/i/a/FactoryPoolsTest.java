/*
 * Checks FactoryPools through a pool that holds at most one object and whose factory counts its
 * calls in the shared created field. Each test acquires and releases in a fixed order, then
 * inspects object identity, the factory count, a Thing's StateVerifier, or a list's contents.
 */
package com.a.a.i.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pools hand back released objects, build new ones when empty, and reset on release. */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /**
     * Poolable with no state but its verifier, which verifierThrowsOnlyWhileReleased reads
     * directly to see what the pool set on release and acquire.
     */
    private static class Thing implements FactoryPools.Poolable {
        private final StateVerifier verifier = StateVerifier.newInstance();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    /**
     * Factory calls made in the current test; JUnit runs each test on a new instance, so the count
     * starts at zero every time.
     */
    private int created;

    private Pools.Pool<Thing> pool() {
        // A capacity of 1 means a second released object has no room, and an acquire on an empty
        // pool falls through to create().
        return FactoryPools.pool(1, new FactoryPools.Factory<Thing>() {
            @Override
            public Thing create() {
                created++;
                return new Thing();
            }
        });
    }

    @Test
    public void releasedObjectIsReused() {
        Pools.Pool<Thing> pool = pool();
        Thing first = pool.acquire();
        assertTrue(pool.release(first));
        assertSame(first, pool.acquire());
        // The one stored object was handed out above, so the pool is empty again and the factory
        // runs a second time: one call at the first acquire plus this one gives 2.
        assertNotSame(first, pool.acquire());
        assertEquals(2, created);
    }

    @Test
    public void verifierThrowsOnlyWhileReleased() {
        Pools.Pool<Thing> pool = pool();
        Thing thing = pool.acquire();
        // A freshly created object must pass; only release marks it recycled.
        thing.verifier.throwIfRecycled();
        pool.release(thing);
        try {
            thing.verifier.throwIfRecycled();
            fail("released object passed the verifier");
        } catch (IllegalStateException expected) {
        }
        // Acquiring the same object back clears the recycled mark, so this call must not throw.
        pool.acquire().verifier.throwIfRecycled();
    }

    @Test
    public void listsAreClearedOnReleaseEvenWhenThePoolIsFull() {
        Pools.Pool<List<String>> pool = FactoryPools.simplePool(1);
        List<String> kept = pool.acquire();
        // Both lists come from an empty pool, so they are two distinct new lists.
        List<String> refused = pool.acquire();
        kept.add("a");
        refused.add("b");
        assertTrue(pool.release(kept));
        // The pool's one slot already holds kept, so this release is refused, yet the next line
        // shows the list was still emptied.
        assertFalse(pool.release(refused));
        assertTrue(refused.isEmpty());
        List<String> again = pool.acquire();
        assertSame(kept, again);
        assertTrue(again.isEmpty());
    }
}
