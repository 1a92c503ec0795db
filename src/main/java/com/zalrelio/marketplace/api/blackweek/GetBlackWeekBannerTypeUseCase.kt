/*
 * Exposes banner types as a Flow whose emissions may be null, so collectors must handle absence.
 */
package com.zalrelio.marketplace.api.blackweek

import kotlinx.coroutines.flow.Flow

interface GetBlackWeekBannerTypeUseCase {
    operator fun invoke(): Flow<BlackWeekBannerType?>
}
