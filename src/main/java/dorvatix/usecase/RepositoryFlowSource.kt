/*
 * Exposes the repository's session as this source's value.
 */
package dorvatix.usecase

import dorvatix.repository.AuthRepository

class RepositoryFlowSource(
    private val repository: AuthRepository
) : FlowSource {

    override fun invoke() = repository.getSession()
}
