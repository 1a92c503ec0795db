/*
 * Exposes the Koin-provided BCTokenManager lazily, resolved on first access of tokenManager.
 */
package at.privatra.sdk.token.injection

import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.token.BCTokenManager
import org.koin.core.component.inject

object BCTokenDependencyProvider : KoinComponent {
  val tokenManager: BCTokenManager by `inject`()
}
