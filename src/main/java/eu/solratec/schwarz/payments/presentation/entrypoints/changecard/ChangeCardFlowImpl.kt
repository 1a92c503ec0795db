/*
 * Turns a callback-based card picker into one suspending call. changeCard opens the selector
 * through ChangeCardNavigator and waits for its callback. For a picked card it then asks
 * GeneratePaymentQrUseCase for a payment QR. generateChangeCardResult turns that request into a
 * success carrying the token and card data, or into an error through mapError. The
 * profile-deleted, profile-blocked and cancel outcomes skip the QR request and map straight to
 * their SchwarzChangeCardResult counterparts.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import androidx.appcompat.app.AppCompatActivity

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.SchwarzPaymentCard
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ChangeCardFlowImpl(
    private val changeCardNavigator: ChangeCardNavigator,
    private val generatePaymentQrUseCase: GeneratePaymentQrUseCase
) : ChangeCardFlow {

    /**
     * Suspends until the selector reports. coroutineScope also keeps the call open until the
     * launched QR child finishes, so no result is returned before the QR request completes.
     */
    override suspend fun changeCard(
        loyaltyId: String,
        customer: String,
        activity: AppCompatActivity
    ): SchwarzChangeCardResult =
        coroutineScope {
        // Each branch of the when below resumes the continuation with its own result. cardList is
        // passed as null, so no card list is supplied.
        suspendCoroutine { cont ->
            changeCardNavigator.showCardSelector(
                cardList = null,
                customer = customer,
                supportFragmentManager = activity.supportFragmentManager
            ) { changeCardResult ->
                    when (changeCardResult) {
                        is SelectCardResult.Success -> {
                            // The QR request suspends, but this callback does not. It is launched
                            // in the caller's coroutine scope, and the continuation resumes only
                            // after the request finishes.
                            launch {
                                cont.resume(
                                    generateChangeCardResult(
                                        loyaltyId = loyaltyId,
                                        customer = customer,
                                        selectCard = changeCardResult.cardModel
                                    )
                                )
                            }
                        }

                        is SelectCardResult.ProfileDeleted -> {
                            cont.resume(SchwarzChangeCardResult.ProfileDeleted)
                        }

                        is SelectCardResult.ProfileBlocked -> {
                            cont.resume(SchwarzChangeCardResult.ProfileBlocked)
                        }

                        is SelectCardResult.SelectCardCancelled -> {
                            cont.resume(SchwarzChangeCardResult.ChangeCardCancelled)
                        }

                    }

            }
        }
        }

    /**
     * Requests a QR for the chosen card's id and maps the Result. A non-empty paymentQR becomes
     * Success, while an empty one or a failure becomes an error result.
     */
    private suspend fun generateChangeCardResult(
        loyaltyId: String,
        customer: String,
        selectCard: CardModel
    ): SchwarzChangeCardResult {
        val response =
            generatePaymentQrUseCase.generatePaymentQr(
                loyaltyId = loyaltyId,
                customer = customer,
                paymentMethodId = selectCard.id
            )
        return response.fold(
            onSuccess = { qr ->
                if (qr.paymentQR.isEmpty()) {
                    // An IllegalStateException is not a ConnectionError, so an empty token always
                    // ends as ChangeCardTechnicalError.
                    mapError(IllegalStateException("Empty QR"))
                } else {
                    // SchwarzPaymentCard is built positionally from CardModel fields in this
                    // order: id, number, alias, cardBrand, isAboutToExpire.
                    SchwarzChangeCardResult.Success(
                        paymentToken = qr.paymentQR,
                        card = SchwarzPaymentCard(
                            selectCard.id,
                            selectCard.number,
                            selectCard.alias,
                            selectCard.cardBrand,
                            selectCard.isAboutToExpire
                        )
                    )
                }
            },
            onFailure = { exception -> mapError(exception) }
        )
    }

    /**
     * Only ConnectionError maps to ChangeCardConnectionError. Any other Throwable, for example the
     * empty-QR IllegalStateException, becomes ChangeCardTechnicalError.
     */
    private fun mapError(exception: Throwable): SchwarzChangeCardResult {
        return when (exception) {
            is ConnectionError -> SchwarzChangeCardResult.ChangeCardConnectionError
            else -> SchwarzChangeCardResult.ChangeCardTechnicalError
        }
    }
}
