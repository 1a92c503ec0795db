/*
 * Renders the address list for a RecyclerView. An optional banner row sits at position 0 and the
 * addresses follow it. Each setter replaces one piece of state and rebinds the whole list. The
 * banner row appears only while allInvalid is true, which shifts every address index by one.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.address.customviews.AddressCardView
import eu.solratec.schwarz.payments.presentation.customviews.BannerCardView

/**
 * The address manager's list: the disclaimer banner first while no address is valid, then one card
 * an address. A tap on a card reports the address, its edit button asks to edit it.
 */
class AddressAdapter(
    private val onEditAddress: OnEditAddress,
    private val onClickAddress: OnClickAddress,
    private val literalsProvider: InternalSchwarzPayLiteralsProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var addresses: List<Address> = emptyList()
    private var allInvalid = false
    /**
     * Empty until a selection is set, so selectedAddress returns null and no card is SELECTED.
     */
    private var selectedAddressId = ""

    fun submitAddresses(list: List<Address>) {
        addresses = list
        notifyDataSetChanged()
    }

    fun setAllInvalid(allInvalid: Boolean) {
        this.allInvalid = allInvalid
        notifyDataSetChanged()
    }

    fun setSelectedAddressId(addressId: String) {
        selectedAddressId = addressId
        notifyDataSetChanged()
    }

    /**
     * Returns every submitted address, not just the selected one.
     */
    fun currentSelection(): List<Address> = addresses

    fun selectedAddress(): Address? = addresses.firstOrNull { it.id == selectedAddressId }

    /**
     * Either 0 or 1; getItemCount, getItemViewType and onBindViewHolder all offset by it.
     */
    private val bannerCount get() = if (allInvalid) 1 else 0

    override fun getItemCount(): Int = addresses.size + bannerCount

    /**
     * 35 marks the banner row and 34 an address row; onCreateViewHolder branches on the same
     * values.
     */
    override fun getItemViewType(position: Int): Int = if (position < bannerCount) 35 else 34

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return if (viewType == 35) {
            BannerViewHolder(BannerCardView(parent.context).apply {
                layoutParams = params
                // The banner text is set once when its holder is created, not on each bind.
                title = literalsProvider["schwarzpay_addresslist_disclaimertext"]
            })
        } else {
            AddressViewHolder(AddressCardView(parent.context).apply { layoutParams = params })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AddressViewHolder) return
        // With the banner shown, position 1 reads addresses[0]; without it, position 0 does.
        val address = addresses[position - bannerCount]
        with(holder.addressView) {
            binding.titleText.text = "${address.street} ${address.number} ${address.door}"
            binding.subtitleText.text = "${address.postcode} ${address.city}"
            binding.valueText.text = address.country
            binding.labelText.text = literalsProvider["schwarzpay_addresslist_incompletetext"]
            binding.labelText.visibility = if (address.isComplete()) View.GONE else View.VISIBLE
            state = if (address.id == selectedAddressId) AddressCardView.CardState.SELECTED else AddressCardView.CardState.NEUTRAL
            // Listeners are reset on every bind so a recycled card reports the address it now
            // shows.
            setOnClickListener { onClickAddress.onAddressClick(address) }
            binding.actionButton.setOnClickListener { onEditAddress.onAddressEdit(address) }
        }
    }

    class AddressViewHolder(val addressView: AddressCardView) : RecyclerView.ViewHolder(addressView)

    class BannerViewHolder(bannerView: BannerCardView) : RecyclerView.ViewHolder(bannerView)

    /**
     * Builds an adapter from the two callbacks alone.
     */
    interface Factory {
        fun create(onEditAddress: OnEditAddress, onClickAddress: OnClickAddress): AddressAdapter
    }
}
