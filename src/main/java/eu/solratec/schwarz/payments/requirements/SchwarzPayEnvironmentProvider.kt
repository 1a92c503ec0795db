package eu.solratec.schwarz.payments.requirements

import eu.solratec.schwarz.payments.data.environments.Environment

/**
 * Handed in by the host app: the back-end environment, read each time it is needed.
 */
interface SchwarzPayEnvironmentProvider {
    operator fun invoke(): Environment
}
