package com.zalrelio.common.cbl.replication

import com.couchbase.lite.Replicator
import com.couchbase.lite.ReplicatorChange

/**
 * Settings for one replication: local database name, remote URL, session cookie, and the listener told every
 * status change of the replicator.
 */
class KReplicationConfigurator(val changeListener: ReplicatorReplicationChanged) {
    var sessionId: String? = null
        private set
    var cookieName: String? = null
        private set
    var localDbName: String? = null
        private set
    var url: String? = null
        private set

    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    fun setCookieName(cookieName: String) {
        this.cookieName = cookieName
    }

    fun setLocalDbName(localDbName: String) {
        this.localDbName = localDbName
    }

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Receives every status change together with the replicator that produced it.
     */
    interface ReplicatorReplicationChanged {
        suspend fun replicationChanged(event: ReplicatorChange, changedReplication: Replicator)
    }
}
