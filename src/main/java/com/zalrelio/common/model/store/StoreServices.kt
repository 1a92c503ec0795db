/*
 * Lists store services as filter entries. Each constant pairs a string resource for its label with
 * a string resource id returned as its icon. A selected filter is identified by getType, the
 * enum's simple name, together with getValue, the constant's name. getText resolves the label
 * through the given Context.
 */
package com.zalrelio.common.model.store

import android.content.Context
import com.zalrelio.common.R
import com.zalrelio.common.filter.FilterItem

enum class StoreServices(private val text: Int, private val icon: Int):
    FilterItem {

    Opened(R.string.open, R.string.ic_service_opened),
    BakingFresh(R.string.backing_fresh, R.string.ic_service_bakery),
    GourmetFood(R.string.gourmet, R.string.ic_service_gourmetfood),
    GasStation(R.string.gas_kl, R.string.ic_service_gasstation),
    Echarging(R.string.echarging, R.string.ic_service_echarging),
    Snackbar(R.string.snack, R.string.ic_service_snackbar),
    MobileSelfScanning(R.string.self_scanning, R.string.ic_service_mobileselfscanning),

    ;

    override fun getParentId(): String? = ""

    override fun getIcon(): Int = icon

    override fun getSubFilterValues(): List<FilterItem>? = null

    override fun getIconSize(): Int? = null


    override fun getImage(): Int? = null

    override fun getType(): String? = StoreServices::class.simpleName

    /**
     * The value is the constant's name, for example "GasStation", so renaming a constant changes
     * the filter value.
     */
    override fun getValue(): Any? = name

    override fun getText(context: Context): String? = context.getString(text)
}
