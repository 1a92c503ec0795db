package com.zalrelio.payment.ui.paymentwrapper

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum
import com.zalrelio.common.facade.payment.PaymentResult
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.facade.payment.PaymentWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The payment wrapper screen's view model: the wrapper's answer becomes the result the screen
 * finishes with.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWrapperViewModelTest {

    /** A wrapper whose payment screen the user leaves without paying. */
    private val canceled = object : PaymentWrapper {
        // The fake returns without suspending, so under Unconfined the canceled result exists
        // before showPayment returns.
        override suspend fun getPaymentToken(activity: AppCompatActivity, loyaltyId: String, customer: String) =
            PaymentResult.UserCanceled
        override fun getStoreCustomer() = "store"
        override fun getPaymentActivity(context: Context, loyaltyId: String, isChangingCard: Boolean): Intent = TODO()
        override suspend fun getBiometricVerificationScreen(
            activity: FragmentActivity,
            passcode: String,
            result: (success: Boolean) -> Unit,
        ) = TODO()
        override fun getPaymentWallet(shouldShowBack: Boolean, paymentWalletType: PaymentWalletType?): Fragment = TODO()
        override fun getSCAScreen(): Intent = TODO()
        override fun showPaymentWallet(context: Context) = TODO()
        override suspend fun changeCard(activity: AppCompatActivity, loyaltyId: String, customer: String): PaymentResult = TODO()
        override fun initializePaymentSDK() = TODO()
        override suspend fun getPaymentIsActivated(): Boolean = TODO()
        override suspend fun updatePaymentActiveStatus(isActive: Boolean) = TODO()
    }

    @Test
    fun `a payment result that comes while the screen is stopped reaches it when it collects again`() {
        // Both dispatchers are Unconfined, so the view model's coroutines start inline on the test
        // thread with no scheduler to advance.
        val viewModel = PaymentWrapperViewModel(canceled, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // get() without create() gives an activity that is never started; it is only passed to
        // showPayment.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

        // Nothing collects while the wrapper's own screen is in front.
        viewModel.showPayment(activity, "loyalty-7")

        // The 1000 ms timeout returns null if paymentResult never delivers the earlier emission,
        // so the assertion below fails instead of the test hanging.
        val result = runBlocking { withTimeoutOrNull(1_000) { viewModel.paymentResult.first() } }
        // The wrapper's UserCanceled answer must arrive as the PAYMENT_USER_CANCELED action code.
        assertEquals(PaymentActionsCodesEnum.PAYMENT_USER_CANCELED.code, result?.paymentActionCode)
    }
}
