/*
 * Two outcomes for tagging a response: success or error.
 */
package com.zalrelio.marketplace.google_pay.domain.model

enum class GooglePayResponseCase {
    SUCCESS,
    ERROR,
}
