/*
 * Callback that CidaasAuthProvider calls with each nonempty access token it receives.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import zalrelio.com.accountkit.oauth.Token;

public interface TokenListener {
    void onTokenReceived(Token token);
}
