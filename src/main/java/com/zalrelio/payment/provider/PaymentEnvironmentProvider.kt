/*
 * Tells the payment SDK which backend environment to use, derived from the build flavour in
 * CoreConfig each time it is invoked.
 */
package com.zalrelio.payment.provider

import com.zalrelio.common.CoreConfig

import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider

class PaymentEnvironmentProvider(private val coreConfig: CoreConfig) :
    SchwarzPayEnvironmentProvider {

    override operator fun invoke(): Environment {
        return mapToEnvironment(coreConfig.flavour)
    }

    /**
     * Only the exact flavour "pr" selects PROD. A null flavour or any other value, such as "dev",
     * falls through to PREPROD.
     */
    private fun mapToEnvironment(flavour: String?): Environment {
        return when (flavour) {
            "pr" -> Environment.PROD
            else -> Environment.PREPROD
        }
    }
}
