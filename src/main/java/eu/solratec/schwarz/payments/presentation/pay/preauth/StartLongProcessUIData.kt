/*
 * Both variants inherit the same fixed text keys from the base class, so only the variant type
 * distinguishes the card process from the SEPA process.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

sealed class StartLongProcessUIData {
    val title = "schwarzpay_addpaymentmodal_title"
    val subtitle = ""
    val negativeButton = "schwarzpay_addpaymentmodal_negativebutton"
    val shortButton = "schwarzpay_master_addpaymentmethodshortbutton"

    data object CardProcess : StartLongProcessUIData()
    data object SepaProcess : StartLongProcessUIData()
}
