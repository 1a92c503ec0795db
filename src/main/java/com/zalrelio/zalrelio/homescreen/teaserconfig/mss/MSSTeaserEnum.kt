/*
 * Lists the teaser identities with their tag strings; KScan is the only entry.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.mss

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

enum class MSSTeaserEnum(override val teaserTag: String) : HomeTeaserEnum {
    KScan("K-Scan Teaser")
}
