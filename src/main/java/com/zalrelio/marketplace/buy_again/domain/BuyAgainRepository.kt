/*
 * Callers trigger fetch or reset and read all results from one shared state flow.
 */
package com.zalrelio.marketplace.buy_again.domain

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface BuyAgainRepository {
    val buyAgainItems: StateFlow<RepositoryState<List<Order>>>

    suspend fun fetch(isLoggedIn: Boolean)
    fun reset()
}
