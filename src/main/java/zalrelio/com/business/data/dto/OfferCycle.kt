/*
 * An offer cycle holding a list of categories. It lays them out as items in a flat list where each
 * category is followed by slots for its offers, and it can find a category's index by id. DB_NAME
 * is also the database that Offer queries.
 */
package zalrelio.com.business.data.dto

import android.content.Context
import zalrelio.com.business.model.Item
import zalrelio.com.business.model.gson.offer.OfferCategoryWrapper
import java.io.Serializable

abstract class OfferCycle : Item, Serializable {

    open fun getCategoriesAsItem(): MutableList<Item>? {
        val result = mutableListOf<Item>()
        // Positions start at 1, and each category advances the counter by its offer count plus
        // one. For example, categories with 2 and 3 offers get positions 1 and 4.
        var index = 1
        categories?.forEach {
            // This writes position onto the shared category objects themselves.
            it.position = index
            result.add(it)

            index += (it.offers?.size ?: 0) + 1
        }

        // Null categories produce an empty list, never null.
        return result
    }

    fun getCategoryIndexById(categoryId: String?): Int? {
        // The result is the list index, not the position, and the first match wins.
        categories?.forEachIndexed { index, offerCategoryWrapper ->
            if (offerCategoryWrapper.offerCategoryId == categoryId) return index
        }

        return null
    }

    open fun getOrdinal(context: Context): Int? {
        return ordinal
    }

    abstract var dateFrom: String?
    abstract var dateTo: String?
    abstract var ordinal: Int?
    abstract var categories: List<OfferCategoryWrapper>?

    companion object {
        const val DB_NAME = "offer_db"
        const val DOC_TYPE = "offercycle"
    }
}
