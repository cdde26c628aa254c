// Replacement for Firebase Realtime Database, a server that no registry here serves: a small
// working database in memory, a tree of values by path that lives as long as the process.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The stored value turned back into the given class, or null where nothing is stored. */
    public <T> T getValue(Class<T> type) {
        return value == null ? null : DatabaseReference.GSON.fromJson(value, type);
    }
}
