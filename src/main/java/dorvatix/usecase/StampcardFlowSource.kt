/*
 * Exposes the session from the SessionProvider as this source's value.
 */
package dorvatix.usecase

import dorvatix.repository.SessionProvider

class StampcardFlowSource(
    private val stampcardRepository: SessionProvider,
) : StatusFlowSource {

    override fun invoke() = stampcardRepository.getSession()
}
