/*
 * Builds this feature's home teaser list from the store's feature names.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.mss

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser

class MSSTeaserUseCase(
    private val storeFeatures: List<String>,
) : GetTeaserUseCase {

    /**
     * Always returns exactly one KScan teaser, enabled only when storeFeatures holds the exact,
     * case-sensitive string "MobileSelfScanning"; otherwise it is still listed but disabled.
     */
    override fun invoke(): List<HomeTeaser> {
        return listOf(
            MSSTeaserConfig.KScan(storeFeatures.contains("MobileSelfScanning"))
        )
    }
}
