/*
 * Tests SizedTarget only through its getSize callback. size() turns what the callback receives
 * into a "widthxheight" string. A 120 by 80 target must report "120x80". A height of 0 must throw
 * IllegalArgumentException, either at creation or at the size request, since both run inside the
 * try.
 */
package com.a.a.g.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;

/** A sized target reports its fixed size, or refuses a size Glide cannot load. */
public class SizedTargetTest {

    private static String size(SizedTarget<Object> target) {
        // A one-element array lets the anonymous callback store a result the method can read. It
        // stays null if the callback is not called synchronously.
        final String[] seen = new String[1];
        target.getSize(new SizeReadyCallback() {
            @Override
            public void onSizeReady(int width, int height) {
                seen[0] = width + "x" + height;
            }
        });
        return seen[0];
    }

    private static SizedTarget<Object> target(int width, int height) {
        // onResourceReady is left empty because only sizing is tested.
        return new SizedTarget<Object>(width, height) {
            @Override
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
            }
        };
    }

    @Test
    public void reportsAPositiveSizeAndRefusesAZeroHeight() {
        assertEquals("120x80", size(target(120, 80)));
        try {
            size(target(120, 0));
            fail("accepted a zero height");
        } catch (IllegalArgumentException expected) {
        }
    }
}
