/*
 * Holds the native replicator handle that subclasses bind once it exists and read back later. Both
 * the read and the write take one shared lock, so threads always see a fully assigned reference.
 */
package com.couchbase.lite.internal.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.couchbase.lite.LogDomain;
import com.couchbase.lite.internal.support.Log;
import com.couchbase.lite.internal.utils.ClassUtils;

public abstract class InternalReplicator {
    @Nullable
    private C4Replicator c4Replicator;

    /**
     * Protected, so subclasses can synchronize their own state on this same monitor.
     */
    protected final Object lock = new Object();

    @Nullable
    protected C4Replicator getC4Replicator() {
        synchronized (lock) { return c4Replicator; }
    }

    protected void setC4Replicator(@NonNull final C4Replicator c4Replicator) {
        Log.d(
            LogDomain.REPLICATOR,
            "Binding c4 replicator " + ClassUtils.objId(c4Replicator) + " => " + ClassUtils.objId(this));
        synchronized (lock) { this.c4Replicator = c4Replicator; }
    }
}
