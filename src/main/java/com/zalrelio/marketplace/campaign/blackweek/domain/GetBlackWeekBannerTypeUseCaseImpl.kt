/*
 * Maps the repository's event type flow into banner types tagged with the home store country code.
 */
package com.zalrelio.marketplace.campaign.blackweek.domain

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.api.blackweek.BlackWeekBannerType
import com.zalrelio.marketplace.api.blackweek.GetBlackWeekBannerTypeUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetBlackWeekBannerTypeUseCaseImpl @Inject constructor(
	private val blackWeekRepository: BlackWeekRepository,
	private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) : GetBlackWeekBannerTypeUseCase {
	override fun invoke(): Flow<BlackWeekBannerType?> {
		return blackWeekRepository.blackWeekEventType.map {
			// The country code is read again on each emission of a non-null event type; a null
			// event type maps to null without reading it.
			it?.let { eventType ->
				BlackWeekBannerType(
					blackWeekEventType = eventType,
					country = getHomeStoreCountryCodeUseCase().code,
				)
			}
		}
	}
}
