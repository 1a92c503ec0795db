/*
 * Holds seven e-mobility providers as one value, which the Hilt module builds and then unpacks
 * field by field into EMobilityWrapperImpl.
 */
package com.zalrelio.echarge.di

import com.zalrelio.echarge.provider.EMobilityLiteralsProvider
import com.zalrelio.echarge.provider.EMobilityMapProvider
import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider
import com.zalrelio.echarge.provider.EMobilityTenderProvider
import com.zalrelio.echarge.provider.EMobilityTokenProvider

/**
 * Built positionally by provideEMobilityProviderParams; since all seven field types differ, a
 * reordered field list fails to compile rather than silently swapping providers.
 */
internal data class EMobilityProviderParams(
    val literalsProvider: EMobilityLiteralsProvider,
    val marketLauncherProvider: EMobilityMarketLauncherProvider,
    val personalDataProvider: EMobilityPersonalDataProvider,
    val tokenProvider: EMobilityTokenProvider,
    val sessionDataProvider: EMobilitySessionDataProvider,
    val mapProvider: EMobilityMapProvider,
    val tenderProvider: EMobilityTenderProvider,
)
