/*
 * Hides the soft keyboard when the user touches any view that is not a text field. attach walks
 * the given view tree once and sets a touch listener on each non-EditText view; each listener asks
 * InputMethodManager to hide the keyboard for the Activity's focused window. Views added after
 * attach get no listener.
 */
package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHider {
    private Context context;

    private KeyboardHider(Context context, View rootView) {
        this.context = context;

        attachTouchListeners(rootView);
    }

    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)this.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The context is cast to Activity and its focused view is read. A non-Activity context
            // or a missing focus throws, and the catch swallows it.
            inputMethodManager.hideSoftInputFromWindow(((Activity) this.context).getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // Ignore exception
        }
    }

    public static void attach(Context context, View rootView) {
        new KeyboardHider(context, rootView);
    }

    private void attachTouchListeners(View view) {
        // Text fields are skipped, so tapping one does not hide the keyboard. setOnTouchListener
        // replaces any listener the view already had.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    // Returning false leaves the event unconsumed, so the view still handles the
                    // touch as usual.
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                View innerView = ((ViewGroup)view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }
}
