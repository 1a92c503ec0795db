/*
 * Shows one shopping transaction as a digital receipt screen. The Transaction comes from the
 * arguments bundle and is re-read on every getReceipt call. onCreateView runs the whole setup in a
 * fixed order: inflate the binding, set the copy label, then fill in the text, barcode, logo, info
 * view, back handling and toolbar. The receipt text is Base64 and is laid out by the home store
 * country: a plain block, text split around a fiscal QR image (HR, DE), or three text parts around
 * a barcode and a QR image (SK). The binding lives only between onCreateView and onDestroyView, so
 * every helper reaches views through safe calls.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cache.TAG
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.R
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import com.zalrelio.crm.databinding.FragmentLegallyCompliantReceiptBinding
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter
import com.zalrelio.ui.helpicon.HelpIconView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.BottomShareSheetFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

@AndroidEntryPoint
class LegallyCompliantReceiptFragment :
    Hilt_LegallyCompliantReceiptFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?., so any view work
     * after the view is destroyed does nothing.
     */
    private var binding: FragmentLegallyCompliantReceiptBinding? = null

    @Inject
    lateinit var priceFormatter: TransactionPriceFormatter

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var receiptUIHelper: ReceiptUIHelper

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    override fun getFragment(): LegallyCompliantReceiptFragment = this

    @Inject
    lateinit var featureManager: FeaturesManager

    /**
     * For a non-empty barcode, finding it in the text means split yields at least two parts. For
     * example, "A123B" split by "123" gives ["A", "B"]. The size check guards the [1] index used
     * by callers.
     */
    private fun decodedTextCanBeSplitByBarcode(receipt: String, barcodeNumber: String): Boolean {
        val splitReceipt = receipt.split(barcodeNumber)
        return receipt.contains(barcodeNumber) && splitReceipt.size >= 2
    }

    /**
     * Only SK prefers fiscalReceiptText and falls back to receiptText when it is null. Other
     * countries read receiptText only. A missing receipt or text becomes "" rather than null
     * before it is decoded.
     */
    private fun getBase64Text() = if (StoreDataCacheProxy.homeStoreCountryCode == "SK") {
        getReceipt()?.fiscalReceiptText ?: getReceipt()?.receiptText
    } else {
        getReceipt()?.receiptText
    } ?: ""

    /**
     * API 33 and above use the typed getSerializable overload, and older versions use the untyped
     * one with a nullable cast. A missing key or missing arguments gives null instead of throwing.
     */
    private fun getReceipt(): Transaction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getSerializable(RECEIPT, Transaction::class.java)
    } else {
        arguments?.getSerializable(RECEIPT) as Transaction?
    }

    /**
     * Returns "" when there is no timestamp. When shouldShowTime is true, the ISO-8601 value is
     * formatted with its time, and a null parse result becomes "". Otherwise only a German-style
     * date string is produced.
     */
    private fun getTimestampText(): String {
        return getReceipt()?.timestamp?.let { timestamp ->
            if (shouldShowTime()) {
                DateUtil.parseISO8601DateToDateTime(getReceipt()?.timestamp) ?: ""
            } else {
                DateUtil.parseDateStringToGermanDateString(timestamp)
            }
        } ?: ""
    }

    /**
     * Only text that exactly matches "DD.MM.YYYY - HH:MM" is rewritten, to "DD.MM.YYYY HH MM". Any
     * other format, including the date-only one, is returned unchanged.
     */
    private fun getTimestampTextForScreenReader(): String {
        val timeStampText = getTimestampText()
        /* Improves screen reading (accessibility) for the voiceover
         by separating german date from time*/
        return if ("\\d{2}\\.\\d{2}\\.\\d{4} - \\d{2}:\\d{2}".toRegex().matches(timeStampText)) {
            val timestampParts = timeStampText.split(" - ")
            timestampParts[0] + " " + timestampParts[1].replace(":", " ")
        } else {
            timeStampText
        }
    }

    /**
     * Callers must pass at least two paragraphs: the text above the QR image and the text below
     * it. Each view's maxLines is set to one more than the number of line breaks in its own paragraph.
     */
    private fun initReceiptWithQRCode(qrCodeBitmapString: String, receiptTextParagraphs: List<String>) {
        // Shows the QR image and the lower text view, which the fallback branches of
        // setDigitalReceiptText hide. Only indexes 0 and 1 are read, so any further paragraphs are
        // ignored.
        binding?.run {
            imageQrCode.visible()
            receiptTextAfterQr.visible()
            receiptUIHelper.initQRCodeView(imageQrCode, qrCodeBitmapString, resources)
            receiptText.text = receiptTextParagraphs[0]
            receiptText.maxLines = receiptTextParagraphs[0].count { it == '\n' } + 1
            receiptTextAfterQr.text = receiptTextParagraphs[1]
            receiptTextAfterQr.maxLines = receiptTextParagraphs[1].count { it == '\n' } + 1
        }
    }

    /**
     * Passes receiptBarcode, which may be null, to the main barcode and number views. onCreateView
     * calls this after setDigitalReceiptText, which for SK has already hidden these two views.
     */
    private fun setDigitalReceiptBarcode() {
        val barcode = getReceipt()?.receiptBarcode
        receiptUIHelper.initBarcode(
            barCode = barcode,
            barcodeView = binding?.barcode,
            barcodeNumView = binding?.barcodeNum,
            resources = resources
        )
    }

    /**
     * Builds the SK layout from top to bottom: the text before the barcode, the barcode, the text
     * up to and including the QR string, the QR image, then the text after the QR string.
     * qrCodeString is taken from the full decoded text, and the image is drawn from
     * barcodeForBitmap, which is derived from it. The main barcode views are hidden in favour of
     * the digitalReceiptSk block.
     */
    private fun setDigitalReceiptForSlovakia(decodedText: String) {
        val qrCodeString = receiptUIHelper.getQRCodeFullStringForSK(decodedText)
        val barcodeForBitmap = receiptUIHelper.getQRCodeStringForSK(qrCodeString)
        // A missing barcode stays null here. The whole text then goes into the first part and the
        // splits by barcode are skipped.
        val barcode = getReceipt()?.receiptBarcode?.toString()
        binding?.run {
            this.barcode.gone()
            barcodeNum.gone()
            digitalReceiptSk.root.visible()
            if (barcode != null) setFirstPartText(decodedText, barcode) else digitalReceiptSk.receiptTextFirstPartSK.text = decodedText.trim()
            receiptUIHelper.initBarcode(
                barCode = barcode,
                barcodeView = digitalReceiptSk.barcodeSK,
                barcodeNumView = digitalReceiptSk.barcodeNumSK,
                resources = resources
            )
            if (barcode != null) setSecondPartText(decodedText, barcode, qrCodeString)
            receiptUIHelper.initQRCodeView(
                qrCodeView = digitalReceiptSk.imageQrCodeSk,
                receiptQRCodeUrl = barcodeForBitmap,
                resources = resources
            )
            if (barcode != null) setThirdPartText(decodedText, barcode, qrCodeString)
        }
    }

    /**
     * DE shows the new logo, BG shows no logo, and every other country, including an unknown one,
     * shows the old logo.
     */
    private fun setDigitalReceiptLogo() {
        val storeCountryCode = StoreDataCacheProxy.homeStoreCountryCode
        binding?.run {
            if (storeCountryCode == "DE") {
                zalrelioLogoNew.visible()
                zalrelioLogoOld.gone()
            } else if (storeCountryCode == "BG") {
                zalrelioLogoNew.gone()
                zalrelioLogoOld.gone()
            } else {
                zalrelioLogoOld.visible()
                zalrelioLogoNew.gone()
            }
        }
    }

    /**
     * On a successful decode, the receipt is laid out by country. On failure, the receipt content
     * is hidden and the error is logged both locally and remotely.
     */
    private fun setDigitalReceiptText() {
        binding?.run {
            receiptUIHelper.decodeBase64(getBase64Text())
                .onSuccess { decodedText ->
                    val qrCodeFiscalBitMap = receiptUIHelper.initQRCodeUrl(decodedText)
                    val qrCodeFiscalDE = receiptUIHelper.initFiscalQRCode(decodedText)
                    val receiptTextSeparateByFiscalQRCodeHR =
                        receiptUIHelper.initSeparateByQRCodeBase64(decodedText, qrCodeFiscalBitMap)
                    val receiptTextSeparateByFiscalQrCodeDE =
                        receiptUIHelper.initSeparateByQRCodeBase64(decodedText, qrCodeFiscalDE)
                    when (StoreDataCacheProxy.homeStoreCountryCode) {
                        "HR" -> {
                            // The QR layout is used only when the text splits into exactly two
                            // paragraphs and a QR string was found. For example, a QR string that
                            // occurs twice gives three parts, and the whole text falls back to a
                            // single block.
                            if (receiptTextSeparateByFiscalQRCodeHR.size == 2 && !qrCodeFiscalBitMap.isNullOrBlank()) {
                                initReceiptWithQRCode(qrCodeFiscalBitMap, receiptTextSeparateByFiscalQRCodeHR)
                            } else {
                                receiptText.text = decodedText
                                receiptText.maxLines = decodedText.count { it == '\n' } + 1
                                imageQrCode.gone()
                                receiptTextAfterQr.gone()
                            }
                        }

                        "DE" -> {
                            if (receiptTextSeparateByFiscalQrCodeDE.size == 2 && !qrCodeFiscalDE.isNullOrBlank()) {
                                initReceiptWithQRCode(qrCodeFiscalDE, receiptTextSeparateByFiscalQrCodeDE)
                            } else {
                                receiptText.text = decodedText
                                receiptText.maxLines = decodedText.count { it == '\n' } + 1
                                imageQrCode.gone()
                                receiptTextAfterQr.gone()
                            }
                        }

                        "SK" -> {
                            setDigitalReceiptForSlovakia(decodedText)
                        }

                        else -> {
                            // The fallback shows the whole decoded text in one view. maxLines is
                            // the number of line breaks plus one, so "a\nb" gets 2 lines.
                            receiptText.text = decodedText
                            receiptText.maxLines = decodedText.count { it == '\n' } + 1
                            imageQrCode.gone()
                            receiptTextAfterQr.gone()
                        }
                    }
                }
                .onFailure { base64Error ->
                    binding?.content?.gone()
                    Log.d(TAG, "decodeBase64", base64Error)
                    remoteLogger.logException(base64Error)
                }
        }
    }

    /**
     * Takes the text before the first occurrence of the barcode, trimmed. If the barcode is
     * absent, split returns the whole text, so the whole text is shown.
     */
    private fun setFirstPartText(decodedText: String, barcode: String) {
        val firstPart = decodedText.split(barcode)[0].trim()
        binding?.digitalReceiptSk?.receiptTextFirstPartSK?.text = firstPart
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed. It
     * disables itself before navigating, so a later back press is not caught by it again.
     */
    private fun setOnBackPressCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            isEnabled = false
            viewManager.back()
        }
    }

    /**
     * splitReceipt[1] is the text after the first barcode and before any second one. Because split
     * never returns an empty list, the text is set whenever the guard passes. For example, with "X
     * Q Y" and QR string "Q", the result is "X \nQ", which keeps the QR string at the end of this
     * part.
     */
    private fun setSecondPartText(decodedText: String, barcode: String, qrCodeString: String) {
        if (!decodedTextCanBeSplitByBarcode(decodedText, barcode)) return
        val splitReceipt = decodedText.split(barcode)
        if (splitReceipt[1].split(qrCodeString).isNotEmpty()) {
            val secondPart = splitReceipt[1].trimStart().split(qrCodeString)[0] + "\n" + qrCodeString
            binding?.digitalReceiptSk?.receiptTextSecondPartSK?.text = secondPart
        }
    }

    /**
     * Shows the text after the first QR string within the segment that follows the barcode, and
     * does so only when the QR string occurs there. Only index 1 is used, so any text after a
     * second QR occurrence is dropped.
     */
    private fun setThirdPartText(decodedText: String, barcode: String, qrCodeString: String) {
        if (!decodedTextCanBeSplitByBarcode(decodedText, barcode)) return
        val splitReceipt = decodedText.split(barcode)
        if (splitReceipt[1].split(qrCodeString).size >= 2) {
            val thirdPart = splitReceipt[1].trimStart().split(qrCodeString)[1]
            binding?.digitalReceiptSk?.receiptTextThirdPartSK?.text = thirdPart
        }
    }

    /**
     * The Compose content is disposed with the view tree lifecycle, so it does not outlive the
     * fragment view. The timestamp and its screen-reader description are computed from the
     * arguments when the content is composed.
     */
    private fun setToolBar() {
        binding?.lcrToolbar?.run {
            visible()
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val toolbarData = ComposableToolbarData(
                    toolbarText = getTimestampText(),
                    toolbarTextContentDescription = getTimestampTextForScreenReader()
                )
                ComposableToolbar(
                    toolbarData = toolbarData,
                    onBackClick = { viewManager.back() },
                    actions = {
                        val roleDescription = context.getString(R.string.digital_receipt_more)
                        HelpIconView(
                            onClick = {
                                analyticsEventController.trackNonLoggedAction(
                                    AnalyticsAction(
                                        ANALYTICS_FEATURE_TYPE,
                                        ANALYTICS_PAGE_TYPE,
                                        ANALYTICS_PAGE_NAME,
                                        ANALYTICS_ACTION_OPEN_OPTIONS_NAME,
                                        ANALYTICS_CON_TYPE,
                                        ANALYTICS_CON_DETAIL_OPTION,
                                        ""
                                    ),
                                    null
                                )
                                val materialAlertDialog = BottomShareSheetFragment()
                                materialAlertDialog.currentView = binding?.content
                                materialAlertDialog.downloadAnalyticsAction = AnalyticsAction(
                                    ANALYTICS_FEATURE_TYPE,
                                    ANALYTICS_PAGE_TYPE,
                                    ANALYTICS_PAGE_NAME,
                                    ANALYTICS_ACTION_DOWNLOAD_NAME,
                                    ANALYTICS_CON_TYPE,
                                    ANALYTICS_CON_DETAIL_DOWNLOAD,
                                    ""
                                )

                                materialAlertDialog.shareAnalyticsAction = AnalyticsAction(
                                    ANALYTICS_FEATURE_TYPE,
                                    ANALYTICS_PAGE_TYPE,
                                    ANALYTICS_PAGE_NAME,
                                    ANALYTICS_ACTION_SHARE_NAME,
                                    ANALYTICS_CON_TYPE,
                                    ANALYTICS_CON_DETAIL_SHARE,
                                    ""
                                )
                                materialAlertDialog.show(childFragmentManager, BottomShareSheetFragment.TAG)
                            },
                            iconRes = R.drawable.ic_more,
                            contentDescription = roleDescription
                        )
                    }
                )
            }
        }
    }

    /**
     * The time is shown unless the store id starts with "DE". For example, "DE123" gives false
     * (date only) and "HR01" gives true. A null id, or one shorter than two characters, gives
     * false.
     */
    private fun shouldShowTime(): Boolean {
        val id = getReceipt()?.store?.id
        return if (id.isNullOrEmpty() || id.length < 2) {
            false
        } else {
            id.subSequence(0, 2) != "DE"
        }
    }

    /**
     * A new, hidden legacy toolbar is built on every access; the visible toolbar is the Compose
     * lcrToolbar.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply { gone() }

    override fun getFragmentTag(): String = LegallyCompliantReceiptFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, and the root view is returned at the end.
        binding = FragmentLegallyCompliantReceiptBinding.inflate(inflater)
        binding?.run {
            // The copy label is shown unless the receipt is explicitly marked as not being a copy
            copyLabel?.visibility = if (getReceipt()?.digReceiptIsCopy != false) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // These run after the copy label is set. The text comes first, so the SK branch hides the
        // main barcode views before setDigitalReceiptBarcode runs for every country.
        setDigitalReceiptText()
        setDigitalReceiptBarcode()
        setDigitalReceiptLogo()
        // The saving is left as null for SK when the SK digital-receipt feature flag is on.
        // Otherwise the transaction's own saving is used, and a missing receipt gives null.
        val saving: Int? = getReceipt()?.run {
            if (StoreDataCacheProxy.homeStoreCountryCode == "SK" && featureManager.isFeatureEnabled(RemoteConfigKeys.SK_DIGITAL_RECEIPT_KEY)) {
                null
            } else {
                this.saving
            }
        }
        // The formatted saving with currency is still computed from the transaction even when
        // saving was set to null above. The font is null when the fragment has no context.
        receiptUIHelper.initInfoView(
            infoView = binding?.infoView,
            resources = resources,
            savingWithCurrency = getReceipt()?.let {
                priceFormatter.formatSavingAmountWithCurrency(it)
            },
            saving = saving,
            bonusLoyaltyPoints = getReceipt()?.bonusPoints,
            font = context?.let { ResourcesCompat.getFont(it, R.font.roboto_regular) }
        )
        setOnBackPressCallback()
        setToolBar()
        return binding?.root
    }

    /**
     * The binding is released after the superclass call so the fragment holds no destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val RECEIPT = "receipt"

        /**
         * The receipt, which may be null, is stored under RECEIPT. A null receipt leaves every
         * getter above returning null or "".
         */
        fun getNewInstance(receipt: Transaction?): LegallyCompliantReceiptFragment {
            return LegallyCompliantReceiptFragment().apply {
                arguments = bundleOf(RECEIPT to receipt)
            }
        }

        /**
         * These are the shared fields of the three AnalyticsAction objects built in setToolBar.
         */
        const val ANALYTICS_FEATURE_TYPE = "Loyalty"
        const val ANALYTICS_PAGE_TYPE = "Shopping History"
        const val ANALYTICS_PAGE_NAME = "detail"
        const val ANALYTICS_ACTION_DOWNLOAD_NAME = "Shopping History - Download"
        const val ANALYTICS_ACTION_OPEN_OPTIONS_NAME = "Shopping History - View Options"
        const val ANALYTICS_ACTION_SHARE_NAME = "Shopping History - Share"
        const val ANALYTICS_CON_TYPE = "Shopping History"
        const val ANALYTICS_CON_DETAIL_DOWNLOAD = "Download"
        const val ANALYTICS_CON_DETAIL_OPTION = "View Options"
        const val ANALYTICS_CON_DETAIL_SHARE = "Share"
    }
}
