/*
 * Lists cards in a RecyclerView and tracks one selection, compared by card id. setPaymentMethods
 * replaces the list and the selection; a tap on a non-expired card updates the selection, reports
 * it through onItemClickListener and redraws every row.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.presentation.customviews.PaymentMethodListItem

internal class PaymentMethodsSelectorAdapter(
    private val expiredText: String,
    private val aboutToExpiredText: String,
    private val onItemClickListener: (CardModel) -> Unit
) : RecyclerView.Adapter<PaymentMethodsSelectorViewHolder>() {

    /**
     * Filled by copying in setPaymentMethods, so later changes to the caller's list are not seen
     * until the next call.
     */
    private val paymentMethods: MutableList<CardModel> = mutableListOf()
    private var selectedCard: CardModel? = null

    override fun getItemCount(): Int = paymentMethods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsSelectorViewHolder {
        val listItem = PaymentMethodListItem(parent.context)
        return PaymentMethodsSelectorViewHolder(listItem, expiredText, aboutToExpiredText)
    }

    override fun onBindViewHolder(holder: PaymentMethodsSelectorViewHolder, position: Int) {
        val model: CardModel = paymentMethods[position]
        holder.itemView.setOnClickListener {
            // Expired cards ignore taps; the full refresh unchecks the previously selected row.
            if (!model.isExpired) {
                selectedCard = model
                onItemClickListener(model)
                notifyDataSetChanged()
            }
        }
        // Matching by id keeps a card checked even when the selected instance is another object; a
        // null selection checks no row.
        holder.bind(model, model.id == selectedCard?.id)
    }

    fun setPaymentMethods(paymentMethods: List<CardModel>, selected: CardModel?) {
        this.paymentMethods.clear()
        this.paymentMethods.addAll(paymentMethods)
        this.selectedCard = selected
        notifyDataSetChanged()
    }
}
