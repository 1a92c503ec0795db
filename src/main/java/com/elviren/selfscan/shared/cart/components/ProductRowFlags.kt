/*
 * Holds the on/off switches for one product row, such as expansion, age-restricted and secured
 * info, scale items and locked quantity; each defaults to false, so a bare instance has all off.
 */
package com.elviren.selfscan.shared.cart.components

data class ProductRowFlags(
    val isExpanded: Boolean = false,
    val showAgeRestrictedInfo: Boolean = false,
    val showSecuredInfo: Boolean = false,
    val isEmptyCrate: Boolean = false,
    val isScaleItem: Boolean = false,
    val isDiscountLabel: Boolean = false,
    val isFreeOfCharge: Boolean = false,
    val preventQuantityChange: Boolean = false
)
