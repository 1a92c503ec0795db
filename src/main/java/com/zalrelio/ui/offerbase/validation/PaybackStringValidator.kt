/*
 * Builds a product's payback text from its type, selection and quantity, returning an empty string
 * when no text applies. Types m and p are matched ignoring case, and any other type gives empty
 * text.
 */
package com.zalrelio.ui.offerbase.validation

import android.content.Context
import com.zalrelio.assets.Product
import com.zalrelio.ui.R
import com.zalrelio.util.StringUtils

private const val PAYBACK_TYPE_M = "m"
private const val PAYBACK_TYPE_P = "p"

private const val PAYBACK_SELECTION_MINIMUM = "minimum"
private const val PAYBACK_SELECTION_EACH_PIECE = "piece"

fun getValidatedPayBackString(context: Context, offerData: Product): String {
    // A null quantity returns empty text at once, even when a minimum amount is set.
    offerData.paybackQuantity ?: return ""
    if (offerData.paybackType.equals(PAYBACK_TYPE_M, true)) {
        return when {
            // For type m, a non-blank minimum amount takes priority over quantity and selection.
            StringUtils.isNotBlank(offerData.paybackMinAmount) -> context.getString(R.string.payback_info_text, offerData.paybackMinAmount)
            (offerData.paybackQuantity ?: 0) > 0 -> {
                // Type m with a positive quantity but a selection other than minimum yields empty
                // text.
                if (offerData.paybackSelection?.equals(PAYBACK_SELECTION_MINIMUM, true) == true) {
                    String.format(context.getString(R.string.payback_multiple_minimum), offerData.paybackQuantity)
                } else ""
            }
            else -> ""
        }
    } else if (offerData.paybackType.equals(PAYBACK_TYPE_P, true)) {
        // For type p, every case not matched below falls back to the single text, such as a null
        // selection, minimum with quantity 0, or piece with quantity 0.
        if (offerData.paybackSelection != null) {
            if ((offerData.paybackQuantity ?: 0) > 0 && offerData.paybackSelection.equals(PAYBACK_SELECTION_MINIMUM, true)) {
                return String.format(context.getString(R.string.payback_multiple_minimum), offerData.paybackQuantity)
            } else if (offerData.paybackSelection.equals(PAYBACK_SELECTION_EACH_PIECE, true)) {
                // With piece selected, quantity 1 gives the one-piece text and quantity 3 the
                // formatted multi-piece text.
                if (offerData.paybackQuantity == 1) {
                    return context.getString(R.string.payback_one_each_piece)
                } else if ((offerData.paybackQuantity ?: 0) > 1) {
                    return String.format(context.getString(R.string.payback_more_each_piece), offerData.paybackQuantity)
                }
            }
        }
        return context.getString(R.string.payback_single_text)
    }
    return ""
}
