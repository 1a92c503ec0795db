/*
 * Sends SEPA screen analytics through the injected track-event use case, as an event name followed
 * by key-value pairs. Both tap events use fixed parameters. The detail view event builds its list
 * and adds a status only when one applies.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

class SepaDetailEventTrackerImpl(
  private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : SepaDetailEventTracker {

  override fun trackPaymentMethodTap(paymentType: PaymentType, itemsQuantity: Int) {
    // itemsQuantity is the only caller-supplied value; every other field is a constant.
    trackEventUseCase(
      "tap_item",
      "productName" to "acmepay",
      "screenName" to "acmepay_mywallet_view",
      "itemName" to "acmepay_mywallet_paymentmethodcell",
      "contentType" to "SEPA",
      "itemsQuantity" to itemsQuantity,
      "origin" to "walletApp",
    )
  }

  override fun trackDeleteCardTap() {
    trackEventUseCase(
      "tap_item",
      "productName" to "acmepay",
      "screenName" to "acmepay_carddetail_view",
      "itemName" to "acmepay_carddetail_deletecardbutton",
      "contentType" to "SEPA",
    )
  }

  override fun trackIbanDetailView(isPending: Boolean, isBlocked: Boolean) {
    val trackParams = mutableListOf<Pair<String, Any>>(
      "productName" to "storepay",
      "screenName" to "storepay_ibandetail_view",
      "itemName" to "storepay_ibandetail_view",
    )
    // Pending wins: pending and blocked together gives paymentmethodpending, and neither adds no
    // contentType.
    if (isPending) {
      trackParams.add("contentType" to "paymentmethodpending")
    } else if (isBlocked) {
      trackParams.add("contentType" to "paymentmethodblocked")
    }
    // The spread passes the collected pairs as the use case's vararg arguments.
    trackEventUseCase("view_item", *trackParams.toTypedArray())
  }
}
