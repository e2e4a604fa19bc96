package com.a.a.i.a;

import android.support.v4.g.j;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    private static final ResetCallback<Object> EMPTY_CALLBACK = new ResetCallback<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Poolable {
        c_2 getStateVerifier();
    }

    public interface Factory<T> {
        T create();
    }

    /**
     * Wraps a backing pool: it builds new objects when the pool is empty and runs the reset
     * callback on every release.
     */
    private static final class FactoryPool<T> implements j.a_2<T> {
        private final Factory<T> factory;
        private final j.a_2<T> pool;
        private final ResetCallback<T> resetCallback;

        FactoryPool(j.a_2<T> pool, Factory<T> factory, ResetCallback<T> resetCallback) {
            this.pool = pool;
            this.factory = factory;
            this.resetCallback = resetCallback;
        }

        @Override
        public T a() {
            // A null here means the backing pool had nothing stored, so a fresh object is built
            // instead.
            T result = this.pool.a();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so creation is logged only when verbose logging is on
                // for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Both new and reused Poolable objects pass false to their verifier on the way out;
            // release passes true.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().a(false);
            }
            return result;
        }

        @Override
        public boolean a(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getStateVerifier().a(true);
            }
            // Reset runs before the offer, so it runs even when the backing pool refuses the
            // object and returns false.
            this.resetCallback.reset(t);
            return this.pool.a(t);
        }
    }

    public interface ResetCallback<T> {
        void reset(T t);
    }

    public static <T extends Poolable> j.a_2<T> threadSafePool(int size, Factory<T> factory) {
        return createPool(new j.c_2<>(size), factory);
    }

    public static <T extends Poolable> j.a_2<T> pool(int size, Factory<T> factory) {
        return createPool(new j.b_2<>(size), factory);
    }

    public static <T> j.a_2<List<T>> simplePool() {
        return simplePool(20);
    }

    public static <T> j.a_2<List<T>> simplePool(int size) {
        // Lists are cleared on release, so a reused list always starts empty.
        return createPool(new j.c_2<>(size), new Factory<List<T>>() {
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
                object.clear();
            }
        });
    }

    private static <T extends Poolable> j.a_2<T> createPool(j.a_2<T> pool, Factory<T> factory) {
        // Poolable objects get the no-op callback, so their fields carry over between uses.
        return createPool(pool, factory, FactoryPools.emptyCallback());
    }

    private static <T> ResetCallback<T> emptyCallback() {
        // The unchecked cast holds for any T because the shared callback never reads its argument.
        return (ResetCallback<T>) EMPTY_CALLBACK;
    }

    private static <T> j.a_2<T> createPool(j.a_2<T> pool, Factory<T> factory, ResetCallback<T> resetCallback) {
        return new FactoryPool<T>(pool, factory, resetCallback);
    }
}
