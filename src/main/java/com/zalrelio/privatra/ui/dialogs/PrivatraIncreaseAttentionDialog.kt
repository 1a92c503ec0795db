/*
 * Builds the PrivaTra increase-attention dialog. Creating the view wires the exit and primary
 * buttons, fills two link-bearing messages and marks the dialog as shown. The primary button opens
 * the PrivaTra fragment with a built QR value, sets payment active on the shared payment view
 * model and then dismisses the dialog. Every dismissal posts an empty fragment result keyed
 * "Dialog Dismissed" through the view manager.
 */
package com.zalrelio.privatra.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalrelio.privatra.PrivaTraManagerImpl_
import com.zalrelio.privatra.PrivaTraPaymentViewModel_
import com.zalrelio.privatra.PrivaTraPersistenceManager
import com.zalrelio.privatra.R
import com.zalrelio.privatra.databinding.PrivatraIncreaseAttentionDialogBinding
import com.zalrelio.privatra.facade.PrivaTraFacade
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.ui.util.toText
import com.zalrelio.uicore.dialog.KLDialog
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.qr.KQRCodeParser
import com.zalrelio.util.qr.QRCode
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import java.util.TreeMap

@EFragment
open class PrivatraIncreaseAttentionDialog : KLDialog() {
    @Bean protected lateinit var viewManager: ViewManager

    @Bean protected lateinit var privaTraFacade: PrivaTraFacade

    @Bean protected lateinit var privaTraPersistenceManager: PrivaTraPersistenceManager

    @Bean protected lateinit var kqrCodeParser: KQRCodeParser

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Set in onCreateView; it stays null if accessed before the view is created.
     */
    protected var viewBinding: PrivatraIncreaseAttentionDialogBinding? = null

    private fun getAgreementMessageLinks(context: Context): List<String> {
        return listOf(
            context.getString(R.string.mpay_privatra_data_protection),
            context.getString(R.string.mpay_privatra_conditions)
        )
    }

    private fun getQRCodeValue(): String? {
        // TreeMap orders entries by the QRCode key ordering, so the order handed to the builder
        // does not depend on the order of insertion.
        val qrCodeValues = TreeMap<QRCode, String?>()
        // Stored as null when the loyalty facade or its card number is absent.
        qrCodeValues[QRCode.CRM] = privaTraFacade.loyaltyCustomerManagerFacade?.loyaltyCustomerQrCardNumber
        qrCodeValues[QRCode.MP] = ""

        return kqrCodeParser.buildKQRCode(qrCodeValues)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = PrivatraIncreaseAttentionDialogBinding.inflate(inflater, container, false)
        setupDialog()
        isCancelableOnTouchOutside()
        val binding = this.viewBinding
        binding?.let {
            it.exitButton.setOnClickListener { dismiss() }
            it.buttonPrimary.setOnClickListener {
                // Here it is the Context and shadows the binding. If the context is null, neither
                // the fragment opens nor payment activates, but dismiss below still runs.
                context?.let {
                    PrivaTraManagerImpl_.getInstance_(it).openPrivaTraFragment(
                        requireContext(),
                        privaTraFacade.topFragment,
                        privaTraFacade.bottomFragment,
                        getQRCodeValue()
                    )
                    // Sets the shared payment flag to true, which observers of isPaymentActive
                    // receive.
                    PrivaTraPaymentViewModel_.getInstance_(it).activatePayment()
                }
                dismiss()
            }
            // Marking the dialog as shown happens at view creation, not on a button press, so a
            // dialog closed with the exit button also counts as shown.
            context?.let { ctx ->
                it.privaTraMessage.init(
                    ctx.getString(R.string.mpay_privatra_increase_attention_second_message),
                    listOf(R.string.mpay_privatra_name.toText(ctx)),
                    listOf(ZALRELIO_DE_CARD_PAY)
                )
                it.privaTraMessage.setLinkTextColor(
                    ContextCompat.getColor(ctx, R.color.kis_secondary_dark_grey)
                )
                it.privaTraMessage.setUnderlinedLink(true)
                // Link texts and URLs pair up by position: the data protection text goes to the
                // loyalty data protection URL, or an empty string if none exists, and the
                // conditions text goes to the mobile payment terms URL.
                it.agreementMessage.init(
                    ctx.getString(R.string.mpay_privatra_increase_attention_agreement),
                    getAgreementMessageLinks(ctx),
                    listOf(
                        StoreDataCacheProxy.loyalty?.dataProtection?.url?.toString().orEmpty(),
                        StoreDataCacheProxy.mobilePaymentTermsAndConditionsUrl
                    )
                )
                it.agreementMessage.setLinkTextColor(
                    ContextCompat.getColor(ctx, R.color.kis_secondary_dark_grey)
                )
                it.agreementMessage.setUnderlinedLink(true)
                privaTraPersistenceManager.saveIncreaseAttentionDialogShown(ctx)
            }
        }
        return viewBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the context-dependent fragment manager is null, no result is posted.
        viewManager.contextDependentFragmentManager?.setFragmentResult("Dialog Dismissed", Bundle())
    }
}

/**
 * Link target for the PrivaTra name inside privaTraMessage.
 */
const val ZALRELIO_DE_CARD_PAY = "https://branch.example/loyalty-card/mobile-pay.html"
