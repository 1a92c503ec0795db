/*
 * Adapter that always shows six tiles. Position 0 is the digital card, the next positions hold
 * physical cards up to their count, and any remaining positions hold add-card tiles. The customer
 * comes from LoyaltyCustomerManager as a snapshot taken when the adapter is attached to a
 * RecyclerView. The Xtra flag is read on every bind and passed to each tile. Deleting a physical
 * card is confirmed in a dialog, and only the OK button reports the card to the dismiss listener.
 * Set the flag and the listener before binding, since both are read only at bind time.
 */
package com.zalrelio.crm.ui.settings

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.ui.customercard.merge.LoyaltyAddCardTileView
import com.zalrelio.crm.ui.customercard.merge.LoyaltyAddCardTileView_
import com.zalrelio.crm.ui.customercard.merge.LoyaltyDigitalCardTileView
import com.zalrelio.crm.ui.customercard.merge.LoyaltyDigitalCardTileView_
import com.zalrelio.crm.ui.customercard.merge.LoyaltyPhysicalCardTileView
import com.zalrelio.crm.ui.customercard.merge.LoyaltyPhysicalCardTileView_
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.DisplayUtils
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class SettingsLoyaltyCardAdapter : RecyclerView.Adapter<ViewWrapper<ViewGroup>>() {
    private object SettingsLoyaltyItemViewType {
        const val LOYALTY_DIGITAL_CARD: Int = 0
        const val LOYALTY_PHYSICAL_CARD: Int = 1
        const val LOYALTY_ADD_CARD: Int = 2
    }

    companion object {
        /**
         * The item count never depends on the data. With 2 physical cards, position 0 is digital,
         * positions 1 and 2 are physical, and positions 3 to 5 are add-card tiles. Beyond five
         * physical cards, only the first five appear.
         */
        private const val MAX_CARD_COUNT = 6
    }

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    /**
     * While this is null, getItemViewType counts zero physical cards, and the digital tile is
     * created but left unbound.
     */
    private var loyaltyCustomer: LoyaltyCustomerEntity? = null

    /**
     * Receives the adapter position and the card number, which can be null.
     */
    private var onDismissListener: ((Int, String?) -> Unit)? = null

    private var isXtraEnabled: Boolean = false

    fun setIsXtraEnabled(isXtraEnabled: Boolean) {
        this.isXtraEnabled = isXtraEnabled
    }

    fun setOnDismissListener(listener: ((Int, String?) -> Unit)?) {
        onDismissListener = listener
    }

    override fun onBindViewHolder(
        holder: ViewWrapper<ViewGroup>,
        position: Int
    ) {
        // The customer is checked before each cast and bind, so tiles are bound only once the
        // snapshot exists.
        if (holder.view is LoyaltyDigitalCardTileView && loyaltyCustomer != null) {
            val loyaltyDigitalCardTileView = holder.view as LoyaltyDigitalCardTileView
            // The points are truncated to an Int. A missing account or missing points makes
            // toString run on null, giving the text "null".
            val pointsStr = loyaltyCustomer?.loyaltyAccount?.points?.toInt().toString()
            loyaltyDigitalCardTileView.bind(
                pointsStr,
                loyaltyCustomer?.extendedCardNumber,
                isXtraEnabled
            )
        } else if (holder.view is LoyaltyPhysicalCardTileView && loyaltyCustomer != null) {
            // position 0 is the digital card, physical cards follow it
            val extendedCardnumber = loyaltyCustomer?.loyaltyAccount?.physicalCards?.get(position - 1)?.extendedCardnumber
            val loyaltyPhysicalCardTileView = holder.view as LoyaltyPhysicalCardTileView

            loyaltyPhysicalCardTileView.bind(
                {
                    // The dialog is built on the root context each time the tile's delete action
                    // fires.
                    MaterialAlertDialogBuilder(context)
                        .setMessage(R.string.verify_card_delete_dialog_msg)
                        .setNeutralButton(android.R.string.ok) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // The position is the one captured when this tile was bound, not
                            // re-read when the button is pressed.
                            onDismissListener?.invoke(position, extendedCardnumber)
                        }
                        .setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .create()
                        .show()

                },
                extendedCardnumber,
                isXtraEnabled
            )
        } else if (holder.view is LoyaltyAddCardTileView) {
            val loyaltyAddCardTileView = holder.view as LoyaltyAddCardTileView
            // Add-card tiles are bound even when there is no customer, because they need only the
            // flag.
            loyaltyAddCardTileView.bind(isXtraEnabled)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewWrapper<ViewGroup> {
        // Any view type other than the digital and physical constants builds an add-card tile.
        val itemView = when (viewType) {
            SettingsLoyaltyItemViewType.LOYALTY_DIGITAL_CARD -> LoyaltyDigitalCardTileView_.build(
                context
            )
            SettingsLoyaltyItemViewType.LOYALTY_PHYSICAL_CARD -> LoyaltyPhysicalCardTileView_.build(
                context
            )
            else -> LoyaltyAddCardTileView_.build(context)
        }
        // Each tile fills the RecyclerView in both dimensions, so one tile takes the whole visible
        // area.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only the left side is padded: half the screen width minus 100dp. For example, a 1080px
        // screen at density 3 gives 540 - 300 = 240px.
        itemView.setPadding(DisplayUtils.getScreenWidth(context) / 2 - ViewUtil.dpToPx(100), 0, 0, 0)
        return ViewWrapper(itemView)
    }
    override fun getItemCount(): Int {
        return MAX_CARD_COUNT
    }

    /**
     * A position is a physical card while the card count is at least that position. With 2 cards,
     * position 2 is physical and position 3 is an add-card tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            SettingsLoyaltyItemViewType.LOYALTY_DIGITAL_CARD
        } else {
            val physicalCardCount = loyaltyCustomer?.loyaltyAccount?.physicalCards?.size ?: 0
            if (physicalCardCount >= position) {
                SettingsLoyaltyItemViewType.LOYALTY_PHYSICAL_CARD
            } else {
                SettingsLoyaltyItemViewType.LOYALTY_ADD_CARD
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This runs once per attach, so a customer that changes in the manager later is not picked
        // up here.
        loyaltyCustomer = loyaltyCustomerManager.loyaltyCustomer
    }

}
