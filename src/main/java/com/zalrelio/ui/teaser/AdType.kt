/*
 * Ad categories that Ad.adType picks from the ad's filled fields.
 */
package com.zalrelio.ui.teaser

enum class AdType {
    CPC, CPA, CPM
}
