/*
 * Converts cart totals from network data into entities, and from entities into the CartTotal
 * model. The type is stored as a raw string and only parsed on read. Only the CUSTOMER_SAVINGS
 * type produces a model.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.CartTotal
import com.elviren.selfscan.shared.cart.model.TotalType
import com.elviren.selfscan.shared.core.common.currency.unifyScale
import com.elviren.selfscan.shared.core.database.model.cart.CartTotalEntity
import com.elviren.selfscan.shared.core.network.model.cart.CartTotalData
import javax.inject.Inject

class TotalMapper @Inject constructor() {

    /**
     * Any other type string, including null, gives null, and the caller then skips the total.
     */
    private fun parseTotalType(type: String?): TotalType? = when (type) {
        "CUSTOMER_SAVINGS" -> TotalType.CUSTOMER_SAVINGS
        else -> null
    }

    fun mapToEntity(total: CartTotalData): CartTotalEntity {
        return CartTotalEntity(
            type = total.type,
            savings = total.savings?.unifyScale()?.toString(),
            total = total.total?.unifyScale()?.toString()
        )
    }

    /**
     * Returns null for an unknown type or missing savings. The entity's total field is never read
     * here, so a CUSTOMER_SAVINGS entity with savings "1.50" gives CartTotal(CUSTOMER_SAVINGS,
     * Amount("1.50")).
     */
    fun mapToModel(total: CartTotalEntity): CartTotal? {
        return parseTotalType(total.type)?.run {
            when (this) {
                TotalType.CUSTOMER_SAVINGS -> {
                    total.savings?.let {
                        CartTotal(
                            type = this,
                            amount = Amount(it)
                        )
                    }
                }
            }
        }
    }
}
