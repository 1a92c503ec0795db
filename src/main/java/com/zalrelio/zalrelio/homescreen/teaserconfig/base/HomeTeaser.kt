/*
 * Home teaser model with an enum key, an enabled flag and an ordinal looked up in the default
 * order on each read.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

interface HomeTeaser {
    val homeTeaserEnum: HomeTeaserEnum
    val enabled: Boolean
    var ordinal: Int?
        get() = GetDefaultOrderUseCase().indexOf(homeTeaserEnum)
        set(value) {}
}
