package com.zalrelio.consentbanner

import com.zalrelio.consentbanner.util.ConsentBannerManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Default implementation for use case, to get the consent status if user have allowed marketing things or not
 *
 * @property consentBannerManager this fetch the consent status
 * @property io which dispatcher io thread
 */
class GetConsentStateUseCaseImpl(
    private val consentBannerManager: ConsentBannerManager,
    private val io: CoroutineContext = Dispatchers.IO,
) : GetConsentStateUseCase {

    /**
     * Overridden invoke method
     *
     * @return get the consent status
     */
    override suspend operator fun invoke() = withContext(io) { consentBannerManager.getConsentResult() }
}
