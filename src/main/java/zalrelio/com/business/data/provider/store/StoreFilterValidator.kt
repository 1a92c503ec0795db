/*
 * Decides whether a store passes the checked filters. Every checked value except Opened must
 * appear in the store's services and counters. Opened additionally requires StoreOpeningValidator
 * to report the store open.
 */
package zalrelio.com.business.data.provider.store


import zalrelio.com.business.data.entity.store.Store
import zalrelio.com.business.model.gson.FilterItem
import zalrelio.com.business.model.gson.store.StoreServices

import org.androidannotations.annotations.EBean

@EBean
class StoreFilterValidator {
    fun isValid(storeId: String, serviceAndCounters: List<String>?, checkedFilter: List<FilterItem>): Boolean {
        if (checkedFilter.isEmpty()) return true
        // With any filter checked, missing service data rejects the store, even if only Opened is
        // checked.
        if (serviceAndCounters == null) return false
        checkedFilter.forEach {
            if (it.value != StoreServices.Opened.value &&
                !serviceAndCounters.contains(it.value)
            ) return false
        }
        val openingValidator = StoreOpeningValidator()
        return if (checkedFilter.any { it.value == StoreServices.Opened.value }) openingValidator.isOpen(Store.get(storeId)) else true
    }
}
