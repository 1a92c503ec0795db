/*
 * Invoking it returns the login repository's isUserLoggedIn result unchanged.
 */
package dorvatix.usecase

import dorvatix.repository.LoginRepository

class IsUserLoggedInUseCase(
    private val loginRepository: LoginRepository,
) : DataFlowSource {
    override operator fun invoke() = loginRepository.isUserLoggedIn()
}
