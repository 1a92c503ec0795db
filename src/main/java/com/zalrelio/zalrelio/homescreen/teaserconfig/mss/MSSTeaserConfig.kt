/*
 * Defines this feature's home teaser configs: KScan pairs an enabled flag with the fixed identity
 * MSSTeaserEnum.KScan.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.mss

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

sealed class MSSTeaserConfig : HomeTeaser {

    class KScan(override val enabled: Boolean) : MSSTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = MSSTeaserEnum.KScan
    }
}
