/*
 * Only keeps a private LoginRepository and declares no methods.
 */
package dorvatix.usecase

import dorvatix.repository.LoginRepository

class LoginUseCase2(
    private val loginRepository: LoginRepository,
)
