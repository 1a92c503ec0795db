/*
 * Combines the two checks for one store. A store passes only if the search check accepts the query
 * and the filter check accepts the checked items. The search check runs first, so the filter
 * check, which may look up the opening state, is skipped on a search miss.
 */
package zalrelio.com.business.data.provider.store

import zalrelio.com.business.model.gson.FilterItem

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class StoreValidator {
    @Bean
    lateinit var filterValidator: StoreFilterValidator

    @Bean
    lateinit var storeSearchValidator: StoreSearchValidator

    fun isValid(
        storeId: String,
        searchKeywords: String?,
        serviceAndCounters: List<String>?,
        searchQuery: String?,
        filterItems: List<FilterItem>
    ): Boolean {
        if (storeSearchValidator.isValid(storeId, searchKeywords, searchQuery)) {
            if (filterValidator.isValid(storeId, serviceAndCounters, filterItems)) {
                return true
            }
        }
        return false
    }
}
