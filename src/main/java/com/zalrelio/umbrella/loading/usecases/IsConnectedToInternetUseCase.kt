/*
 * Exposes the network utility's connectivity StateFlow, so callers can observe changes or read the
 * current state through value.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.util.NetworkUtils
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class IsConnectedToInternetUseCase @Inject constructor(
    private val networkUtils: NetworkUtils
) {
    operator fun invoke(): StateFlow<Boolean> =
        networkUtils.isConnectedToNetworkFlow
}
