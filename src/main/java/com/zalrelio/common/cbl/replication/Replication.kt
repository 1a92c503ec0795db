package com.zalrelio.common.cbl.replication

import android.content.Context
import com.couchbase.lite.Database
import com.couchbase.lite.ListenerToken
import com.couchbase.lite.Replicator
import com.couchbase.lite.ReplicatorChangeListener
import com.couchbase.lite.ReplicatorConfiguration
import com.couchbase.lite.ReplicatorType
import com.couchbase.lite.SessionAuthenticator
import com.couchbase.lite.URLEndpoint
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * One continuous push-and-pull replicator of a local database, authenticated by a session cookie; its status
 * changes go to the configurator's listener.
 */
@EBean
open class Replication {
    @RootContext
    lateinit var context: Context

    private var replicator: Replicator? = null
    private var listenerToken: ListenerToken? = null
    private var changeListener: ReplicatorChangeListener? = null
    // one change at a time, in the order the replicator reports them
    private val listenerDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Builds the replicator of [database] towards the configurator's URL (not yet started).
     */
    fun init(database: Database, configurator: KReplicationConfigurator) {
        val config = ReplicatorConfiguration(database, URLEndpoint(URI(configurator.url)))
        ReplicatorHelper.setReplicatorType(config, ReplicatorType.PUSH_AND_PULL)
        config.setContinuous(true)
        config.setAuthenticator(SessionAuthenticator(configurator.sessionId, configurator.cookieName))
        val newReplicator = Replicator(config)
        val listener = ReplicatorChangeListener { change ->
            CoroutineScope(listenerDispatcher).launch {
                configurator.changeListener.replicationChanged(change, newReplicator)
            }
        }
        changeListener = listener
        listenerToken = newReplicator.addChangeListener(listener)
        replicator = newReplicator
    }

    /** Starts (or restarts) the replicator; nothing happens before init. */
    fun startReplication() {
        if (listenerToken == null) {
            changeListener?.let { listenerToken = replicator?.addChangeListener(it) }
        }
        replicator?.start(true)
    }

    /** Stops the replicator and drops its listener. */
    fun stopReplication() {
        replicator?.stop()
        listenerToken?.remove()
        listenerToken = null
    }
}
