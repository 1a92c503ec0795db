/*
 * Converts deposit information between the network data, the stored entity and the cart's Deposit
 * model, in both directions. Network data becomes an entity with its prices stored as strings.
 * That entity is read back into a Deposit that is None, Loading or Data. An existing cart Item can
 * also be turned back into network data. On both the read path and the rebuild path, the
 * empty-crate flag decides which price field holds the amount, so the two paths must agree.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Deposit
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.core.common.currency.unifyScale
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.cart.DepositEntity
import com.elviren.selfscan.shared.core.network.model.cart.DepositData
import javax.inject.Inject

class DepositMapper @Inject constructor() {

    /**
     * Null input gives null. Each price goes through unifyScale and is turned into a string, and a
     * missing price stays null rather than being replaced by a default.
     */
    fun map(deposit: DepositData?): DepositEntity? {
        return deposit?.let {
            DepositEntity(
                itemNr = it.itemNr,
                totalPrice = it.totalPrice?.unifyScale()?.toString(),
                unitPrice = it.unitPrice?.unifyScale()?.toString(),
                vatAmount = it.vatAmount?.unifyScale()?.toString()
            )
        }
    }

    // Empty crates carry the unit price, other items the total price; a missing price means still loading.
    fun mapCartItemEntityToDeposit(cartItemEntity: CartItemEntity?): Deposit =
        cartItemEntity?.depositEntity?.run {
            if (cartItemEntity.isEmptyCrate) {

                unitPrice?.let { Deposit.Data(Amount(it)) } ?: Deposit.Loading
            } else {
                totalPrice?.let {
                    Deposit.Data(Amount(it))
                } ?: Deposit.Loading
            }
        } ?: Deposit.None

    /**
     * Reverses mapCartItemEntityToDeposit. Loading becomes data with every price null, which map
     * and the read path turn back into Loading. Data puts the amount into unitPrice for empty
     * crates and into totalPrice otherwise, which is the field the read path checks. VAT is
     * dropped because Deposit.Data holds only an amount.
     */
    fun mapItemDepositToDepositData(itemFromOldCart: Item): DepositData? {
        return when (val deposit = itemFromOldCart.deposit) {
            Deposit.None -> null
            Deposit.Loading -> DepositData(itemFromOldCart.itemNr, null, null, null)
            is Deposit.Data -> DepositData(
                itemNr = itemFromOldCart.itemNr,
                totalPrice = if (!itemFromOldCart.isEmptyCrate) deposit.amount.toBigDecimal() else null,
                unitPrice = if (itemFromOldCart.isEmptyCrate) deposit.amount.toBigDecimal() else null,
                vatAmount = null
            )
        }
    }
}
