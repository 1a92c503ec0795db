/*
 * Five item conditions, NEW followed by four USED grades; ordinals follow this declaration order.
 */
package com.zalrelio.marketplace.network.dto

enum class Condition {
    NEW,
    USED_AS_NEW,
    USED_VERY_GOOD,
    USED_GOOD,
    USED_ACCEPTABLE
}
