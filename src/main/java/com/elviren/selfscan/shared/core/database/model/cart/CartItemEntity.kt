/*
 * Defines the Room table "cart_items", with one row per cart line that belongs to a parent cart
 * row through cartId.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.elviren.selfscan.shared.core.database.model.product.ProductEntity

/**
 * The cascade deletes a cart's items along with the cart. The cartId index keeps lookups by cart
 * and the foreign-key checks from scanning the whole item table.
 */
@Entity(
    tableName = "cart_items",
    foreignKeys = [
        ForeignKey(
            entity = CartEntity::class,
            parentColumns = ["id"],
            childColumns = ["cartId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["cartId"]),
    ]
)
/**
 * Prices and weight are stored as strings and may be null. The field named index is an ordinary
 * column, not a Room index.
 */
data class CartItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val cartId: Long,

    val itemNr: String,
    val barcode: String,
    val product: ProductEntity,

    val unitPrice: String?,

    val quantity: Int,
    val totalPrice: String?,
    val promotion: PromotionEntity?,
    val depositEntity: DepositEntity?,
    val weight: String?,

    val index: Int,

    val isEmptyCrate: Boolean,
    val isScaleItem: Boolean,
    val isDiscountLabelItem: Boolean,

    val preventQuantityChange: Boolean,
)
