/*
 * Runs payment-wrapper card operations off the main thread and turns each outcome into a UI model
 * that the screen collects. Both public methods follow the same path: they launch on the IO
 * dispatcher, ask the wrapper for the store customer and then for the card change or payment
 * token, switch to the main dispatcher, and emit one model on a single shared flow. Because both
 * methods write to that one flow, a collector tells their results apart only by the action code.
 * Only success results carry card details, and every other outcome emits a null card.
 */
package com.zalrelio.payment.ui.paymentwrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum
import com.zalrelio.common.facade.payment.PaymentResult
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentWrapperViewModel @Inject constructor(
    private val paymentWrapper: PaymentWrapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The latest result is replayed, so a collector that starts after the emit still receives
     * a result emitted while nothing collects.
     */
    private val _paymentResult = MutableSharedFlow<PaymentWrapperUiModel>(replay = 1)
    /**
     * Read-only view handed to the screen, so only this class can emit results.
     */
    val paymentResult: SharedFlow<PaymentWrapperUiModel> = _paymentResult

    /**
     * Starts the card change and returns at once; the outcome arrives later through paymentResult,
     * so a caller must collect that flow to see it.
     */
    fun changeCreditCard(activity: AppCompatActivity, loyaltyId: String) {
        viewModelScope.launch(ioDispatcher) {
            // The store customer is fetched first, as an argument, inside the same IO coroutine
            // and before changeCard runs.
            val result = paymentWrapper.changeCard(
                activity,
                loyaltyId,
                paymentWrapper.getStoreCustomer()
            )

            // The emit runs on the main dispatcher, so collectors that update views resume from
            // there.
            withContext(mainDispatcher) {
                // There is no CardExpired branch here, so an expired-card result from changeCard
                // falls into else and is reported as CHANGE_CARD_OTHER.
                _paymentResult.emit(
                    when (result) {
                        is PaymentResult.ConnectionError -> PaymentWrapperUiModel(
                            paymentActionCode = PaymentActionsCodesEnum.CHANGE_CARD_CONNECTION_ERROR.code,
                            cardDetails = null,
                        )

                        is PaymentResult.UserCanceled -> PaymentWrapperUiModel(
                            paymentActionCode = PaymentActionsCodesEnum.CHANGE_CARD_USER_CANCELED.code,
                            cardDetails = null,
                        )

                        is PaymentResult.Success -> {
                            // Copies the four card fields from the success result, with
                            // isAboutToExpire stored as cardIsToExpire.
                            PaymentWrapperUiModel(
                                paymentActionCode = PaymentActionsCodesEnum.CHANGE_CARD_SUCCESS.code,
                                cardDetails = CardDetails(
                                    qrCode = result.qrCode,
                                    cardNumber = result.cardNumber,
                                    cardBrand = result.cardBrand,
                                    cardIsToExpire = result.isAboutToExpire,
                                )
                            )
                        }
                        else -> PaymentWrapperUiModel(
                            paymentActionCode = PaymentActionsCodesEnum.CHANGE_CARD_OTHER.code,
                            cardDetails = null,
                        )
                    }
                )
            }
        }
    }

    /**
     * Requests a payment token with the same launch, fetch and emit sequence as changeCreditCard,
     * but maps results to the PAYMENT_ codes and adds a case for an expired card.
     */
    fun showPayment(activity: AppCompatActivity, loyaltyId: String) {
        viewModelScope.launch(ioDispatcher) {
            val result = paymentWrapper.getPaymentToken(
                activity,
                loyaltyId,
                paymentWrapper.getStoreCustomer()
            )

            // With one replayed value, this model replaces any earlier result, including one from
            // changeCreditCard, as the first thing a new collector receives.
            withContext(mainDispatcher) {
                _paymentResult.emit(
                    when (result) {

                        is PaymentResult.ConnectionError -> {
                            PaymentWrapperUiModel(
                                paymentActionCode = PaymentActionsCodesEnum.PAYMENT_CONNECTION_ERROR.code,
                                cardDetails = null,
                            )
                        }

                        is PaymentResult.UserCanceled -> PaymentWrapperUiModel(
                            paymentActionCode = PaymentActionsCodesEnum.PAYMENT_USER_CANCELED.code,
                            cardDetails = null,
                        )

                        is PaymentResult.CardExpired -> PaymentWrapperUiModel(
                            paymentActionCode = PaymentActionsCodesEnum.CREDIT_CARD_EXPIRED.code,
                            cardDetails = null,
                        )

                        is PaymentResult.Success -> {
                            // Same card mapping as in changeCreditCard; only the action code
                            // differs.
                            PaymentWrapperUiModel(
                                paymentActionCode = PaymentActionsCodesEnum.PAYMENT_SUCCESS_CARD.code,
                                cardDetails = CardDetails(
                                    qrCode = result.qrCode,
                                    cardNumber = result.cardNumber,
                                    cardBrand = result.cardBrand,
                                    cardIsToExpire = result.isAboutToExpire,
                                )
                            )
                        }

                        else -> PaymentWrapperUiModel(
                            paymentActionCode = PaymentActionsCodesEnum.PAYMENT_OTHER.code,
                            cardDetails = null,
                        )
                    }
                )
            }
        }
    }
}
