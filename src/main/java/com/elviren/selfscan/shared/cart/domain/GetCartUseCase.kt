package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.domain.mapper.PromotionMapper
import com.elviren.selfscan.shared.cart.domain.mapper.TotalMapper
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cart.model.CartTotal
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cartdata.LocalCartRepository
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads only the local copy; it never calls the remote repository.
 */
class GetCartUseCase(
    private val localCartRepository: LocalCartRepository,
    private val promotionMapper: PromotionMapper,
    private val totalMapper: TotalMapper
) {
    /**
     * Emits again on every change to the stored cart. A null from storage is passed on as a null
     * cart rather than an empty one.
     */
    operator fun invoke(): Flow<Cart?> =
        localCartRepository.getCart()
            .map { cartWithItems -> cartWithItems?.toCart() }

    /**
     * Totals whose mapper returns null are dropped, so the list may be shorter than the stored
     * totals. Deposit and weight stay null when absent instead of becoming a zero amount.
     */
    private fun CartWithItems.toCart(): Cart =
        Cart(
            total = Amount(cart.total),
            totals = cart.totals.mapNotNull { totalEntity ->
                totalMapper.mapToModel(totalEntity)
            },
            items = items.map { item ->
                Item(
                    itemNr = item.itemNr,
                    barcode = item.barcode,
                    description = item.product.description,
                    unitPrice = Amount(item.unitPrice),
                    quantity = item.quantity,
                    totalPrice = Amount(item.totalPrice),
                    ageRestriction = item.product.ageRestriction,
                    secured = item.product.isSecured,
                    promotion = promotionMapper.mapToSinglePromotion(
                        promotionEntities = item.promotions,
                    ),
                    deposit = item.depositEntity?.totalPrice?.let { Amount(it) },
                    weight = item.weight?.let { Amount(it) },
                )
            }
        )
}
