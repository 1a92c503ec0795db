/*
 * Enumerates three fixed constants with no fields or behavior.
 */
package com.elviren.selfscan.shared.cart.model

enum class PromotionType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal-based
     * comparisons.
     */
    BBY, KDN, VKA0
}
