package com.zalrelio.common.model.offer

import android.content.Context
import com.zalrelio.common.model.Item
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import java.io.Serializable

/**
 * One offer cycle (the offers of a store for a period), with its categories; its entity is OfferCycleEntity.
 */
@Fields(
    Field(name = "disclaimerDetail", type = String::class),
    Field(name = "disclaimerList", type = String::class),
    Field(name = "advertisingWeek", type = Int::class),
    Field(name = "dateTo", type = String::class),
    Field(name = "dateFrom", type = String::class),
    Field(name = "tipUrl", type = String::class),
    Field(name = "tipTeaserImage", type = String::class),
    Field(name = "categories", type = OfferCategory::class, list = true),
    Field(name = "type", type = String::class),
    Field(name = "storeId", type = String::class),
    Field(name = "cycleType", type = String::class),
    Field(name = "upcoming", type = Boolean::class),
    Field(name = "ordinal", type = Int::class)
)
@Entity(database = OfferCycle.DB_NAME)
abstract class OfferCycle : Item, Serializable {

    abstract var categories: List<OfferCategoryWrapper>?
    abstract var ordinal: Int?

    /**
     * The categories as list items, each with its position: positions start at 1, and each category takes one slot
     * plus one slot per offer (categories with 3 and 2 offers get positions 1 and 5).
     */
    open fun getCategoriesAsItem(): MutableList<Item> {
        val result = mutableListOf<Item>()
        var index = 1
        categories?.forEach {
            it.position = index
            result.add(it)
            index += (it.offers?.size ?: 0) + 1
        }
        return result
    }

    /**
     * The list index of the category with that id; null when there is no match.
     */
    fun getCategoryIndexById(categoryId: String?): Int? {
        categories?.forEachIndexed { index, category ->
            if (category.offerCategoryId == categoryId) return index
        }
        return null
    }

    override fun getOrdinal(context: Context): Int? = ordinal

    companion object {
        const val DB_NAME = "offer_db"
        const val DOC_TYPE = "offercycle"
    }
}
