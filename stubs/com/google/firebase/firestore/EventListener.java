// Stand-in for Firestore's EventListener: receives snapshot-listener results or an error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
