/*
 * Exposes SMPViewModel as an SmpAdProvider: banner fetches are delegated to it, and banner
 * presence is derived from its adBanners flow.
 */
package com.zalrelio.crm.business.smp.model

import com.zalrelio.common.facade.loyalty.SmpAdProvider
import com.zalrelio.crm.business.smp.SMPViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SmpAdProviderImpl(private val smpViewModel: SMPViewModel) : SmpAdProvider {
    override fun fetchAdBanners() = smpViewModel.fetchAdBanners()

    /**
     * Both null and empty lists emit false, and each upstream emission yields one Boolean.
     */
    override fun hasAdBanners(): Flow<Boolean> = smpViewModel.adBanners.map { !it.isNullOrEmpty() }
}
