/*
 * Supplies the marketplace web base URL for the home store country, recomputed on every call.
 */
package com.zalrelio.marketplace.common.web

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase

/**
 * Use case for providing base web url
 */
class GetBaseWebUrlUseCase(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val coreConfig: CoreConfig
) : () -> String {

    override fun invoke(): String {
        // Joins the base URL and the country code with no separator between them, and ends the
        // result with a slash.
        return "${coreConfig.mpBaseWebUrl}${getHomeStoreCountryCodeUseCase().code}/"
    }
}
