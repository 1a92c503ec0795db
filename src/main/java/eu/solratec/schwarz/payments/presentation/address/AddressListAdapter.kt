/*
 * Shows addresses in a RecyclerView, optionally preceded by a single disclaimer banner at position
 * 0, and tracks one selected address. Selection is kept as an index into addresses, not as an
 * adapter position, so each conversion adds or subtracts the banner offset. Replacing the list
 * selects the first address, while setting showBanner clears the selection; both redraw every row.
 * Address rows pass row clicks and edit taps to the two listeners, each with its bound address.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.payments.ColorResources
import eu.solratec.schwarz.payments.domain.model.Address2
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.address.customviews.AddressCardView
import eu.solratec.schwarz.payments.presentation.customviews.BannerCardView

internal class AddressListAdapter(
    private val editListener: OnAddressChangedListener,
    private val clickListener: OnAddressSelectedListener,
    private val literals: LocalizedStrings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var addresses: List<Address2> = emptyList()
        set(value) {
            field = value
            // An empty list gives -1, meaning no selection; any non-empty list selects index 0.
            selectedPosition = field.takeIf { it.isNotEmpty() }?.let { 0 } ?: -1
            notifyDataSetChanged()
        }

    var showBanner: Boolean = false
        set(value) {
            field = value
            // Because this clears selection, setting showBanner after addresses drops the
            // first-address selection, so the order of the two assignments decides the initial
            // state.
            selectedPosition = -1
            notifyDataSetChanged()
        }

    /**
     * Index into addresses, or -1 for none; never shifted by the banner.
     */
    private var selectedPosition = -1

    fun getSelectedAddress(): Address2? = selectedPosition.takeIf { it != -1 }?.let { addresses[it] }

    /**
     * previousPosition and selectedPosition are address indexes; the banner offset is added
     * to turn them into adapter positions before notifying.
     */
    private fun updateSelection(newPosition: Int) {
        val previousPosition = selectedPosition
        selectedPosition = newPosition
        val bannerOffset = if (showBanner) 1 else 0

        // Example: with the banner shown, moving from index 0 to index 2 refreshes adapter
        // positions 1 and 3.
        notifyItemChanged(previousPosition + bannerOffset)
        notifyItemChanged(selectedPosition + bannerOffset)
    }

    fun selectAddressById(addressId: String) {
        // An unknown id makes indexOfFirst return -1, which leaves nothing selected.
        val position = addresses.indexOfFirst { it.id == addressId }
        updateSelection(position)
    }

    override fun getItemCount(): Int {
        val addressesCount = addresses.size
        val bannerCount = if (showBanner) 1 else 0

        // Three addresses with the banner give four rows.
        return addressesCount + bannerCount
    }

    // 35: disclaimer banner, 34: address card
    override fun getItemViewType(position: Int): Int =
        if (showBanner && position == 0) 35 else 34

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressViewHolder) {
            var addressPosition = position

            // Banner holders are not bound here, so only address rows need the shift: with the
            // banner, adapter position 1 is address index 0.
            if (showBanner) {
                addressPosition--
            }

            val address = addresses[addressPosition]
            // Both values are address indexes, so no offset is needed.
            val isSelected = selectedPosition == addressPosition

            holder.bind(address, isSelected, { clickListener.onAddressSelected(address) })
            { editListener.onAddressChanged(address) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 35) {
            val banner = BannerCardView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Banner text and the incomplete label are looked up once per created holder, not
                // on every bind.
                title = literals["schwarzpay_addresslist_disclaimertext"]
                setBackgroundColor(ContextCompat.getColor(parent.context, ColorResources.bannerBackground))
            }

            BannerViewHolder(banner)
        } else {
            val addressCard = AddressCardView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            AddressViewHolder(addressCard, literals["schwarzpay_addresslist_incompletetext"])
        }

    class AddressViewHolder(
        private val addressView: AddressCardView,
        private val incompleteText: String
    ) : RecyclerView.ViewHolder(addressView) {

        fun bind(
            address: Address2,
            isChecked: Boolean,
            onItemClick: () -> Unit,
            onEditClick: () -> Unit
        ) {
            with(addressView) {
                with(binding) {
                    streetTextview.text = "${address.street} ${address.number} ${address.door}"
                    dateiTextview.text = "${address.postcode} ${address.city}"
                    countryTextview.text = address.country.toString()
                    incompleteTextview.apply {
                        text = incompleteText
                        // GONE hides the label for complete addresses without leaving empty space.
                        visibility = if (address.isComplete) View.GONE else View.VISIBLE
                    }

                    state = if (isChecked) AddressCardView.CardState.SELECTED else AddressCardView.CardState.NEUTRAL

                    // Listeners are set again on every bind, so a recycled card never keeps the
                    // previous address's callbacks.
                    setOnClickListener { onItemClick() }
                    editButton.setOnClickListener { onEditClick() }
                }
            }
        }
    }

    class BannerViewHolder(private val bannerView: BannerCardView) : RecyclerView.ViewHolder(bannerView)

    /**
     * create takes only the two listeners; supplying the LocalizedStrings is left to the
     * implementation.
     */
    interface AddressAdapterFactory {
        fun create(
            onEditListener: OnAddressChangedListener,
            onSelectionListener: OnAddressSelectedListener
        ): AddressListAdapter
    }
}
