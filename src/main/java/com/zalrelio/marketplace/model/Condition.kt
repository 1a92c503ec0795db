/*
 * Declares five condition values, and their order fixes each value's ordinal.
 */
package com.zalrelio.marketplace.model

enum class Condition {
    NEW,
    USED_AS_NEW,
    USED_VERY_GOOD,
    USED_GOOD,
    USED_ACCEPTABLE
}
