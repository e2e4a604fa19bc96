/*
 * A Glide target whose size is fixed when it is built. getSize passes the stored width and height
 * straight to the callback if Glide's Util.isValidDimensions accepts them, and throws if it does
 * not. The no-argument constructor uses SIZE_ORIGINAL for both.
 */
package com.a.a.g.a;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    private final int width;
    private final int height;

    public SizedTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        if (Util.isValidDimensions(this.width, this.height)) {
            cb.onSizeReady(this.width, this.height);
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
    }

    /**
     * The size is delivered at once inside getSize, so no callback is ever kept waiting and there
     * is nothing to remove.
     */
    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }
}
