/*
 * Shows a long snackbar; Snackbar.make finds a parent by walking up from the given view.
 */
package com.valberio.valberio.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtils {

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
