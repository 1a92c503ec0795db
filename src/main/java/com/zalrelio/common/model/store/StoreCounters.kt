package com.zalrelio.common.model.store

import android.content.Context
import com.zalrelio.common.R
import com.zalrelio.common.filter.FilterItem

/**
 * Both constructor values are string resource ids. The filter value is the constant's name, so
 * renaming a constant changes the value that filters match on.
 */
enum class StoreCounters(private val text: Int, override val icon: Int) :
    FilterItem {
    Meat(R.string.meat, R.string.ic_service_meat),
    Sausage(R.string.sausage, R.string.ic_service_sausage),
    Poultry(R.string.poultry, R.string.ic_service_poultry),
    Fish(R.string.fish, R.string.ic_service_fish),
    Cheese(R.string.cheese, R.string.ic_service_cheese);

    override fun getText(context: Context) = context.getString(text)

    override val image: Int?
        get() = null

    override val type: String?
        get() = StoreCounters::class.simpleName

    override val value: Any?
        get() = this.name

    override val subFilterValues: MutableList<FilterItem>?
        get() = null

    override val parentId: String?
        get() = ""

    override val iconSize: Int?
        get() = null
}
