/*
 * Fills the final order confirmation row: it switches between completed and pending payment views,
 * shows the user's email, wires the navigation buttons and fills bank transfer details whose copy
 * buttons hand a key and the shown value to the listener.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationListener
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.databinding.ViewHolderOrderConfirmationBinding
import com.zalrelio.marketplace.util.setTextFromHTML

class ConfirmationScreenViewHolder private constructor(
    private val binding: ViewHolderOrderConfirmationBinding, private val listener: OrderConfirmationListener
) : OrderConfirmationViewHolder<ViewHolderOrderConfirmationBinding, OrderConfirmationSection.ConfirmationScreen>(
    binding
) {

    companion object {
        fun from(
            parent: ViewGroup, orderConfirmationListener: OrderConfirmationListener
        ): ConfirmationScreenViewHolder {
            return ConfirmationScreenViewHolder(
                binding = ViewHolderOrderConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener = orderConfirmationListener
            )
        }
    }

    override fun bind(section: OrderConfirmationSection.ConfirmationScreen) {
        binding.apply {
            // The two groups are exclusive; pendingPayment true shows only the pending group,
            // false only the completed one.
            groupPaymentCompleted.visibility = if (section.pendingPayment) View.GONE else View.VISIBLE
            groupPaymentPending.visibility = if (section.pendingPayment) View.VISIBLE else View.GONE
            // The email is inserted into the mp_paylater_email_info string first, and the
            // formatted result goes to setTextFromHTML.
            emailVerificationNotice.setTextFromHTML(
                binding.root.resources.getString(R.string.mp_paylater_email_info, section.email)
            )

            emailUser.text = section.email

            buttonContinueShopping.setOnClickListener { listener.onContinueShoppingClick() }
            buttonGoToAccount.setOnClickListener { listener.onGoToAccountClick() }

            // transferInfoContainer is a nested binding, so its views are reached unqualified
            // inside this apply.
            binding.transferInfoContainer.apply {
                amount.text = section.amount
                transferCode.text = section.transferCode
                // Uses the same section.amount as the amount field, formatted into
                // mp_transfer_amount_info_text.
                accountInfoHeader.text = binding.root.resources.getString(R.string.mp_transfer_amount_info_text, section.amount)
                // Each handler reads the view's text when tapped, not at bind time, and passes it
                // with a fixed key: recipient, iban, bic, amount or code.
                recipientCopy.root.setOnClickListener { listener.onClickAndCopyListener("recipient", recipient.text) }
                ibanCopy.root.setOnClickListener { listener.onClickAndCopyListener("iban", iban.text) }
                bicCopy.root.setOnClickListener { listener.onClickAndCopyListener("bic", bic.text) }
                amountCopy.root.setOnClickListener { listener.onClickAndCopyListener("amount", amount.text) }
                transferCodeCopy.root.setOnClickListener { listener.onClickAndCopyListener("code", transferCode.text) }
            }
        }
    }
}
