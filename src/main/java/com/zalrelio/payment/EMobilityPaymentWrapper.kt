/*
 * Declares a pre-authorisation entry point whose result, if a callback is given, arrives as a
 * PreauthResult.
 */
package com.zalrelio.payment

import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthResult

interface EMobilityPaymentWrapper {
    fun startPaymentPreAuth(
        customer: String,
        preAuthHours: Int,
        referenceId: String,
        vendorId: String,
        preAuthCallback: ((PreauthResult) -> Unit)?,
    )
}
