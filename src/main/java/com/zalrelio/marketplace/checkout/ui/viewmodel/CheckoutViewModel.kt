/*
 * Turns checkout web-page events into one-off UI effects and refreshes the session before checkout
 * loads. dispatchEvent launches a coroutine per event and routes it to a handler that logs any
 * problem remotely and emits a CheckoutEffect. A refresh runs the refresh use case, then keeps one
 * collector on the session status flow, which sets a cookie and emits the checkout URL on
 * LoggedIn, or an error effect on Error.
 */
package com.zalrelio.marketplace.checkout.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase
import com.zalrelio.marketplace.common.session.domain.RefreshSessionUseCase
import com.zalrelio.marketplace.common.session.domain.SessionState
import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.util.Source
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.util.logging.RemoteLogger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class CheckoutViewModel(
    private val urlChecker: UrlChecker,
    private val remoteLogger: RemoteLogger,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
    private val setCookieUseCase: SetCookieUseCase,
    private val refreshSessionUseCase: RefreshSessionUseCase,
) : ViewModel(){
    /**
     * With no replay or buffer, emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<CheckoutEffect>()
    val effects: SharedFlow<CheckoutEffect> = _effects

    /**
     * Holds the one live session-status collector so a later refresh can cancel it.
     */
    private var sessionStatusJob: Job? = null

    fun dispatchEvent(event: CheckoutEvent) {
        viewModelScope.launch {
            when (event) {
                is CheckoutEvent.PageLoadStarted -> onPageLoadStarted(event)
                is CheckoutEvent.PageLoadFinished -> _effects.emit(CheckoutEffect.ShowContent(event.url))
                is CheckoutEvent.ResourceLoadError -> onResourceLoadError(event)
                is CheckoutEvent.RefreshSession -> onRefreshSession()
            }
        }
    }

    private suspend fun onPageLoadStarted(event: CheckoutEvent.PageLoadStarted) {
        if (event.url != null) {
            // A non-null result from checkUrl is logged as an exception; a null URL skips the
            // check, and the loading effect follows either way.
            urlChecker.checkUrl(event.url, Source.CHECKOUT)?.let {
                remoteLogger.logException(it)
            }
        }
        _effects.emit(CheckoutEffect.ShowLoading)
    }

    private fun onResourceLoadError(event: CheckoutEvent.ResourceLoadError) {
        remoteLogger.logException(
            RuntimeException("Failed to load url '${event.url}' because of error '${event.errorDescription}'")
        )
        viewModelScope.launch {
            _effects.emit(CheckoutEffect.ShowError(event.url))
        }
    }

    private fun getCheckoutUrl(): String {
        // Joins with no separator, so the base URL must end in a slash: a base of host/ yields
        // host/checkout/?isMobileApp=true.
        return "${getBaseWebUrlUseCase()}$CHECKOUT_SUFFIX"
    }

    private fun observeSessionStatus() {
        // Without this, each refresh would add a collector and every LoggedIn status would emit
        // the success effect once per collector.
        sessionStatusJob?.cancel()
        sessionStatusJob = viewModelScope
            .launch {
                getSessionStatusUseCase()
                    .collect { status ->
                        when (status) {
                            is SessionState.LoggedIn -> onLoggedIn()
                            is SessionState.Error -> _effects.emit(
                                CheckoutEffect.OnSessionError(status.message)
                            )

                            else -> {
                            }
                        }
                    }
            }
    }

    private suspend fun onLoggedIn() {
        setCookieUseCase()
        _effects.emit(CheckoutEffect.OnSessionSuccess(getCheckoutUrl()))
    }

    private fun onRefreshSession() {
        viewModelScope.launch {
            // The refresh finishes before observing starts.
            refreshSessionUseCase()
            observeSessionStatus()
        }
    }

    private companion object {
        const val CHECKOUT_SUFFIX = "checkout/?isMobileApp=true"
    }
}
