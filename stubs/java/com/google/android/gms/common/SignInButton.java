// Stands in for Google Play services' com.google.android.gms.common.SignInButton: a plain view that
// takes clicks.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SignInButton extends FrameLayout {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; Play services resizes the button to the given size.
     */
    public void setSize(int size) {
    }
}
