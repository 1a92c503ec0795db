/*
 * Runs the search check first and the filter check only if the search check passes, so a store is
 * valid only when both accept it.
 */
package com.zalrelio.filter

import com.zalrelio.common.filter.FilterItem
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class StoreValidator {

    @Bean
    lateinit var storeSearchValidator: StoreSearchValidator

    @Bean
    lateinit var filterValidator: StoreFilterValidator

    fun isValid(
        storeId: String,
        searchKeywords: String?,
        serviceAndCounters: List<String>?,
        searchQuery: String?,
        filterItems: List<FilterItem>
    ) =
        if (storeSearchValidator.isValid(storeId, searchKeywords, searchQuery)) {
            // Because of that order, filter work such as the opening-hours lookup is skipped for
            // stores the search rejects.
            filterValidator.isValid(storeId, serviceAndCounters, filterItems)
        } else false
}
