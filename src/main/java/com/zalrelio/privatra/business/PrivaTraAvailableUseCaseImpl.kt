package com.zalrelio.privatra.business

import com.zalrelio.common.facade.StoreFeatureStatusProvider
import com.zalrelio.common.facade.privatra.PrivaTraAvailableUseCase
import com.zalrelio.common.facade.mpay.MPayStatusProvider

/**
 * Used to determine if PrivaTra is available in current store
 *
 * @param storeFeatureStatusProvider provides information about store MobilePayment
 * @param mPayStatusProvider provides information about current store country
 */
internal class PrivaTraAvailableUseCaseImpl(
    private val storeFeatureStatusProvider: StoreFeatureStatusProvider,
    private val mPayStatusProvider: MPayStatusProvider,
) : PrivaTraAvailableUseCase {

    /**
     * Both checks must pass. && stops early, so the store provider is not asked outside a Privatra
     * country.
     */
    override fun invoke(): Boolean = mPayStatusProvider.isPrivatraCountry()
            && storeFeatureStatusProvider.isMobilePaymentAvailable

    /**
     * Each call returns a new instance; nothing is cached.
     */
    companion object {

        /**
         * Creates a new [PrivaTraAvailableUseCaseImpl] with the given providers
         */
        fun getInstance(
            storeFeatureStatusProvider: StoreFeatureStatusProvider,
            mPayStatusProvider: MPayStatusProvider
        ): PrivaTraAvailableUseCaseImpl = PrivaTraAvailableUseCaseImpl(storeFeatureStatusProvider, mPayStatusProvider)
    }
}
