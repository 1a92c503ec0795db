/*
 * Client-side error categories; several server error strings may map onto one.
 */
package com.elviren.selfscan.shared.error

enum class ApiErrorType {
    PRODUCT_NOT_FOUND,
    ITEM_NOT_WEIGHED,
    ITEM_NOT_SALEABLE,
    PREPAID_NON_SCANNABLE,
    BEST_BEFORE_DATE_IN_THE_PAST,
    DEPOSIT_VOUCHER,
    DUPLICATED_UNIQUE_BARCODE,
    INVALID_ITEM_PRODUCT_GROUP,
    UNHANDLED_ERROR,
}
