/*
 * The two colours a PromotionModel can carry in its color field.
 */
package com.elviren.selfscan.shared.cart.model

enum class PromotionColor {
    BLUE,
    RED
}
