/*
 * Maps the repository's account flow to a shared StateFlow that is true when the refund amount is
 * positive or the refund-view flag is on.
 */
package com.zalrelio.marketplace.account.domain

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.marketplace.account.data.AccountRepository
import com.zalrelio.util.flow.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class IsRefundAvailableUseCase(
    private val featuresManager: FeaturesManager,
    private val accountRepository: AccountRepository,
    private val coroutineScope: CoroutineScope = ScopeProvider.applicationScope,
) {

    /**
     * stateIn without an initial value suspends until the first account arrives, then keeps
     * sharing in the given scope.
     */
    suspend operator fun invoke(): StateFlow<Boolean> = accountRepository
        .getAccount()
        .map { accountResponse ->
            val refundAmount = accountResponse?.refund?.amount ?: 0f
            refundAmount > 0
        }
        .map { isRefundAvailable ->
            // The feature flag is always queried, even when a refund is already available
            isRefundAvailable or featuresManager.isMpRefundViewEnabled()
        }
        .stateIn(coroutineScope)
}
