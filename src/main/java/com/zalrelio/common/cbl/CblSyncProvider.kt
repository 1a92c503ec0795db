/*
 * Acts as a session provider that, once given a token, fetches a cookie in the background and uses
 * it to start Couchbase Lite replication between a local database and a remote one under the
 * configured base URL. Subclasses supply both database names and how the username is stored.
 * Invalidating the token drops the held replication and removes the local database. Status changes
 * for the replication come back through replicationChanged.
 */
package com.zalrelio.common.cbl

import android.content.Context
import android.util.Log
import com.couchbase.lite.Replicator
import com.couchbase.lite.ReplicatorChange
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.replication.KReplicationConfigurator
import com.zalrelio.common.cbl.replication.KReplicationConfigurator.ReplicatorReplicationChanged
import com.zalrelio.common.cbl.replication.Replication
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.util.StringUtils
import java.io.IOException
import java.net.URISyntaxException
import zalrelio.com.accountkit.oauth.Token
import zalrelio.com.accountkit.oauth.authprovider.SessionProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
abstract class CblSyncProvider : SessionProvider, ReplicatorReplicationChanged {
    @Bean
    lateinit var coreFacade: CoreFacade
    @Bean
    lateinit var coreConfig: CoreConfig

    @RootContext
    lateinit var context: Context

    protected abstract val localDbName: String
    protected abstract val remoteDbName: String
    protected abstract fun saveUsername(username: String)

    /**
     * Set only after replication starts in authorize; cleared by invalidateAccessToken.
     */
    private var replication: Replication? = null

    /**
     * Passed to removeDatabase when the token is invalidated; null unless a subclass overrides it.
     */
    protected open val databaseClosedListener: DatabaseClosedListener? = null

    interface DatabaseClosedListener {
        fun onClosed()
    }

    /**
     * Returns the given token at once, before the cookie fetch and replication setup finish on an
     * IO coroutine; a null token returns null and starts nothing.
     */
    override fun authorize(token: Token?): Token? {
        if (token == null) {
            return null
        }

        try {
            CoroutineScope(Dispatchers.IO).launch {
                // A null call, a null result from get, or a null cookie ends the coroutine without
                // starting replication.
                val cookie = coreFacade.cblSyncCall?.get()?.invoke()
                if (cookie == null) {
                    return@launch
                }

                // Returns early unless StringUtils.validateForNull accepts the username, session
                // id and cookie name; the !! calls below rely on this check.
                if (!StringUtils.validateForNull(cookie.username, cookie.sessionId, cookie.cookieName)) {
                    return@launch
                }

                saveUsername(cookie.username!!)

                try {
                    val persistenceManager: CblPersistenceManager = CblPersistenceManager_.getInstance_(context)
                    val replicationConfigurator = KReplicationConfigurator(this@CblSyncProvider)
                    replicationConfigurator.setSessionId(cookie.sessionId!!)
                    replicationConfigurator.setCookieName(cookie.cookieName!!)
                    replicationConfigurator.setLocalDbName(localDbName)
                    // Joins the configured base and the remote name with a slash, so base X and
                    // name Y give X/Y.
                    replicationConfigurator.setUrl("${coreConfig.couchbaseUrl}/$remoteDbName")
                    val replication = persistenceManager.createReplication(replicationConfigurator)
                    replication.startReplication()
                    // Stored only after startReplication returns, so a failed setup leaves the
                    // previous value in place.
                    this@CblSyncProvider.replication = replication
                } catch (exception: Exception) {
                    // Every setup failure is logged with the remote name and then swallowed;
                    // nothing retries it.
                    Log.e(TAG, "[$remoteDbName] Replication setup failed", exception)
                    if (exception is IOException || exception is URISyntaxException) {
                        // replication setup failures are logged and not rethrown
                    }
                }
            }

        } catch (e: Exception) {
        }

        return token
    }

    override fun deleteAccessToken() {
        // Deleting the token has the same effect as invalidating it.
        invalidateAccessToken()
    }

    override fun endSession() {
    }

    override fun invalidateAccessToken() {
        try {
            // Clears the reference before removing the local database; an IllegalStateException
            // from the manager is ignored.
            replication = null
            CblPersistenceManager_.getInstance_(context).removeDatabase(localDbName, databaseClosedListener)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun invalidateRefreshToken() {
    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    companion object {
        private val TAG = CblSyncProvider::class.java.name
    }

    override suspend fun replicationChanged(event: ReplicatorChange, changedReplication: Replicator) {
        val error = event.status.error
        val isUnauthorized = "Unauthorized" == error?.message
        // Logs only the activity level, tagged with the remote database name.
        Log.i(TAG, "[$remoteDbName] Sync State " + event.status.activityLevel.name)
    }

}
