/*
 * Declares saving, reading and clearing of access, id and refresh tokens, each kept apart per
 * provider name, plus free-form user data stored under a provider-scoped key.
 */
package zalrelio.com.accountkit.oauth;

public interface TokenStore {

    void clearAccessToken(String providerName);

    void clearIdToken(String providerName);

    void clearRefreshToken(String providerName);

    Token getAccessToken(String providerName);

    Token getIdToken(String providerName);

    Token getRefreshToken(String providerName);

    void saveAccessToken(String providerName, Token accessToken);

    void saveIdToken(String providerName, Token idToken);

    void saveRefreshToken(String providerName, Token refreshToken);

    void setUserData(String providerName, String key, String userData);
}
