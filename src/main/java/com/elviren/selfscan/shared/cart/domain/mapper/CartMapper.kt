/*
 * Converts cart data between its network, database and UI model forms. mapCartItems builds
 * CartItemResponse entries from a CartRequest, the items already in the cart and the fetched
 * products. mapToNewItemEntity and mapToUpdatedItemEntity turn responses into CartItemEntity rows,
 * and mapToUpdatedCartEntity refreshes the cart row. mapCartWithItemsToCart reads the stored rows
 * back into a Cart. Prices are stored as strings after unifyScale, and a null string is read back
 * as Price.Loading. Promotions, deposits, totals, coupons and products are converted by the
 * injected mappers, and the class keeps no state of its own.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import androidx.annotation.VisibleForTesting
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.core.common.currency.unifyScale
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import com.elviren.selfscan.shared.core.database.model.product.ProductEntity
import com.elviren.selfscan.shared.core.network.model.cart.CartItemResponse
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.product.domain.ProductMapper
import java.math.BigDecimal
import timber.log.Timber
import javax.inject.Inject

class CartMapper @Inject constructor(
    private val promotionMapper: PromotionMapper,
    private val productMapper: ProductMapper,
    private val depositMapper: DepositMapper,
    private val totalMapper: TotalMapper,
    private val grantedCouponMapper: GrantedCouponMapper,
) {

    /**
     * A null string means the price is not known yet, so it becomes Loading. Otherwise the string
     * is parsed into an Amount. An amount equal to Amount.ZERO becomes None, and any other amount
     * becomes Data.
     */
    @VisibleForTesting
    fun mapAmountToPrice(amountString: String?): Price =
        when (amountString) {
            null -> Price.Loading
            else -> {
                Amount(amountString).let { amount ->
                    when (amount) {
                        Amount.ZERO -> Price.None
                        else -> Price.Data(amount)
                    }
                }
            }
        }

    /**
     * Each request line is first matched against the current cart items, then against the product
     * responses, and otherwise built with no item number. Prices stay null unless an existing item
     * supplies them. The lines are then merged by barcode: two lines for barcode "A" with
     * quantities 1 and 2 give one entry with quantity 3, and the other fields come from the first
     * line.
     */
    fun mapCartItems(
        cartRequest: CartRequest,
        items: List<Item>,
        productResponses: List<ProductResponse>,
    ) =
        cartRequest.items
            .map { cartRequestItem ->
                val existingItem = items.firstOrNull {
                    // A request barcode can match either an item's item number or its barcode, so
                    // a scan of the item number also finds the item.
                    it.itemNr == cartRequestItem.barcode || it.barcode == cartRequestItem.barcode
                }
                if (existingItem == null) {
                    val product = productResponses.find { product ->
                        product.scanCodes.any { it.scanCode == cartRequestItem.barcode } ||
                            product.itemNr == cartRequestItem.barcode
                    }
                    if (product != null) {
                        CartItemResponse(
                            itemNr = product.itemNr,
                            barcode = cartRequestItem.barcode,
                            unitPrice = null,
                            quantity = BigDecimal.valueOf(cartRequestItem.quantity.toLong()),
                            totalPrice = null,
                            preventQuantityChange = product.weightProduct || cartRequestItem.isScaleItem(),
                        )
                    } else {
                        // Barcode unknown to the cart and the products: no item number, quantity locked
                        CartItemResponse(
                            itemNr = "",
                            barcode = cartRequestItem.barcode,
                            unitPrice = null,
                            quantity = BigDecimal.valueOf(cartRequestItem.quantity.toLong()),
                            totalPrice = null,
                            preventQuantityChange = true,
                        )
                    }
                } else {
                    // Known items keep their last prices. Loading becomes null and None becomes
                    // zero, through mapPriceToBigDecimal. Promotions are cleared here, and the
                    // quantity comes from the request line.
                    CartItemResponse(
                        itemNr = existingItem.itemNr,
                        barcode = existingItem.barcode,
                        unitPrice = mapPriceToBigDecimal(existingItem.unitPrice),
                        quantity = BigDecimal.valueOf(cartRequestItem.quantity.toLong()),
                        totalPrice = mapPriceToBigDecimal(existingItem.totalPrice),
                        promotions = listOf(),
                        deposit = depositMapper.mapItemDepositToDepositData(existingItem),
                        weight = existingItem.weight?.toBigDecimal(),
                        preventQuantityChange = existingItem.preventQuantityChange,
                    )
                }
            }
            .groupBy { it.barcode }
            .map { (_, groupedItems) ->
                groupedItems.first().copy(
                    quantity = groupedItems.fold(BigDecimal.valueOf(0)) { acc, item ->
                        acc + item.quantity
                    },
                )
            }


    /**
     * Builds the UI cart from the stored rows. Null price strings become Loading. Totals that
     * totalMapper maps to null are dropped. A weight string becomes an Amount, and a missing
     * weight stays null.
     */
    fun mapCartWithItemsToCart(cartWithItems: CartWithItems): Cart =
        Cart(
            total = mapAmountToPrice(cartWithItems.cart.total),
            items = cartWithItems.items.map { cartItemEntity ->
                Item(
                    id = cartItemEntity.id,
                    itemNr = cartItemEntity.itemNr,
                    barcode = cartItemEntity.barcode,
                    description = cartItemEntity.product.description,
                    unitPrice = mapAmountToPrice(cartItemEntity.unitPrice),
                    quantity = cartItemEntity.quantity,
                    totalPrice = mapAmountToPrice(cartItemEntity.totalPrice),
                    ageRestriction = cartItemEntity.product.ageRestriction,
                    isSecured = cartItemEntity.product.isSecured,
                    promotionModel = promotionMapper.mapToPromotionModel(cartItemEntity.promotion),
                    deposit = depositMapper.mapCartItemEntityToDeposit(cartItemEntity),
                    weight = cartItemEntity.weight?.let { Amount(it) },
                    isEmptyCrate = cartItemEntity.isEmptyCrate,
                    isScaleItem = cartItemEntity.isScaleItem,
                    isDiscountLabelItem = cartItemEntity.isDiscountLabelItem,
                    preventQuantityChange = cartItemEntity.preventQuantityChange,
                )
            },
            totals = cartWithItems.cart.totals.mapNotNull { totalMapper.mapToModel(it) },
            promotion = promotionMapper.mapToPromotionModel(cartWithItems.cart.promotion),
            grantedCoupon = grantedCouponMapper.mapToModel(cartWithItems.cart.grantedCoupons),
        )

    /**
     * Builds a new row with id 0L from a response and a product entity that has already been
     * mapped. isEmptyCrate is taken from the product, not from the response.
     */
    fun mapNewItemFromEntity(
        cartId: Long,
        cartItemResponse: CartItemResponse,
        productEntity: ProductEntity,
        index: Int,
    ) = CartItemEntity(
        id = 0L,
        itemNr = cartItemResponse.itemNr,
        barcode = cartItemResponse.barcode,
        unitPrice = cartItemResponse.unitPrice?.unifyScale()?.toString(),
        quantity = cartItemResponse.run { if (isWeightItem) 1 else quantity.intValueExact() },
        totalPrice = cartItemResponse.totalPrice?.unifyScale()?.toString(),
        promotion = promotionMapper.mapPromotionsToEntity(cartItemResponse.promotions),
        depositEntity = depositMapper.map(cartItemResponse.deposit),
        weight = cartItemResponse.weight?.toString(),
        cartId = cartId,
        index = index,
        product = productEntity,
        isEmptyCrate = productEntity.isEmptyCrate,
        isScaleItem = cartItemResponse.isScaleItem,
        isDiscountLabelItem = cartItemResponse.isDiscountLabelItem,
        preventQuantityChange = cartItemResponse.preventQuantityChange,
    )

    /**
     * Turns a UI price into a request amount: Data gives its value, Loading gives null and None
     * gives zero. This mirrors mapAmountToPrice.
     */
    @VisibleForTesting
    fun mapPriceToBigDecimal(price: Price): BigDecimal? =
        when (price) {
            is Price.Data -> price.amount.toBigDecimal()
            Price.Loading -> null
            Price.None -> BigDecimal.ZERO
        }

    /**
     * Passes all arguments unchanged to mapToNewItemEntity, so scale items are mapped the same way
     * as any other new item.
     */
    fun mapScaleItemToNewEntity(
        cartId: Long,
        cartItemResponse: CartItemResponse,
        productResponse: ProductResponse,
        index: Int,
    ) = mapToNewItemEntity(
        cartId,
        cartItemResponse,
        productResponse,
        index,
    )

    /**
     * The product response is converted to a ProductEntity by productMapper first, and then the
     * row is built by mapNewItemFromEntity.
     */
    fun mapToNewItemEntity(
        cartId: Long,
        cartItemResponse: CartItemResponse,
        productResponse: ProductResponse,
        index: Int,
    ): CartItemEntity {
        Timber.d("Mapping to new entity: item ${cartItemResponse.itemNr} for cart $cartId")
        return mapNewItemFromEntity(
            cartId,
            cartItemResponse,
            productMapper.map(productResponse),
            index,
        )
    }

    /**
     * Only the total, totals, promotion and coupons change; every other field of the current cart
     * is kept. A null total stays null and is later read as Loading. A null coupon list from
     * grantedCouponMapper is stored as an empty list.
     */
    fun mapToUpdatedCartEntity(
        currentCartEntity: CartEntity,
        cartResponse: CartResponse,
    ) = currentCartEntity.copy(
        total = cartResponse.total?.unifyScale()?.toString(),
        totals = cartResponse.totals.map { totalMapper.mapToEntity(it) },
        promotion = promotionMapper.mapPromotionsToEntity(cartResponse.promotions),
        grantedCoupons = grantedCouponMapper.mapToEntities(cartResponse.grantedCoupons)
            ?: emptyList(),
    )

    /**
     * Keeps the existing row's product, cartId and isEmptyCrate, and replaces its id with the
     * given id. All price, quantity and flag fields come from the response. Quantity follows the
     * same weight-item rule as for new items.
     */
    fun mapToUpdatedItemEntity(
        existingItemEntity: CartItemEntity,
        cartItemResponse: CartItemResponse,
        index: Int,
        id: Long,
    ): CartItemEntity {
        Timber.d("Update existing item: ${existingItemEntity.itemNr} (index $index) with new pcs data")
        return existingItemEntity.copy(
            id = id,
            itemNr = cartItemResponse.itemNr,
            barcode = cartItemResponse.barcode,
            unitPrice = cartItemResponse.unitPrice?.unifyScale()?.toString(),
            totalPrice = cartItemResponse.totalPrice?.unifyScale()?.toString(),
            quantity = cartItemResponse.run { if (isWeightItem) 1 else quantity.intValueExact() },
            promotion = promotionMapper.mapPromotionsToEntity(cartItemResponse.promotions),
            depositEntity = depositMapper.map(cartItemResponse.deposit),
            weight = cartItemResponse.weight?.toString(),
            index = index,
            isScaleItem = cartItemResponse.isScaleItem,
            preventQuantityChange = cartItemResponse.preventQuantityChange,
            isDiscountLabelItem = cartItemResponse.isDiscountLabelItem,
        )
    }
}
