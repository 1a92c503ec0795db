/*
 * Declares two fixed reporting type values: trip start and successful payment.
 */
package com.elviren.selfscan.shared.reporting.model

enum class ReportingType {
    TRIP_START,
    PAYMENT_SUCCESSFUL,
}
