// Stands in for Firebase's com.google.firebase.FirebaseApp: initializeApp only hands back an app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
