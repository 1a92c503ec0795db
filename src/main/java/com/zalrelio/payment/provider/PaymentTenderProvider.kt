/*
 * Identifies this app to the payment SDK with the fixed tender name "zalrelio".
 */
package com.zalrelio.payment.provider

import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

class PaymentTenderProvider : SchwarzPayTenderProvider {

    override operator fun invoke() = "zalrelio"

}
