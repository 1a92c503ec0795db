package com.zalrelio.filter

import com.zalrelio.common.filter.FilterItem
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.model.store.StoreServices
import com.zalrelio.common.sync.service.OpeningHourService
import org.androidannotations.annotations.EBean

@EBean
open class StoreFilterValidator {

    /**
     * Rejects the store when filters are checked but serviceAndCounters is null, even if only
     * "opened" is checked.
     */
    fun isValid(
        storeId: String,
        serviceAndCounters: List<String>?,
        checkedFilter: List<FilterItem>,
    ): Boolean {
        // when no filters are checked all data match
        if (checkedFilter.isEmpty()) return true

        // if there is no serviceAndCounters we cannot check the validity
        if (serviceAndCounters == null) return false

        // all checked values have to be valid
        checkedFilter.forEach { item ->
            if (item.value != StoreServices.Opened.value) {
                // "Opened" is skipped here; it is checked against the opening hours below.
                if (!serviceAndCounters.contains(item.value)) {
                    return false
                }
            }
        }

        val openingHourService = OpeningHourService()
        // special check for "currently opened" because "OPEN" in the filter keywords means "opened in general" e.g. Mo. 07:00 - 10:00
        return if (!checkedFilter.any { it.value == StoreServices.Opened.value })
            true
        else
            openingHourService.isOpen(StoreEntity.findById(storeId))
    }
}
