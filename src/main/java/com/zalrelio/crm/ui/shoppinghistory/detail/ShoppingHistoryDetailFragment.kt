/*
 * Shows one shopping-history transaction as a digital receipt screen. The transaction is passed in
 * through the fragment arguments by newInstance and read back by the transaction getter.
 * onCreateView fills the bound layout from it: the store address, the positions, totals, taxes,
 * points, the masked card number, date and time, the receipt number and barcode, plus an optional
 * info view. The toolbar members build the title from the same transaction. They also provide one
 * right icon whose click logs an analytics action and opens a share sheet on the receipt layout.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.R
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import com.zalrelio.crm.business.shoppinghistory.model.TransactionPosition
import com.zalrelio.crm.business.shoppinghistory.model.TransactionStore
import com.zalrelio.crm.databinding.FragmentShoppingHistoryDetailBinding
import com.zalrelio.crm.ui.shoppinghistory.TransactionPaymentTypeProvider
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer.NoLoyaltyCardButton
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.BottomShareSheetFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.RightIconPopupMenu
import com.zalrelio.uicore.toolbar.RightIconPopupMenu_
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon.NavigationIconClickListener
import com.zalrelio.uicore.toolbar.ToolbarModification.TRightIcons
import com.zalrelio.uicore.toolbar.ToolbarModification.TText
import com.zalrelio.util.DateUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.TrackState
import zalrelio.com.analytics.analytics.model.AnalyticsAction

@TrackState(featureType = "Loyalty", pageName = "detail", pageType = "Shopping History")
@TrackDependOnLifecycle
@AndroidEntryPoint
class ShoppingHistoryDetailFragment : Hilt_ShoppingHistoryDetailFragment(), KlFragment,
    TText, TNavigationIcon, BNoBottomBar, NoLoyaltyCardButton, TRightIcons {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentShoppingHistoryDetailBinding? = null
    /**
     * Created lazily by getCustomRightIconView and reused on later calls, so the toolbar always
     * gets the same view instance.
     */
    private var customRightIconView: RightIconPopupMenu? = null
    private val binding: FragmentShoppingHistoryDetailBinding
        get() = _binding!!

    companion object {

        private const val TRANSACTION = "transaction"

        /**
         * The transaction is stored under the TRANSACTION key and read back with getSerializable
         * by the transaction getter.
         */
        fun newInstance(transaction: Transaction): ShoppingHistoryDetailFragment {
            val fragment = ShoppingHistoryDetailFragment()
            fragment.arguments = bundleOf(TRANSACTION to transaction)
            return fragment
        }
    }

    @Inject
    lateinit var priceFormatter: TransactionPriceFormatter

    @Inject
    lateinit var digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelper

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var taxAdapter: TaxAdapter

    @Inject
    lateinit var purchasesAdapter: PurchasesAdapter

    @Inject
    lateinit var receiptUIHelper: ReceiptUIHelper

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentShoppingHistoryDetailBinding.inflate(inflater)

        // Reads the arguments once into a local so the getter is not re-run for every field below.
        val transaction = transaction

        if (transaction != null) {
            binding.address.text = buildAddressString(transaction.store)
            binding.currencyText.text = getString(R.string.currency_label, transaction.currency ?: "")
            // Sale positions come first and refund positions follow in one list; a null list on
            // either side adds nothing.
            val allPositions = arrayListOf<TransactionPosition>()
            allPositions.addAll(transaction.positions ?: emptyList())
            allPositions.addAll(transaction.refundPositions ?: emptyList())
            purchasesAdapter.changeData(allPositions)
            binding.purchasesRecyclerView.adapter = purchasesAdapter
            // These extension functions write through binding, so they can only run here, after
            // _binding is set.
            transaction.initWithdrawal()
            transaction.initPromotions()
            binding.paymentType.text = TransactionPaymentTypeProvider.getTransactionPaymentTypeTextId(transaction)
                .let { getText(it) }
            // A null sum leaves the total text null rather than showing a formatted zero.
            binding.totalValue.text = transaction.sum?.let { priceFormatter.formatTransactionAmount(it) }
            // The tax adapter is attached only for a non-empty list, so with null or empty taxes
            // the recycler has no adapter.
            transaction.taxes?.let {
                if (it.isNotEmpty()) {
                    taxAdapter.changeData(it)
                    binding.taxRecycler.adapter = taxAdapter
                }
            }

            // Null points count as 0. For 5 points the plural form for 5 is chosen and 5 is
            // inserted; for 0 or null the row and its dashed line are removed with gone.
            if ((transaction.bonusPoints ?: 0) > 0) {
                binding.loyaltyPointsEarned.text =
                        transaction.bonusPoints?.let {
                            resources.getQuantityString(R.plurals.earned_loyalty_points, it, transaction.bonusPoints)
                        }
            } else {
                binding.loyaltyPointsEarned.gone()
                binding.dashedLinePoints.gone()
            }

            // With "ABCDEFGH" this yields "XXXXEFGH"; a null or shorter-than-four value yields
            // "XXXX".
            binding.loyaltyCardNumber.text = getPartiallyObfuscatedCardNumber(transaction.cardNumber)

            binding.dateText.text =
                getString(R.string.digital_receipt_date, DateUtil.parseDateStringToGermanDateString(transaction.timestamp))
            // When shouldShowTime is false, timeText keeps whatever the layout defines.
            if (shouldShowTime()) {
                binding.timeText.text = getString(R.string.digital_receipt_time, DateUtil.parseISO8601DateToTime(transaction.timestamp))
            }

            // Null or blank receipt numbers hide the row with invisible, so it still takes up its
            // space in the layout, unlike the gone rows above.
            if (transaction.receiptNumber.isNullOrBlank()) {
                binding.dashedBonIdLine.invisible()
                binding.bonId.invisible()
            } else {
                binding.bonId.text = getString(R.string.digital_receipt_bon_id, transaction.receiptNumber)
            }
            receiptUIHelper.initBarcode(transaction.receiptBarcode, binding.barcode, binding.barcodeNum, resources)

            initInfoView(transaction)
        }
        // The root is returned even without a transaction, leaving every field as the layout
        // defines it.
        return binding.root
    }

    private fun initInfoView(transaction: Transaction) {
        // The info view depends on the home store country, not on the transaction's store.
        val currentCountry = StoreDataCacheProxy.homeStoreCountryCode

        // Either toggle check is enough to show the info view; if both fail it keeps its layout
        // visibility.
        if (digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(currentCountry)
            || digitalReceiptToggleStatusHelper.isBase64WithoutToggleAvailable(currentCountry)) {

            binding.infoView.visible()

            // Fiscal text wins over plain receipt text. When both are null the empty string
            // selects the general message and no link. Any text selects the receipt message and a
            // link that opens LegallyCompliantReceiptFragment on top.
            val rawText = transaction.fiscalReceiptText ?: transaction.receiptText ?: ""

            binding.infoView.bind(
                message = getString(if (rawText.isEmpty()) R.string.shopping_history_info_text else R.string.digital_receipt_info_text),
                title = getString(R.string.digital_receipt_info_title),
                linkText = if(rawText.isEmpty()) null else R.string.digital_receipt_info_link,
                linkClicked = {viewManager.showOnTop(LegallyCompliantReceiptFragment.getNewInstance(transaction))})
        }
    }

    private fun Transaction.initPromotions() {
        // Null saving counts as 0. The discount row and its dashed line are set visible or gone
        // explicitly, so both states are covered.
        if ((saving ?: 0) > 0) {
            binding.loyaltyDiscount.text =
                getString(R.string.loyalty_discount, priceFormatter.formatSavingAmountWithCurrency(this))
            binding.dashedLineDiscount.visible()
            binding.loyaltyDiscount.visible()
        } else {
            binding.dashedLineDiscount.gone()
            binding.loyaltyDiscount.gone()
        }
    }

    private fun Transaction.initWithdrawal() {
        // Same pattern as initPromotions, keyed on payoff: a positive cash withdrawal shows the
        // row, while null or 0 removes it.
        if ((payoff ?: 0) > 0) {
            binding.withdrawal.text =
                getString(R.string.digital_receipt_bon_withdrawal, priceFormatter.formatCashWithdrawalWithCurrency(this))
            binding.dashedLineWithdrawal.visible()
            binding.withdrawal.visible()
        } else {
            binding.dashedLineWithdrawal.gone()
            binding.withdrawal.gone()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be released. The right-icon click reads
        // _binding directly, so it does not throw after this point.
        _binding = null
        super.onDestroyView()
    }

    /**
     * A null store gives an empty string. Name and street each end in a newline and city does not,
     * so a missing city leaves a trailing newline.
     */
    private fun buildAddressString(store: TransactionStore?): String {
        val builder = StringBuilder()
        if (store?.name != null) {
            builder.append(store.name).append('\n')
        }
        if (store?.street != null) {
            builder.append(store.street).append('\n')
        }
        if (store?.city != null) {
            builder.append(store.city)
        }
        return builder.toString()
    }

    // Masks all but the last four characters of the card number.
    private fun getPartiallyObfuscatedCardNumber(cardNumber: String?): String {
        return if (cardNumber != null && cardNumber.length >= 4) {
            val length = cardNumber.length
            StringBuilder().apply {
                // For a length of exactly 4 this repeats zero times and the number is returned
                // unchanged.
                repeat(length - 4) {
                    append("X")
                }
                append(cardNumber.substring(length - 4, length))
            }.toString()

        } else {
            "XXXX"
        }
    }

    // The time is only shown for stores whose id does not start with "DE".
    private fun shouldShowTime(): Boolean {
        // A null transaction, store or id returns false, and so does an id shorter than two
        // characters.
        return transaction?.store?.id?.let {
            if (it.length < 2) return false
            it.subSequence(0, 2) != "DE"
        } ?: false
    }

    private val transaction: Transaction?
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(TRANSACTION, Transaction::class.java)
        } else {
            arguments?.getSerializable(TRANSACTION) as Transaction
        }

    /**
     * With no timestamp the title is empty. Otherwise it shows date and time or only the date,
     * using the same store-id rule as the time row.
     */
    override val toolbarText get() = transaction?.timestamp?.let {
        if (shouldShowTime()) {
            DateUtil.parseISO8601DateToDateTime(transaction?.timestamp)
        } else {
            DateUtil.parseDateStringToGermanDateString(it)
        }
    } ?: ""

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override fun isAnimated(): Boolean = false

    override val backButton: Int? get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: NavigationIconClickListener? get() = null

    /**
     * A single icon, so iconIndex is not consulted by the three icon methods below.
     */
    override val rightIconCount: Int get() {
        return 1
    }

    override fun rightIconsAddedCallback(iconIndex: Int) {
        // Does nothing if the toolbar calls this before getCustomRightIconView has created the
        // view.
        customRightIconView?.let {
            it.setIconOnly(true)
            it.setRightIconGraphic(R.drawable.ic_menu_horizontal, R.color.kis_secondary_dark_grey)
        }
    }

    override fun getCustomRightIconView(iconIndex: Int): View {
        // RightIconPopupMenu_.build needs a context, so this relies on the fragment being
        // attached.
        customRightIconView = customRightIconView ?: RightIconPopupMenu_.build(context)
        return customRightIconView as View
    }

    override fun getRightIconViewOnClickListener(iconIndex: Int): View.OnClickListener {
        return View.OnClickListener {
            // The view-options action is always tracked, even when no fragment manager is
            // available to show the sheet.
            analyticsEventController.trackNonLoggedAction(
                AnalyticsAction(
                    featureType = "Loyalty",
                    pageType = "Shopping History",
                    pageName = "detail",
                    actionName = "Shopping History - View Options",
                    conversionType = "Shopping History",
                    conversionDetail = "View Options",
                    conversionSubDetail1 = ""
                ),
                null
            )
            // With a null fragment manager no share sheet appears and the click only logs the
            // analytics action.
            viewManager.contextDependentFragmentManager?.let {
                val bottomShareSheetFragment = BottomShareSheetFragment()
                // The receipt's root constraint layout is handed over as the view the sheet works
                // on; it is null if the view has already been destroyed.
                bottomShareSheetFragment.currentView = _binding?.constraintLayout
                bottomShareSheetFragment.downloadAnalyticsAction = 
                    AnalyticsAction(
                        featureType = "Loyalty",
                        pageType = "Shopping History",
                        pageName = "detail",
                        actionName = "Shopping History - Download",
                        conversionType = "Shopping History",
                        conversionDetail = "Download",
                        conversionSubDetail1 = ""
                    )
                
                // The download and share actions are only stored on the sheet here; this fragment
                // does not send them itself.
                bottomShareSheetFragment.shareAnalyticsAction = 
                    AnalyticsAction(
                        featureType = "Loyalty",
                        pageType = "Shopping History",
                        pageName = "detail",
                        actionName = "Shopping History - Share",
                        conversionType = "Shopping History",
                        conversionDetail = "Share",
                        conversionSubDetail1 = ""
                    )
                
                bottomShareSheetFragment.show(it, BottomShareSheetFragment.TAG)
            }
        }
    }

    override fun getFragment(): ShoppingHistoryDetailFragment {
        return this
    }

    override fun getFragmentTag(): String {
        // The tag is the plain class name, so every instance of this fragment reports the same
        // tag.
        return ShoppingHistoryDetailFragment::class.java.simpleName
    }
}
