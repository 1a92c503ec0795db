/*
 * Counter categories; `mapCounterName` matches raw strings against these enum names.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

enum class StoreCounterEnums {
    Meat,
    Sausage,
    Poultry,
    Fish,
    Cheese,
}
