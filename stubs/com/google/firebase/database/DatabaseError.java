// Replacement for Firebase Realtime Database, a server that no registry here serves: a small
// working database in memory, a tree of values by path that lives as long as the process.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
