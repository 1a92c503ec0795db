/*
 * Keeps the marketplace session state up to date and exposes it, along with the current access
 * token, as state flows. A refresh or update picks a fetch from the current access token: a
 * non-blank token gets a logged-in session, and anything else gets an anonymous one. Each fetch
 * response is mapped to a session id and written to the shared state holder through updateState. A
 * failed fetch is logged, and it becomes an Error state only when no session of the same kind
 * already exists. The companion object builds one lazily created shared instance from the
 * application's singletons.
 */
package com.zalrelio.marketplace.common.session.data

import android.app.Application
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates
import com.zalrelio.marketplace.common.session.domain.AccessTokenWrapper
import com.zalrelio.marketplace.common.session.domain.SessionRepository
import com.zalrelio.marketplace.common.session.network.AnonymousSessionFetcher
import com.zalrelio.marketplace.common.session.network.LoggedInSessionFetcher
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.ScopeProvider
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * This class provides access to marketplace session.
 * This class inherits the [SessionRepository] interface.
 *
 * @param sessionStateHolder instance to hold the [SessionState]
 */
class SessionRepositoryImpl(
    private val anonymousSessionFetcher: AnonymousSessionFetcher,
    private val loggedInSessionFetcher: LoggedInSessionFetcher,
    private val cidaasTokenManager: CidaasTokenManager,
    private val remoteLogger: RemoteLogger,
    private val sessionStateHolder: SessionStateHolder,
    private val sessionMapper: SessionMapper,
    private val accessTokenMapper: AccessTokenMapper,
    coroutineScope: CoroutineScope,
) : SessionRepository {
    /**
     * Reads straight from the holder, so every write made through updateState shows up in this
     * flow.
     */
    override val state: StateFlow<SessionStates> = sessionStateHolder.state

    /**
     * Eagerly starts collecting in the given scope when the object is built, and holds null until
     * the first mapped token arrives. A refresh that runs before then sees no token and fetches an
     * anonymous session.
     */
    override val token: StateFlow<AccessTokenWrapper?> =
        cidaasTokenManager.token
            .map { accessTokenMapper.toAccessTokenWrapper(it) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    override fun getSessionCookie(): Result<String> {
        return sessionStateHolder.getSessionCookie()
    }

    /**
     * This method is used to fetch session in anonymous or logged in cases.
     */
    override suspend fun refreshSession() {
        when (state.value.currentState) {
            is SessionState.AnonymousSession, is SessionState.LoggedIn, is SessionState.Error -> {
                // A null or blank token sends updateSession to the anonymous branch. Passing true
                // there keeps the current state in place instead of resetting it to NotLoggedIn.
                val accessToken = token.value
                updateSession(accessToken?.accessToken, true)
            }
            is SessionState.MissingConsent -> {
                // We do not update session if we are waiting for consent.
            }
            // NotLoggedIn means no session has been set up yet, so a refresh here fetches nothing
            // and only reports the early call.
            SessionState.NotLoggedIn -> {
                remoteLogger.logException(IllegalStateException("Refresh is called before session is initialized"))
            }
        }
    }

    /**
     * This method fetches a logged-in session for a non-blank [accessToken], otherwise an anonymous session.
     * If [sessionRefreshed] is false, the state is set to [SessionState.NotLoggedIn] before the anonymous fetch.
     */
    override suspend fun updateSession(accessToken: String?, sessionRefreshed: Boolean) {
        when {
            !accessToken.isNullOrBlank() -> {
                // toSessionId returns its own Result, so the second mapCatching unwraps it. A
                // failed inner Result rethrows its exception, which turns the outer Result into a
                // failure with that same exception.
                loggedInSessionFetcher.invoke(accessToken).mapCatching { response ->
                    sessionMapper.toSessionId(response)
                }.mapCatching { sessionIdResult ->
                    sessionIdResult.getOrNull() ?: throw sessionIdResult.exceptionOrNull()!!
                }.apply {
                    when {
                        isSuccess -> {
                            updateState(SessionState.LoggedIn(getOrThrow()))
                        }
                        exceptionOrNull() != null -> {
                            val exception = exceptionOrNull() ?: return
                            // A failed refresh leaves an existing LoggedIn session as it is. The
                            // failure only turns into Error when the user had no logged-in session
                            // before.
                            if (state.value.currentState is SessionState.LoggedIn) {
                                // Session already exists. So we only need to log, not update state
                                remoteLogger.logException(exception)
                                return
                            }

                            // An exception without a message still produces an Error state, with
                            // "No cookie" as its text.
                            updateState(SessionState.Error(exception.message ?: "No cookie"))
                            remoteLogger.logException(exception)
                        }
                    }
                }
            }
            else -> {
                // Without a refresh, the state is set to NotLoggedIn before fetching an anonymous session
                if (!sessionRefreshed) {
                    // On a first update, as opposed to a refresh, observers see NotLoggedIn while
                    // the anonymous fetch is still running.
                    updateState(SessionState.NotLoggedIn)
                }
                anonymousSessionFetcher.invoke().mapCatching { response ->
                    sessionMapper.toSessionId(response)
                }.mapCatching { sessionIdResult ->
                    sessionIdResult.getOrNull() ?: throw sessionIdResult.exceptionOrNull()!!
                }.apply {
                    when {
                        isSuccess -> {
                            updateState(SessionState.AnonymousSession(getOrThrow()))
                        }
                        exceptionOrNull() != null -> {
                            val exception = exceptionOrNull() ?: return

                            // Same rule as the logged-in branch: a working anonymous session
                            // survives a failed refetch, and only its exception is logged.
                            if (state.value.currentState is SessionState.AnonymousSession) {
                                // Session already exists. So we only need to log, not update state
                                remoteLogger.logException(exception)
                                return
                            }

                            updateState(SessionState.Error(exception.message ?: "No cookie"))
                            remoteLogger.logException(exception)
                        }
                    }
                }
            }
        }
    }

    // A missing consent state gets the id of a freshly fetched anonymous session, or null if that fails
    override suspend fun updateState(sessionState: SessionState) {
        if (sessionState is SessionState.MissingConsent) {
            // Any failure, whether in the fetch or in the mapping, gives a null id. The
            // MissingConsent copy is stored even then, just without a session id.
            val sessionId = anonymousSessionFetcher()
                .mapCatching { SessionMapper.toSessionId(it).getOrNull() }
                .getOrNull()
            sessionStateHolder.updateState(sessionState.copy(sessionId = sessionId))
        } else {
            sessionStateHolder.updateState(sessionState)
        }
    }

    companion object {
        const val COOKIE_HEADER_PREFIX = "Set-Cookie"

        /**
         * Volatile makes the write done inside the lock visible to threads that take the unlocked
         * fast path.
         */
        @Volatile
        private var instance: SessionRepository? = null

        @Deprecated("Use application scope")
        fun getInstance(app: Application): SessionRepository =
            instance ?: synchronized(this) {
                val marketplaceApi = MarketplaceApi.getInstance(app)
                // Checks again inside the lock, so that two threads that both found null in the
                // first check still create only one repository.
                instance ?: SessionRepositoryImpl(
                    AnonymousSessionFetcher(marketplaceApi),
                    LoggedInSessionFetcher(marketplaceApi),
                    CidaasTokenManager.getInstance(app),
                    RemoteLogger_.getInstance_(app),
                    SessionStateHolder.getInstance(),
                    SessionMapper,
                    AccessTokenMapper,
                    ScopeProvider.applicationScope,
                ).also {
                    // Stores the new instance before returning it, so later calls take the fast
                    // path without locking.
                    instance = it
                }
            }
    }
}
