/*
 * Binds one card or SEPA entry into a PaymentMethodListItem, choosing its logo, title,
 * description, expiry tag and checked state. Card titles fall back to the brand name and carry an
 * expiry tag in one of two colours; SEPA titles fall back to the number. A layout listener
 * registered once per holder highlights expiredText in the title after layout passes.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethodModel
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.presentation.customviews.PaymentMethodListItem
import eu.solratec.schwarz.payments.presentation.customviews.buildStyledText
import eu.solratec.schwarz.payments.presentation.customviews.setHighlightedText
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.brandDrawableRes
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class PaymentMethodsSelectorViewHolder(
    view: PaymentMethodListItem,
    private val expiredText: String,
    private val aboutToExpiredText: String
) : RecyclerView.ViewHolder(view) {

    private val themeManager: ThemeManager = ThemeManager.getInstance()

    private val listItem: PaymentMethodListItem = view

    init {
        observeTextLayout()
    }

    private fun observeTextLayout() {
        val titleView = listItem.findViewById<TextView>(R.id.S0)
        // Runs on every global layout pass, not just once, and skips passes where the text has no
        // layout yet.
        titleView.viewTreeObserver.addOnGlobalLayoutListener {
            if (titleView.layout != null) {
                titleView.setHighlightedText(titleView.text, expiredText, fontId = R.font.d)
            }
        }
    }

    fun bind(paymentMethodModel: PaymentMethodModel, isSelected: Boolean) {
        (paymentMethodModel as? CardModel)?.let {
            // A blank alias, such as one of only spaces, falls back to the brand name.
            var titleText: CharSequence = if (it.alias.isNotBlank()) it.alias else it.cardBrand.name

            if (it.isExpired) {
                titleText = buildStyledText(listItem.context, titleText)
                listItem.expiredTag = expiredText
                listItem.expiredTagColor = themeManager.getTextColorId(listItem.context)
            } else if (it.isAboutToExpire) {
                listItem.expiredTag = aboutToExpiredText
                listItem.expiredTagColor = themeManager.getCardBackgroundId(listItem.context)
            } else {
                // Cleared so a recycled row does not keep a tag from an earlier card.
                listItem.expiredTag = ""
            }

            listItem.logo = it.cardBrand.brandDrawableRes()
            listItem.title = titleText
            // Shows at most the last nine characters; a shorter number is shown whole.
            listItem.description = it.number.takeLast(9)
        }

        (paymentMethodModel as? SepaIban)?.let {
            listItem.logo = R.drawable.q
            listItem.title = it.alias.ifBlank { it.number }
            listItem.description = ""
        }

        // Applied to every model type, including one that matches neither branch above.
        listItem.titleColor = themeManager.getPrimaryColorId(listItem.context)
        listItem.setChecked(isSelected)
    }
}
