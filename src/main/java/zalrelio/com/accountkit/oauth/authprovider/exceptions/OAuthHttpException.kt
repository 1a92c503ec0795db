/*
 * Subtype that adds nothing, passing code and body straight to OAuthException.
 */
package zalrelio.com.accountkit.oauth.authprovider.exceptions

class OAuthHttpException(errorCode: Int, errorBody: String) :
    OAuthException(errorCode, errorBody)
