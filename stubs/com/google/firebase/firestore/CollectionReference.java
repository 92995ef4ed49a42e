// Stand-in for Firestore's CollectionReference: a query over all documents of a collection, and its documents by id.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) { super(db, path); }

    /**
     * This stub has no add() and no auto-id document(), both of which the real class offers.
     */
    public DocumentReference document(String documentPath) { return new DocumentReference(db, path + "/" + documentPath); }
}
