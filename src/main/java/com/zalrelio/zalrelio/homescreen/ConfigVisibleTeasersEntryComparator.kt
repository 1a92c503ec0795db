package com.zalrelio.zalrelio.homescreen

/** Compares map entries by their integer keys. */
class ConfigVisibleTeasersEntryComparator<T> : Comparator<T> {
    /**
     * Compares entries as a function of their keys.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as Map.Entry<Int, *>).key,
        (b as Map.Entry<Int, *>).key
    )
}
