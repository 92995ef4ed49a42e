// Stand-in for Firestore's SetOptions: merge() makes set() keep the document's fields that the data does not name.
package com.google.firebase.firestore;

/**
 * This stub has no mergeFields, unlike the real class.
 */
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    public static SetOptions merge() { return MERGE; }
}
