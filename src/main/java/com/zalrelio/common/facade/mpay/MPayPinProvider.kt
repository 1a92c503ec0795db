/*
 * Process-wide singleton holding the latest PIN; writers call updatePinFlow and readers collect
 * the read-only pinFlow.
 */
package com.zalrelio.common.facade.mpay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MPayPinProvider {
    private val _pinFlow = MutableStateFlow<String?>(null)
    val pinFlow: StateFlow<String?> = _pinFlow.asStateFlow()

    suspend fun updatePinFlow(pin: String?) {
        _pinFlow.emit(pin)
    }
}
