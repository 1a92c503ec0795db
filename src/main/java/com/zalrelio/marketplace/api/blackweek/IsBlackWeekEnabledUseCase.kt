/*
 * Exposes the enabled flag as a StateFlow, so callers can read its current value or collect
 * changes.
 */
package com.zalrelio.marketplace.api.blackweek

import kotlinx.coroutines.flow.StateFlow

interface IsBlackWeekEnabledUseCase {

    operator fun invoke(): StateFlow<Boolean>
}
