// Stand-in for FirebaseApp: the stand-in services need no configuration, so initializing only hands back the one app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {}

    public static FirebaseApp initializeApp(Context context) { return DEFAULT; }
}
