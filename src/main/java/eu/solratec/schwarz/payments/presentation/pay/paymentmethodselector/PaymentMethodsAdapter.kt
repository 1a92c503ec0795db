/*
 * Backs the selector list with its own list of CardModel and the currently selected card.
 * setPaymentMethods replaces both and refreshes the list. A tap on a card that has not expired
 * updates the selection, calls the listener and redraws every row so the old check mark clears.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.presentation.customviews.TitleDescriptionView

internal class PaymentMethodsAdapter(
    private val expiredText: String,
    private val aboutToExpiredText: String,
    private val onItemClickListener:
        (CardModel) -> Unit
) : RecyclerView.Adapter<PaymentMethodViewHolder>() {
    /**
     * Null means no row is checked.
     */
    private var selectedPaymentMethod: CardModel? = null
    private val paymentMethods: MutableList<CardModel> = mutableListOf()

    //region Adapter
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentMethodViewHolder {
        val view = TitleDescriptionView(parent.context)
        return PaymentMethodViewHolder(
            view,
            expiredText,
            aboutToExpiredText
        )
    }

    override fun onBindViewHolder(
        holder: PaymentMethodViewHolder,
        position: Int
    ) {
        val paymentMethod = paymentMethods[position]
        // The listener is set again on each bind and captures this position's card, so a recycled
        // view acts on the item it now shows.
        holder.itemView.setOnClickListener {
            handleItemClick(
                paymentMethod,
                it
            )
        }
        holder.bindPaymentMethod(
            paymentMethod,
            paymentMethod.id == selectedPaymentMethod?.id
        )
    }

    override fun getItemCount(): Int = paymentMethods.size
    //endregion

    //region Helper methods
    private fun handleItemClick(
        paymentMethod: CardModel,
        view: View
    ) {
        // Taps on an expired card are ignored, with no selection change and no callback.
        if (!paymentMethod.isExpired) {
            selectedPaymentMethod = paymentMethod
            onItemClickListener(paymentMethod)
            // A full refresh is needed because both the previously checked row and the new one
            // change.
            notifyDataSetChanged()
        }
    }

    fun setPaymentMethods(
        paymentMethods: List<CardModel>,
        selectedPaymentMethod: CardModel?
    ) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not change what is shown.
        this.paymentMethods.clear()
        this.paymentMethods.addAll(paymentMethods)
        this.selectedPaymentMethod = selectedPaymentMethod
        notifyDataSetChanged()
    }
    //endregion
}
