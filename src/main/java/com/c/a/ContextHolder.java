package com.c.a;

import android.content.Context;

/**
 * Keeps the given Context for the lifetime of this holder.
 */
final class ContextHolder extends org.c.a.a.a_2 {

    private final Context context;

    ContextHolder(Context context) {
        super();
        this.context = context;
    }
}
