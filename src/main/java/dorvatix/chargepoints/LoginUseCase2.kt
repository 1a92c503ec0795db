/*
 * Holds a LoginStateSource for callers and declares no behaviour of its own.
 */
package dorvatix.chargepoints

import dorvatix.consent.LoginStateSource

public class LoginUseCase2(val loginRepository: LoginStateSource)
