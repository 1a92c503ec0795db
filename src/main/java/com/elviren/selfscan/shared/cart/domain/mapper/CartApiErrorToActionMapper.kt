/*
 * Turns a backend ApiError about a scanned item into two results: the dialog the cart shows and
 * the event it publishes. Both public methods switch only on apiError.type and share no state, so
 * they can be called in any order. Only UNHANDLED_ERROR passes more of the error into its dialog,
 * as a text built from the error's fields.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import androidx.annotation.VisibleForTesting
import com.elviren.selfscan.shared.cart.components.BestBeforeDate
import com.elviren.selfscan.shared.cart.components.Blocked
import com.elviren.selfscan.shared.cart.components.CartDialog
import com.elviren.selfscan.shared.cart.components.DepositVoucher
import com.elviren.selfscan.shared.cart.components.DuplicateUniqueItem
import com.elviren.selfscan.shared.cart.components.ELoading
import com.elviren.selfscan.shared.cart.components.InvalidItemProductGroup
import com.elviren.selfscan.shared.cart.components.NotWeighed
import com.elviren.selfscan.shared.cart.components.UnhandledError
import com.elviren.selfscan.shared.cart.components.Unknown
import com.elviren.selfscan.shared.error.ApiError
import com.elviren.selfscan.shared.error.ApiErrorType.BEST_BEFORE_DATE_IN_THE_PAST
import com.elviren.selfscan.shared.error.ApiErrorType.DEPOSIT_VOUCHER
import com.elviren.selfscan.shared.error.ApiErrorType.DUPLICATED_UNIQUE_BARCODE
import com.elviren.selfscan.shared.error.ApiErrorType.INVALID_ITEM_PRODUCT_GROUP
import com.elviren.selfscan.shared.error.ApiErrorType.ITEM_NOT_SALEABLE
import com.elviren.selfscan.shared.error.ApiErrorType.ITEM_NOT_WEIGHED
import com.elviren.selfscan.shared.error.ApiErrorType.PREPAID_NON_SCANNABLE
import com.elviren.selfscan.shared.error.ApiErrorType.PRODUCT_NOT_FOUND
import com.elviren.selfscan.shared.error.ApiErrorType.UNHANDLED_ERROR
import com.elviren.selfscan.shared.events.cart.CartPublishEvent
import javax.inject.Inject

class CartApiErrorToActionMapper @Inject constructor() {

    /**
     * The type line is always written. The message, itemNr and barcode lines are added only when
     * that field is non-null, and each line ends with a line break. For example, an error with a
     * null message, itemNr "123" and a null barcode gives two lines: "Type: …" and "ItemNr: 123".
     */
    @VisibleForTesting
    fun buildTechDetailString(apiError: ApiError) =
        buildString {
            appendLine("Type: ${apiError.type}")
            apiError.message?.let { appendLine("Details: $it") }
            apiError.itemNr?.let { appendLine("ItemNr: $it") }
            apiError.barcode?.let { appendLine("Barcode: $it") }
        }

    fun mapToDialog(apiError: ApiError): CartDialog =
        when (apiError.type) {
            PRODUCT_NOT_FOUND -> Unknown
            ITEM_NOT_WEIGHED -> NotWeighed
            ITEM_NOT_SALEABLE -> Blocked
            PREPAID_NON_SCANNABLE -> ELoading
            BEST_BEFORE_DATE_IN_THE_PAST -> BestBeforeDate
            DEPOSIT_VOUCHER -> DepositVoucher
            DUPLICATED_UNIQUE_BARCODE -> DuplicateUniqueItem
            INVALID_ITEM_PRODUCT_GROUP -> InvalidItemProductGroup
            UNHANDLED_ERROR -> UnhandledError(buildTechDetailString(apiError))
        }

    fun mapToPublishEvent(apiError: ApiError): CartPublishEvent {
        // Five scan failures and UNHANDLED_ERROR map to BARCODE_SCANNED_ERROR.
        // PREPAID_NON_SCANNABLE, DEPOSIT_VOUCHER and INVALID_ITEM_PRODUCT_GROUP map to
        // BARCODE_SCANNED_ATTENTION. As in mapToDialog, every type must be listed.
        return when (apiError.type) {
            PRODUCT_NOT_FOUND,
            ITEM_NOT_WEIGHED,
            ITEM_NOT_SALEABLE,
            BEST_BEFORE_DATE_IN_THE_PAST,
            DUPLICATED_UNIQUE_BARCODE,
            -> CartPublishEvent.BARCODE_SCANNED_ERROR

            PREPAID_NON_SCANNABLE,
            DEPOSIT_VOUCHER,
            INVALID_ITEM_PRODUCT_GROUP,
            -> CartPublishEvent.BARCODE_SCANNED_ATTENTION

            UNHANDLED_ERROR -> CartPublishEvent.BARCODE_SCANNED_ERROR
        }
    }
}
