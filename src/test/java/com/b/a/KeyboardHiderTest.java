/*
 * Checks that KeyboardHider.attach closes the soft keyboard when a touch lands outside the focused
 * text field. setUp builds a root holding an EditText and a Button, attaches the hider to that
 * root, focuses the field and shows the keyboard through Robolectric's InputMethodManager shadow.
 * The tests then tap a view and read the shadow's visibility flag.
 */
package com.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A touch outside a text field hides the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardHiderTest {

    private Activity activity;
    private EditText field;
    private Button button;
    private InputMethodManager keyboard;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        field = new EditText(activity);
        button = new Button(activity);
        root.addView(field);
        root.addView(button);
        activity.setContentView(root);
        // The hider is attached to the root that contains both the field and the button, so
        // touches on either child pass through it.
        KeyboardHider.attach(activity, root);
        keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        field.requestFocus();
        // Robolectric's Activity.getCurrentFocus answers what its shadow was told.
        shadowOf(activity).setCurrentFocus(field);
        keyboard.showSoftInput(field, 0);
        // Every test starts from a shown keyboard, so a later false can only come from the hider.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    private static void tap(View view) {
        // A down event at time 0 and an up event at time 10, both at (1,1) inside the view, form a
        // complete tap, so click listeners fire.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Work posted to the main looper by the touch handling runs here, before any assertion
        // reads the keyboard state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touchOutsideTheFieldHidesTheKeyboard() {
        final int[] clicks = new int[1];
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        tap(button);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The hider must not consume the touch: the button still receives exactly one click.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void touchOnTheFieldOrWithoutFocusKeepsTheKeyboard() {
        // A tap on the focused field itself leaves the keyboard open.
        tap(field);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // With no view reported as focused, a tap outside the field also leaves the keyboard open.
        shadowOf(activity).setCurrentFocus(null);
        tap(button);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }
}
