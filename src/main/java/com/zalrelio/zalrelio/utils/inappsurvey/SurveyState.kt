/*
 * Tells ReviewDialog which flow opened it: umbrella, coupons, or the standard review.
 */
package com.zalrelio.zalrelio.utils.inappsurvey

enum class SurveyState {
    UMBRELLA,
    COUPONS,
    OTHER
}
