package com.zalrelio.payment.ui.paymentwrapper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.payment.R
import com.zalrelio.payment.databinding.ActivityPaymentWrapperBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the payment wrapper and finishes with the payment result of [PaymentWrapperViewModel].
 *
 * When the result has [CardDetails], they are attached to the result intent as a bundle.
 */
@AndroidEntryPoint
class PaymentWrapperActivity : Hilt_PaymentWrapperActivity() {

    private val paymentWrapperViewModel: PaymentWrapperViewModel by viewModels()

    private lateinit var binding: ActivityPaymentWrapperBinding

    override fun getRootFrame(): Int = R.id.content_frame

    override fun getToolbarParentView(): ViewGroup {
        return binding.rootFrame
    }

    override fun isToolbarVisible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing loyalty id is passed on as an empty string, and a missing IS_CHANGING_CARD
        // flag means the payment is shown.
        val loyaltyId = intent.getStringExtra(LOYALTY_ID)
        val isChangingCard = intent.getBooleanExtra(IS_CHANGING_CARD, false)

        if (isChangingCard) {
            paymentWrapperViewModel.changeCreditCard(this, loyaltyId.orEmpty())
        } else {
            paymentWrapperViewModel.showPayment(this, loyaltyId.orEmpty())
        }
        collectPaymentResult()
    }

    private fun collectPaymentResult() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and starts again each
            // time it returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every result ends the activity, with paymentActionCode as the result code and
                // card extras only when cardDetails is set.
                paymentWrapperViewModel.paymentResult.collectLatest { model ->
                    if (model.cardDetails != null) {
                        setResult(model.paymentActionCode, createCardDetailsIntent(model))
                    } else {
                        setResult(model.paymentActionCode)
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Callers read the card fields under these literal keys. This is only called when cardDetails
     * is non-null, so every value is set.
     */
    private fun createCardDetailsIntent(model: PaymentWrapperUiModel): Intent {
        return Intent().apply {
            putExtras(
                bundleOf(
                    "CARD_QR_CODE" to model.cardDetails?.qrCode,
                    "CARD_NUMBER" to model.cardDetails?.cardNumber,
                    "CARD_BRAND" to model.cardDetails?.cardBrand,
                    "CARD_IS_TO_EXPIRE" to model.cardDetails?.cardIsToExpire,
                )
            )
        }
    }

    companion object {
        const val IS_CHANGING_CARD = "is_changing_card"
        const val LOYALTY_ID = "loyalty_id"

        /**
         * Creates an [Intent] that starts [PaymentWrapperActivity].
         *
         * The calling [Activity] handles the result itself; [CardDetails] are attached
         * to the result bundle only when the payment result contains them.
         *
         * @param context context used to create the intent
         * @param loyaltyId loyalty id passed on to the view model
         * @param isChangingCard `true` if the credit card should be changed,
         *                       `false` if the payment should be shown
         *
         * @return intent for [PaymentWrapperActivity]
         */
        fun newInstance(
            context: Context,
            loyaltyId: String,
            isChangingCard: Boolean
        ) = Intent(context, PaymentWrapperActivity::class.java).apply {
            // These keys match the ones read in onCreate, where both are optional.
            putExtra(IS_CHANGING_CARD, isChangingCard)
            putExtra(LOYALTY_ID, loyaltyId)
        }
    }
}
