/*
 * Contract for data that can be counted and refiltered by checked items.
 */
package zalrelio.com.business.data.provider

import zalrelio.com.business.model.gson.FilterItem

interface FilterDataSource {
    val totalCount: Int
    fun filter(checkedFilter: List<FilterItem>)
}
