/*
 * Source categories that GetReferrerUseCase assigns to incoming links.
 */
package com.zalrelio.zalrelio.applinking

enum class Referrer {
    ZALRELIO,
    BING,
    FACEBOOK,
    GOOGLE_SEARCH,
    GOOGLE_ADS,
    GOOGLE_NONPAID_SHOPPING,
    IDEALO,
    OTHER
}
