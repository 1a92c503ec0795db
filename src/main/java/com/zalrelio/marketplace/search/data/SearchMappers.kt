/*
 * Looks up the first active filter with a key; empty when nothing matches.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.search.network.SearchResponseFilters

internal fun SearchResponseFilters.activeValuesForKey(key: String): List<String> {
    return this.active?.find { it.key == key }?.values ?: listOf()
}
