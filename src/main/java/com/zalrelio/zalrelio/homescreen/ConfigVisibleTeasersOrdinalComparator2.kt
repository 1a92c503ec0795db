package com.zalrelio.zalrelio.homescreen

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser

/** Compares one home teaser ordinal with another home teaser ordinal. */
class ConfigVisibleTeasersOrdinalComparator2<T : HomeTeaser> : Comparator<T> {
    /**
     * Compare teasers as function of their ordinal
     */
    override fun compare(a: T, b: T): Int = compareValues(a.ordinal, b.ordinal)
}
