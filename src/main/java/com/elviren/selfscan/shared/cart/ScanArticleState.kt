/*
 * Models the scan states: loading, a default state, or a failure holding its Throwable.
 */
package com.elviren.selfscan.shared.cart

sealed interface ScanArticleState {
    data object Loading : ScanArticleState

    data object Default : ScanArticleState

    data class UnknownError(
        val cause: Throwable,
    ) : ScanArticleState
}
