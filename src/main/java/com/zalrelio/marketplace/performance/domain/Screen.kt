/*
 * Screens whose web view load is timed under separate trace names.
 */
package com.zalrelio.marketplace.performance.domain

enum class Screen {
    PDP,

    USER_ORDERS,

    USER_KCARD,

    USER_REQUESTS,

    USER_DATA,

    CHECKOUT,

    HOME
}
