/*
 * Sends the user's consent choice to the coupons repository and returns whether the call
 * succeeded. When the call throws, it undoes one counted page visit and returns false.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import com.zalrelio.crm.business.coupons.CouponsRepository

class UpdatePersonalisationConsentsUseCase(
    private val couponRepository: CouponsRepository,
    private val personalisationConsentRepository: PersonalisationConsentRepository,
) : suspend (Boolean) -> Boolean {

    override suspend operator fun invoke(accepted: Boolean): Boolean {
        return runCatching {
            couponRepository.updatePersonalisationConsent(accepted)
        }.fold(
            onSuccess = {
                true
            },
            onFailure = {
                personalisationConsentRepository.invalidatePageVisit()
                false
            },
        )
    }
}
