/*
 * Counter category IDs, matched by exact, case-sensitive name against the store's counter data.
 */
package com.zalrelio.zalrelio.concessionaire.model

enum class StoreCounterEnums {
    Meat,
    Sausage,
    Poultry,
    Fish,
    Cheese,
}
