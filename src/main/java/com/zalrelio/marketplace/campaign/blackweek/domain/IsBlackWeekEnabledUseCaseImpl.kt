/*
 * Hands back the repository's isBlackWeekActive StateFlow unchanged, with no mapping or caching,
 * so its value follows the repository.
 */
package com.zalrelio.marketplace.campaign.blackweek.domain

import com.zalrelio.marketplace.api.blackweek.IsBlackWeekEnabledUseCase
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class IsBlackWeekEnabledUseCaseImpl @Inject constructor(
	private val blackWeekRepository: BlackWeekRepository,
) : IsBlackWeekEnabledUseCase {
	override fun invoke(): StateFlow<Boolean> {
		return blackWeekRepository.isBlackWeekActive
	}
}
