/*
 * Defines the fixed set of concessionaire categories that a store can offer, for use as filter
 * entries. Each constant pairs a numeric string code with a label string resource and a drawable.
 * The FilterItem methods expose the code as the value and the enum's simple class name as a type
 * tag shared by all constants. The label is resolved through a Context. No entry has sub-filters.
 */
package com.zalrelio.common.model.store

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.common.R
import com.zalrelio.common.filter.FilterItem

enum class StoreConcessionaires(
        private val id: String,
        @StringRes private val textRes: Int,
        @DrawableRes private val iconRes: Int) : FilterItem {

    /**
     * Constants are not declared in code order, so list order here says nothing about display
     * order; StoresAndServicesView sorts by label text instead.
     */
    Pharmacy("10", R.string.store_concessionaire_pharmacy, R.drawable.ic_pharmacy),
    Bakery("50", R.string.store_concessionaire_bakery, R.drawable.ic_bakery),
    FlowerShop("70", R.string.store_concessionaire_flower_shop, R.drawable.ic_flower_shop),
    SnackExternal("80", R.string.store_concessionaire_snack_external, R.drawable.ic_external_snack),
    Kiosk("40", R.string.store_concessionaire_kiosk, R.drawable.ic_kiosk),
    Butcher("60", R.string.store_concessionaire_butcher, R.drawable.ic_butcher),
    Post("20", R.string.store_concessionaire_post, R.drawable.ic_post),
    Locksmiths("30", R.string.store_concessionaire_locksmiths, R.drawable.ic_locksmiths),
    GasStation("100", R.string.store_concessionaire_gas_station, R.drawable.ic_gas_station),
    Lotto("90", R.string.store_concessionaire_lotto, R.drawable.ic_lotto);

    override fun getValue(): Any? {
        return id
    }

    override fun getType(): String? {
        // Every constant reports the same type string, so the type marks the category group rather
        // than the entry.
        return StoreConcessionaires::class.simpleName
    }

    override fun getIcon(): Int = iconRes

    override fun getIconSize(): Int? = null

    /**
     * Image and icon both return the same drawable id.
     */
    override fun getImage(): Int? = getIcon()

    override fun getText(context: Context): String? {
        return context.getString(textRes)
    }

    override fun getSubFilterValues(): List<FilterItem>? {
        return null
    }

    override fun getParentId(): String? = ""
}
