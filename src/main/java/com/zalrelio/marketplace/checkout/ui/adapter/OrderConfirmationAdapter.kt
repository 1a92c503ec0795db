/*
 * Shows order-confirmation sections in a RecyclerView and picks a view holder for each section
 * from the ordinal of its type enum. getItemViewType turns each item into that ordinal.
 * onCreateViewHolder maps the ordinal back to a holder factory, and onBindViewHolder passes the
 * item to that holder's bind. The shared listener goes only to the confirmation screen, checkout
 * header and checkout item holders. The list differ matches sections by type and compares their
 * contents by equality.
 */
package com.zalrelio.marketplace.checkout.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationListener
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection

class OrderConfirmationAdapter(
    private val orderConfirmationListener: OrderConfirmationListener,
) : ListAdapter<
    OrderConfirmationSection,
    OrderConfirmationViewHolder<out ViewBinding, in OrderConfirmationSection>,
    >(DifferCallback) {

    /**
     * When the list is empty, the default type from super (0) is returned. Otherwise the type is
     * the item's enum ordinal; for example, a SUMMARY item yields SUMMARY.ordinal, which
     * onCreateViewHolder maps back to SummaryViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (currentList.isEmpty())
            super.getItemViewType(position)
        else
            getItem(position).type.ordinal

    override fun onBindViewHolder(
        holder: OrderConfirmationViewHolder<out ViewBinding, in OrderConfirmationSection>,
        position: Int,
    ) = holder.bind(getItem(position))

    /**
     * Each holder binds a narrower section subtype. The cast widens it so that onBindViewHolder
     * can pass any section. This only works while getItemViewType and this mapping use the same
     * ordinals, so that every holder gets a section of its matching type. If they drift apart,
     * bind fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderConfirmationViewHolder<ViewBinding, OrderConfirmationSection> =
        when (viewType) {
            OrderConfirmationSection.Types.CONFIRMATION_SCREEN.ordinal ->
                ConfirmationScreenViewHolder.from(parent, orderConfirmationListener)

            OrderConfirmationSection.Types.CHECKOUT_HEADER.ordinal ->
                CheckoutHeaderViewHolder.from(parent, orderConfirmationListener)

            OrderConfirmationSection.Types.CHECKOUT_ITEM.ordinal ->
                CheckoutItemViewHolder.from(parent, orderConfirmationListener)

            OrderConfirmationSection.Types.SUMMARY.ordinal ->
                SummaryViewHolder.from(parent)

            OrderConfirmationSection.Types.ADDRESS_HEADER.ordinal ->
                AddressHeaderViewHolder.from(parent)

            OrderConfirmationSection.Types.ADDRESS.ordinal ->
                AddressViewHolder.from(parent)

            OrderConfirmationSection.Types.PAYMENT_METHOD.ordinal ->
                PaymentMethodViewHolder.from(parent)

            else -> throw IllegalArgumentException("Unrecognised view type")
        } as OrderConfirmationViewHolder<ViewBinding, OrderConfirmationSection>

    /**
     * Two sections count as the same item when their type ordinals are equal, so sections of one
     * type are matched to each other. The data class equality check then decides whether a rebind
     * is needed.
     */
    private object DifferCallback : DiffUtil.ItemCallback<OrderConfirmationSection>() {
        override fun areItemsTheSame(
            oldItem: OrderConfirmationSection,
            newItem: OrderConfirmationSection,
        ): Boolean = oldItem.type.ordinal == newItem.type.ordinal

        override fun areContentsTheSame(
            oldItem: OrderConfirmationSection,
            newItem: OrderConfirmationSection,
        ): Boolean = oldItem == newItem
    }
}
