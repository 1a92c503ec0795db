/*
 * Pairs a fetch call that returns nothing with a Boolean Flow that callers collect to learn the
 * result.
 */
package com.zalrelio.common.facade.loyalty

import kotlinx.coroutines.flow.Flow

interface SmpAdProvider {
    fun fetchAdBanners()
    fun hasAdBanners(): Flow<Boolean>
}
