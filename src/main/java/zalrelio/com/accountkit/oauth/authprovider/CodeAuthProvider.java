/*
 * Adds to SessionProvider a login step that trades an authorization code and its state for a
 * Token.
 */
package zalrelio.com.accountkit.oauth.authprovider;

import java.io.IOException;

import zalrelio.com.accountkit.oauth.Token;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.ErrorCodeException;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.OAuthException;

import org.json.JSONException;

public interface CodeAuthProvider extends SessionProvider {
    /**
     * Network, HTTP status and JSON failures surface as the declared checked exceptions.
     */
    Token loginWithCode(String code, String state) throws IOException, OAuthException, ErrorCodeException, JSONException;
}
