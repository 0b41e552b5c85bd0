// Stand-in for Google datatransport EventStore: cleanUp() removes old events and returns how many.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
