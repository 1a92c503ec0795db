/*
 * Two places where a quantity is chosen: shopping list or basket.
 */
package com.zalrelio.uicore.commonview

enum class QuantitySelectionType {
    SHOPPING_LIST,
    BASKET
}
