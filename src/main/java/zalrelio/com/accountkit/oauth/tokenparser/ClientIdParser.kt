/*
 * Reads the client id from an access token by taking its second dot-separated segment, decoding it
 * and reading the "aud" claim. Each failure path reports through errorObserver and leaves the
 * result null.
 */
package zalrelio.com.accountkit.oauth.tokenparser

import zalrelio.com.accountkit.errorhandler.ErrorObserver
import zalrelio.com.accountkit.errorhandler.ErrorWithDetails
import zalrelio.com.accountkit.oauth.Token

internal abstract class ClientIdParser {
  /**
   * Must be assigned before parseClientId meets any failure path, or the lateinit access throws.
   */
  protected lateinit var errorObserver: ErrorObserver
  fun parseClientId(token: Token?): String? {
    var clientId: String? = null
    if (token != null && !token.value.isNullOrBlank()) {
      try {
        // For "a.b.c" this yields "b". A value with no dot yields null, which then triggers the
        // blank-id report below.
        val base64EncodedBody = token.value?.split(".")?.getSecondElement()
        clientId = base64EncodedBody?.getClaim("aud")
        if (clientId.isNullOrBlank()) {
          errorObserver.emitError(
            error =
              ErrorWithDetails(
                "Couldn't get value for client id from access token"
              )
          )
        }
      } catch (e: Exception) {
        // Base64 and JSON decoding errors land here, so clientId stays null.
        errorObserver.emitError(
          error = ErrorWithDetails(
            message = "Can't parse client id from access token",
            cause = e
          )
        )
      }
    } else {
      errorObserver.emitError(
        error =
          ErrorWithDetails("access token is null $token")
      )
    }
    return clientId
  }

  companion object {
    private val TAG: String = ClientIdParser::class.java.simpleName
  }
}
