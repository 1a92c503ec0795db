package com.zalrelio.common.sync.service

import android.content.Context
import com.zalrelio.common.sync.condition.SyncCondition

/**
 * One kind of data that [com.zalrelio.common.sync.SyncManager] keeps in sync: it runs the work when the
 * condition says a sync is needed, or when forced.
 */
interface SyncService {
    /** Decides whether a sync is needed now. */
    val condition: SyncCondition

    /** When true, the sync runs even if the condition says it is not needed. */
    val forceDelete: Boolean

    /** The key under which the manager keeps the service (one service a key). */
    val serviceIdentifier: String
        get() = javaClass.name

    /** When true, a forced sync of all services leaves this one out. */
    val optOutSyncForce: Boolean
        get() = false

    /** The work of one sync run; any exception marks the run as failed. */
    fun doWork(context: Context): suspend () -> Unit =
        throw IllegalStateException("${javaClass.name} has no sync work")

    /** What the manager runs: the service's work. */
    fun getSyncFunction(context: Context): suspend () -> Unit = doWork(context)
}
