/*
 * Decides whether a server cart line and a stored cart item are the same line.
 */
@file:JvmName("UpdateLocalCartUseCaseKt")

package com.elviren.selfscan.shared.cart.domain

import androidx.annotation.VisibleForTesting
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.network.model.cart.CartItemResponse

@VisibleForTesting
internal fun CartItemResponse.isTheSameItem(cartItemEntity: CartItemEntity): Boolean {
  // Scale and discount-label items match by barcode, and all others match by item number only.
  return if (isScaleItem || isDiscountLabelItem) {
    barcode == cartItemEntity.barcode
  } else {
    itemNr == cartItemEntity.itemNr
  }
}
