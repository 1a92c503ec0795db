/*
 * Renders one payment method into a TitleDescriptionView for a RecyclerView row. A card gets an
 * alias-or-brand title, an expiry tag whose text and color follow its expiry flags, its brand icon
 * and the tail of its number. A SEPA entry gets a fixed logo and an alias-or-number title. After
 * every layout pass of the inner text view, a listener applies the expired text highlight again.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.payments.ColorRes2
import eu.solratec.schwarz.payments.ConstraintIds
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethod
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.presentation.customviews.TitleDescriptionView
import eu.solratec.schwarz.payments.presentation.customviews.buildStyledText
import eu.solratec.schwarz.payments.presentation.customviews.setHighlightedText
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.cardIconRes
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class PaymentMethodViewHolder(
    private val view: TitleDescriptionView,
    private val expiredText: String,
    private val aboutToExpiredText: String
) : RecyclerView.ViewHolder(view) {

    private val theme = ThemeManager.instance

    //region Life cycle
    init {
        // Done once at creation rather than on each bind, so rebinding a recycled holder does not
        // stack listeners.
        observeTextLayout()
    }
    //endregion

    //region Helper methods
    private fun observeTextLayout() {
        val textView =
            view.findViewById<TextView>(ConstraintIds.ID_TO_GET_TEXT_VIEW)
        // This listener fires after every layout pass and is never removed, so the highlight is
        // applied again for the holder's whole life.
        textView.viewTreeObserver.addOnGlobalLayoutListener {
            applyExpiredTextEllipsis(
                textView, this
            )
        }
    }

    private fun applyExpiredTextEllipsis(
        textView: TextView,
        holder: PaymentMethodViewHolder
    ) {
        // The layout is null until the text view has been measured, so nothing happens before
        // that.
        textView.layout?.also {
            // Only the expired string is passed here, never the about-to-expire one.
            textView.setHighlightedText(
                textView.text,
                holder.expiredText,
                color = ColorRes2.fontRegularSecondary
            )
        }
    }

    fun bindPaymentMethod(
        paymentMethodModel: PaymentMethod,
        isSelected: Boolean
    ) {
        if (paymentMethodModel is CardModel) {
            var cardTitle: CharSequence =
                paymentMethodModel.alias.ifBlank { paymentMethodModel.cardBrand.name }
            // Expired is checked first, so a card with both flags set shows the expired tag and
            // the styled title.
            if (paymentMethodModel.isExpired) {
                cardTitle = view.context.buildStyledText(cardTitle)
                view.expiredTag = expiredText
                view.expiredTagColor = theme.getTextColorResId(view.context)
            } else if (paymentMethodModel.isAboutToExpire)
            {
                view.expiredTag = aboutToExpiredText
                view.expiredTagColor = theme.getDisabledColorResId(view.context)
            } else {
                // Clears the tag so a recycled view does not keep a previous row's tag.
                view.expiredTag = ""
            }

            view.logo = paymentMethodModel.cardBrand.cardIconRes()
            view.title = cardTitle
            // For a 16-character number this keeps the last 9 characters, and a shorter number is
            // kept whole.
            view.description =
                paymentMethodModel.number.takeLast(9)

        }
        // A SEPA entry gets an empty description, and any other type only gets the title color and
        // checked state below.
        if (paymentMethodModel is SepaIban) {
            view.logo = Drawables.sepaLogo
            view.title = paymentMethodModel.alias.ifBlank { paymentMethodModel.number }
            view.description = ""
        }
        view.titleColor = theme.getAccentColorResId(view.context)
        view.setChecked(isSelected)
    }
    //endregion
}
