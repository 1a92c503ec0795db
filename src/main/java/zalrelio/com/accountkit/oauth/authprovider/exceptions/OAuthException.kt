/*
 * Exception whose message embeds the given error code and error body.
 */
package zalrelio.com.accountkit.oauth.authprovider.exceptions

open class OAuthException(errorCode: Int, errorBody: String) :
    Exception("ErrorCode: $errorCode ErrorBody: $errorBody")
