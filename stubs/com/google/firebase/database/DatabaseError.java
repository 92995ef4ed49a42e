// Stand-in for the Realtime Database DatabaseError (the in-memory database never cancels a listener, so none is made).
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {}
}
