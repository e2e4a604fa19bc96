/*
 * Tests LruCache in two forms. In the plain cache, two entries fill a maximum of 2. In the Cache
 * subclass, each Integer's size is its value and every eviction is logged, so the tests can trace
 * sizes against the maximum.
 */
package com.a.a.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The cache drops the least recently used entries once the sizes pass the maximum. */
public class LruCacheTest {

    /** Sizes are the values themselves; evictions are recorded as "key=value". */
    private static class Cache extends LruCache<String, Integer> {
        final List<String> evicted = new ArrayList<>();

        Cache(long size) {
            super(size);
        }

        @Override
        protected int sizeOf(Integer value) {
            return value;
        }

        @Override
        protected void onItemEvicted(String key, Integer item) {
            evicted.add(key + "=" + item);
        }
    }

    @Test
    public void dropsLeastRecentlyUsed() {
        LruCache<String, String> cache = new LruCache<>(2);
        cache.put("a", "A");
        cache.put("b", "B");
        // Reading a makes b the least recently used, so adding c drops b and keeps a.
        cache.get("a");
        cache.put("c", "C");
        assertNull(cache.get("b"));
        assertEquals("A", cache.get("a"));
        assertEquals("C", cache.get("c"));
    }

    @Test
    public void sizesCountTowardsTheMaximum() {
        Cache cache = new Cache(10);
        // A single item whose size equals the whole maximum is refused at once. put returns null,
        // get misses it, and it is still reported as evicted.
        assertNull(cache.put("big", 10));
        assertNull(cache.get("big"));
        cache.put("a", 3);
        cache.put("b", 4);
        // Replacing a with a different value returns the old 3 and reports a=3 as evicted right
        // away, while a keeps 5. The total goes from 7 to 9.
        assertEquals(Integer.valueOf(3), cache.put("a", 5));
        // c brings the total to exactly 10, which still fits, so nothing more is evicted.
        cache.put("c", 1);
        assertEquals("[big=10, a=3]", cache.evicted.toString());
        // d brings the total to 12. b, untouched since before a was replaced, is the least
        // recently used, so it goes and leaves 8.
        cache.put("d", 2);
        assertEquals("[big=10, a=3, b=4]", cache.evicted.toString());
        assertEquals(Integer.valueOf(5), cache.get("a"));
    }

    @Test
    public void callbacksOnlyForEvictedItems() {
        Cache cache = new Cache(10);
        cache.put("a", 1);
        // Putting an equal value again reports no eviction.
        cache.put("a", 1);
        cache.put("b", 2);
        assertEquals(Integer.valueOf(2), cache.remove("b"));
        assertEquals("[]", cache.evicted.toString());
        // 1 plus 9 is exactly 10, so c is kept, unlike a single item of 10; remove before it
        // reported nothing.
        cache.put("c", 9);
        assertEquals("[]", cache.evicted.toString());
        // clear reports every remaining entry, least recently used first.
        cache.clear();
        assertEquals("[a=1, c=9]", cache.evicted.toString());
        assertNull(cache.get("c"));
    }
}
