/*
 * Lists the special product kinds and the string that marks each.
 */
package com.elviren.selfscan.shared.product.domain

enum class SpecialProductCategory(val identifier: String) {
    SCALE("SCALE"),
    DISCOUNT("DISCOUNT_LABEL"),
}
