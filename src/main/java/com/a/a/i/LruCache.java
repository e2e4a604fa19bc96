/*
 * A size-bounded map that drops the least recently used entries first. put adds each item's sizeOf
 * weight to a running total, then removes entries from the eldest end until the total is within
 * maxSize, and reports each one to onItemEvicted. Subclasses can override sizeOf, which counts 1
 * per item by default, and onItemEvicted.
 */
package com.a.a.i;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    private long size;
    /**
     * The third argument turns on access order, so get and put move an entry to the end and the
     * iterator's first entry is always the least recently used one.
     */
    private final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long initialMaxSize;
    private long maxSize;

    public LruCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    private void trimToCurrentSize() {
        trimToSize(this.maxSize);
    }

    protected int sizeOf(Y y) {
        return 1;
    }

    public void clear() {
        trimToSize(0);
    }

    protected void trimToSize(long newSize) {
        synchronized (this) {
            // Example with unit sizes and maxSize 3: a fourth put brings size to 4, so the loop
            // removes the eldest entry once and stops at 3.
            while (this.size > newSize) {
                Iterator<Map.Entry<T, Y>> i = this.cache.entrySet().iterator();
                Map.Entry<T, Y> eldest = i.next();
                Y value = eldest.getValue();
                this.size -= sizeOf(value);
                T key = eldest.getKey();
                i.remove();
                onItemEvicted(key, value);
            }
        }
    }

    protected void onItemEvicted(T key, Y item) {
    }

    public synchronized long getMaxSize() {
        return this.maxSize;
    }

    public synchronized Y get(T key) {
        return this.cache.get(key);
    }

    public synchronized Y put(T key, Y item) {
        long itemSize = sizeOf(item);
        // An item at least as large as the whole cache is evicted right away
        if (itemSize >= this.maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            this.size += itemSize;
        }
        Y result = this.cache.put(key, item);
        if (result != null) {
            this.size -= sizeOf(result);
            // A value replaced by an equal value is not reported as evicted.
            if (!result.equals(item)) {
                onItemEvicted(key, result);
            }
        }
        trimToCurrentSize();
        return result;
    }

    public synchronized Y remove(T key) {
        Y value;
        // Removing by key does not call onItemEvicted.
        value = this.cache.remove(key);
        if (value != null) {
            this.size -= sizeOf(value);
        }
        return value;
    }
}
