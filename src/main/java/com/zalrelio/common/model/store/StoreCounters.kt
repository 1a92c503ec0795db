/*
 * Five store service counters offered as filter items: each entry pairs a string resource for its
 * label with a string resource used as its icon, and getText resolves the label through the given
 * Context.
 */
package com.zalrelio.common.model.store

import android.content.Context
import com.zalrelio.common.R
import com.zalrelio.common.filter.FilterItem

enum class StoreCounters(private val text: Int, private val icon: Int) :
    FilterItem {
    Meat(R.string.meat, R.string.ic_service_meat),
    Sausage(R.string.sausage, R.string.ic_service_sausage),
    Poultry(R.string.poultry, R.string.ic_service_poultry),
    Fish(R.string.fish, R.string.ic_service_fish),
    Cheese(R.string.cheese, R.string.ic_service_cheese);

    override fun getText(context: Context) = context.getString(text)

    override fun getIcon(): Int = icon

    override fun getImage(): Int? = null

    override fun getType(): String? = StoreCounters::class.simpleName

    /**
     * The constant's own name is the filter value, so Fish yields "Fish".
     */
    override fun getValue(): Any? = this.name

    override fun getSubFilterValues(): MutableList<FilterItem>? = null

    override fun getParentId(): String? = ""

    override fun getIconSize(): Int? = null
}
