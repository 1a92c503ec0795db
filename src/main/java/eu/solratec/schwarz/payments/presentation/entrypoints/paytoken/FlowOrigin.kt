/*
 * Three internal values identifying the origin of a flow.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

internal enum class FlowOrigin {
    GetPaymentToken, PaymentMethodList, PreAuthStandard
}
