package com.zalrelio.privatra.business

import android.app.Application

import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener
import com.zalrelio.common.facade.privatra.PrivaTraManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Implementation of [PrivaTraAccountStateListener] using the [PrivaTraManager] to determine if a PrivaTra account
 * exists or not
 *
 * @param privaTraManager the manager responsible for checking if an account exists or not
 * @param coroutineScope CoroutineScope used internally
 */
internal class PrivaTraAccountStateListenerImpl(
    private val privaTraManager: PrivaTraManager,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : PrivaTraAccountStateListener {

    /**
     * No replay and no buffer: emit suspends until all current collectors receive the value. A
     * result emitted with no collector is dropped, so subscribe before calling
     * getPrivaTraAccountStatus.
     */
    private val _hasFullPrivaTraAccountFlow = MutableSharedFlow<Boolean>()


    override fun getPrivaTraAccountStatus(application: Application, backgroundImageUrl: String?) {
        // The SDK is initialised at most once here, before hasFullAccount is queried.
        if (!privaTraManager.isSDKInitialised()) {
            privaTraManager.initPrivaTraSDK(application, null, backgroundImageUrl)
        }

        // The result arrives asynchronously on coroutineScope, never as a return value.
        coroutineScope.launch {
            _hasFullPrivaTraAccountFlow.emit(privaTraManager.hasFullAccount())
        }
    }

    override fun hasFullPrivaTraAccount(): SharedFlow<Boolean> = _hasFullPrivaTraAccountFlow

}
