/*
 * Holds whether the device is offline in one shared state flow, which starts as online (false) and
 * changes only through invoke.
 */
package com.elviren.selfscan.shared.core.network.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IsDeviceOfflineUseCase @Inject constructor() {

    private val _isDeviceOfflineFlow = MutableStateFlow(false)
    val isDeviceOfflineFlow: Flow<Boolean> = _isDeviceOfflineFlow.asStateFlow()

    /**
     * A state flow ignores a value equal to the current one, so reporting the same state again
     * does not notify collectors.
     */
    suspend operator fun invoke(isOffline: Boolean) {
        _isDeviceOfflineFlow.emit(isOffline)
    }
}
