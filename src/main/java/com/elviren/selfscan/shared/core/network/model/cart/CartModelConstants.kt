package com.elviren.selfscan.shared.core.network.model.cart

// Constants for special cart item identifiers
object CartModelConstants {
    /**
     * itemNr must match exactly, case included, to mark these special cart lines.
     */
    const val DISCOUNT_ITEM_IDENTIFIER = "DISCOUNT_LABEL"
    const val SCALE_ITEM_IDENTIFIER = "SCALE"
}
