/*
 * Wraps Android support-library pools so that acquire always yields an object. A FactoryPool first
 * asks the wrapped pool, falls back to a Factory to build a new object, and on release runs a
 * ResetCallback before handing the object back. Objects that implement Poolable have their
 * StateVerifier marked as recycled on release and as live again on acquire. The static builders
 * choose a synchronized or a plain pool, and simplePool pools ArrayLists that are cleared on
 * release.
 */
package com.a.a.i.a;

import android.support.v4.util.Pools;
import android.util.Log;

import com.bumptech.glide.util.pool.StateVerifier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * A single no-op reset instance serves every type parameter, through the unchecked cast in
     * emptyCallback.
     */
    private static final ResetCallback<Object> EMPTY_CALLBACK = new ResetCallback<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Factory<T> {
        T create();
    }

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final ResetCallback<T> resetCallback;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory, ResetCallback<T> resetCallback) {
            this.pool = pool;
            this.factory = factory;
            this.resetCallback = resetCallback;
        }

        @Override
        public T acquire() {
            // The wrapped pool gives null when it holds no idle object, and a fresh factory
            // instance is built instead; verbose logging records each such creation.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clears the recycled flag, so the verifier treats the object as in use again.
            if (result instanceof Poolable) {
                setRecycled(((Poolable) result).getStateVerifier(), false);
            }
            return result;
        }

        @Override
        public boolean release(T t) {
            if (t instanceof Poolable) {
                setRecycled(((Poolable) t).getStateVerifier(), true);
            }
            // The reset runs before the object goes back to the wrapped pool, and that pool's
            // boolean result is returned unchanged.
            this.resetCallback.reset(t);
            return this.pool.release(t);
        }
    }

    /**
     * StateVerifier.setRecycled is package-private in Glide, so it is reached by reflection.
     */
    private static void setRecycled(StateVerifier verifier, boolean isRecycled) {
        try {
            // The method is looked up on every call, and any reflection failure is rethrown as
            // IllegalStateException.
            Method method = StateVerifier.class.getDeclaredMethod("setRecycled", boolean.class);
            method.setAccessible(true);
            method.invoke(verifier, isRecycled);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface ResetCallback<T> {
        void reset(T t);
    }

    public static <T extends Poolable> Pools.Pool<T> threadSafePool(int size, Factory<T> factory) {
        // SynchronizedPool locks acquire and release, so the pool can be shared across threads;
        // size caps how many idle objects are kept.
        return createPool(new Pools.SynchronizedPool<>(size), factory);
    }

    public static <T extends Poolable> Pools.Pool<T> pool(int size, Factory<T> factory) {
        // SimplePool takes no lock, which suits a pool used from a single thread.
        return createPool(new Pools.SimplePool<>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> simplePool() {
        // The default capacity is 20 idle lists.
        return simplePool(20);
    }

    public static <T> Pools.Pool<List<T>> simplePool(int size) {
        return createPool(new Pools.SynchronizedPool<>(size), new Factory<List<T>>() {
            public List<T> newList() {
                return new ArrayList<>();
            }

            @Override
            public List<T> create() {
                return newList();
            }
        }, new ResetCallback<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Clearing on release means every list handed out by acquire starts empty.
                object.clear();
            }
        });
    }

    private static <T extends Poolable> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory) {
        // Poolable objects get the shared no-op reset.
        return createPool(pool, factory, FactoryPools.emptyCallback());
    }

    private static <T> ResetCallback<T> emptyCallback() {
        return (ResetCallback<T>) EMPTY_CALLBACK;
    }

    private static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory, ResetCallback<T> resetCallback) {
        return new FactoryPool<T>(pool, factory, resetCallback);
    }
}
