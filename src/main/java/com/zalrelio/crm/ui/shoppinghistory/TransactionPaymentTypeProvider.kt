/*
 * Maps a transaction's payment-type code to a string resource id for display: a null code gives
 * the "none" text, each of the seven known codes gets its own text, and any other code falls back
 * to the same text as "Multiple".
 */
package com.zalrelio.crm.ui.shoppinghistory

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.crm.R
import com.zalrelio.crm.business.shoppinghistory.model.Transaction

@StabilityInferred(parameters = 1)
internal object TransactionPaymentTypeProvider {
    @StringRes
    fun getTransactionPaymentTypeTextId(transaction: Transaction): Int {
        // Null is handled here before the `when`, so the branches below only ever see a non-null
        // string; matching is exact and case-sensitive, so "cash" ends up in the fallback branch.
        val paymentType = transaction.paymentType ?: return R.string.shopping_history_payment_type_none

        return when (paymentType) {
            "Multiple" -> R.string.shopping_history_payment_type_multiple
            "Cash" -> R.string.shopping_history_payment_type_cash
            "Bill" -> R.string.shopping_history_payment_type_bill
            "CreditCard" -> R.string.shopping_history_payment_type_credit_card
            "DebitCard" -> R.string.shopping_history_payment_type_debit_card
            "Voucher" -> R.string.shopping_history_payment_type_voucher
            "MobilePayment" -> R.string.shopping_history_payment_type_mobile
            else -> R.string.shopping_history_payment_type_multiple
        }
    }
}
