/*
 * Contract for Black Week state: two StateFlows for the use cases to read, and a call to refresh
 * the timer.
 */
package com.zalrelio.marketplace.campaign.blackweek.domain

import com.zalrelio.marketplace.api.blackweek.BlackWeekEventType
import kotlinx.coroutines.flow.StateFlow

interface BlackWeekRepository {

	val isBlackWeekActive: StateFlow<Boolean>

	val blackWeekEventType: StateFlow<BlackWeekEventType?>

	fun updateBlackWeekTimer()
}
