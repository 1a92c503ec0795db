/*
 * Turns wallet-screen actions into analytics calls: each method builds a fixed event name plus
 * key–value pairs and hands them to the injected tracker's invoke, keeping no state between calls.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

class SepaDetailAnalytics(private val trackEventUseCase : LocalRequirements) :
    SepaDetailEvents {

    /**
     * Only itemsQuantity varies between calls; contentType is always reported as SEPA.
     */
    override fun onPaymentSelected(paymentType: PaymentType, itemsQuantity: Int) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "brandwallet",
            "screenName" to "brandwallet_mywallet_view",
            "itemName" to "brandwallet_mywallet_paymentmethodcell",
            "contentType" to "SEPA",
            "itemsQuantity" to itemsQuantity,
            "origin" to "walletApp"
        )

    }

    override fun onDismiss() {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "brandwallet",
            "screenName" to "brandwallet_carddetail_view",
            "itemName" to "brandwallet_carddetail_deletecardbutton",
            "contentType" to "SEPA"
        )
    }
    override fun updateButtons(isPending: Boolean,isBlocked:Boolean){
        val vistaList = mutableListOf(
            "productName" to "storewallet",
            "screenName" to "storewallet_ibandetail_view",
            "itemName" to "storewallet_ibandetail_view"
        )
        // Pending takes precedence: if both flags are true only paymentmethodpending is sent, and
        // if neither is true the event carries no contentType pair.
        if(isPending){
            vistaList += "contentType" to "paymentmethodpending"
        } else if(isBlocked) {
            vistaList +=  "contentType" to "paymentmethodblocked"
        }
        // The spread operator passes the collected pairs as separate vararg arguments.
        trackEventUseCase.invoke(
            "view_item",
            *vistaList.toTypedArray()
        )
    }
}
