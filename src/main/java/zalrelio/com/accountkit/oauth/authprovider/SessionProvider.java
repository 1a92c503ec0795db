/*
 * Session operations over stored tokens: authorizing with refresh, clearing or invalidating
 * tokens, ending a session and checking login.
 */
package zalrelio.com.accountkit.oauth.authprovider;

import zalrelio.com.accountkit.oauth.Token;

public interface SessionProvider extends AuthProvider {
    Token authorize(Token token);
    void deleteAccessToken();
    void endSession();
    void invalidateAccessToken();
    void invalidateRefreshToken();
    boolean isLoggedIn();
}
