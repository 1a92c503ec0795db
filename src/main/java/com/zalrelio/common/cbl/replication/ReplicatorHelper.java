/*
 * Translates between Couchbase Lite replicator directions and the local ReplicationType enum, and
 * writes a direction into a ReplicatorConfiguration. Both methods are static, and the private
 * constructor stops the class from being instantiated.
 */
package com.zalrelio.common.cbl.replication;

import androidx.annotation.NonNull;

import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.ReplicatorType;

public final class ReplicatorHelper {

    private ReplicatorHelper() {

    }

    public static ReplicationType getReplicatorType(@NonNull Replicator replicator) {
        // The type is read from the replicator's configuration. Any constant other than the three
        // handled here raises IllegalArgumentException naming the replicator.
        switch (replicator.getConfig().getReplicatorType()) {
            case PUSH_AND_PULL:
                return ReplicationType.PUSH_AND_PULL;
            case PUSH:
                return ReplicationType.PUSH;
            case PULL:
                return ReplicationType.PULL;
            default:
                throw new IllegalArgumentException(
                        "No Replication type found for: " + replicator.toString());
        }
    }

    public static void setReplicatorType(@NonNull ReplicatorConfiguration configuration,
                                         @NonNull ReplicatorType type) {
        // Anything that is neither PUSH_AND_PULL nor PUSH falls through to PULL, so PUSH is
        // written as PUSH while any other constant is written as PULL.
        ReplicatorType replicatiorType;
        if (type == ReplicatorType.PUSH_AND_PULL) {
            replicatiorType = ReplicatorType.PUSH_AND_PULL;
        } else if (type == ReplicatorType.PUSH) {
            replicatiorType = ReplicatorType.PUSH;
        } else {
            replicatiorType = ReplicatorType.PULL;
        }
        configuration.setType(replicatiorType);
    }

    /**
     * Mirrors the three replication directions so callers can hold one without the library's own
     * type.
     */
    public enum ReplicationType {
        PUSH_AND_PULL, PUSH, PULL
    }
}
