/*
 * Coordinates one root provider, which exchanges an authorization code for a token, with any
 * number of session providers that are authorized with that token. After setProviders, login
 * passes the root's token to every session provider. authorize fetches a token for one provider
 * class, and logout ends every session and drops its tokens. The subclass must set errorHandler,
 * which receives events.
 */
package zalrelio.com.accountkit.oauth;

import java.io.IOException;

import org.json.JSONException;

import zalrelio.com.accountkit.errorhandler.ErrorObserver;
import zalrelio.com.accountkit.oauth.authprovider.CodeAuthProvider;
import zalrelio.com.accountkit.oauth.authprovider.SessionProvider;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.ErrorCodeException;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.OAuthException;

public abstract class OAuthManager {

    private CodeAuthProvider rootProvider;
    private SessionProvider[] providers;

    protected ErrorObserver errorHandler;


    private void authorizeProviders(Token token) {
        if (providers == null) {
            return;
        }

        for (final SessionProvider provider : providers) {
            provider.authorize(token);
        }
    }

    private void logLoginCancelled(String code, String state) {
        // Example: with no root provider and both arguments given, the message reads "loginPKCE
        // cancelled mParentProvider is null true code is null false state is null false".
        String msgBuilder = "loginPKCE cancelled mParentProvider is null " + (rootProvider == null) + " code is null " + (code == null) + " state is null " + (state == null);
        errorHandler.emitEvent(msgBuilder);
    }

    /**
     * Beyond the root, only session providers that are instances of the given class are
     * invalidated; with null, none of them are.
     */
    public void invalidateAccessTokens(Class skipProvider) {
        if (rootProvider != null) {
            rootProvider.invalidateAccessToken();
        }
        for (final SessionProvider provider : providers) {
            if (skipProvider != null && skipProvider.isInstance(provider)) {
                provider.invalidateAccessToken();
            }
        }
    }

    /**
     * Uses the same class matching as invalidateAccessTokens, applied to refresh tokens.
     */
    public void invalidateRefreshTokens(Class skipProvider) {
        if (rootProvider != null) {
            rootProvider.invalidateRefreshToken();
        }
        for (final SessionProvider provider : providers) {
            if (skipProvider != null && skipProvider.isInstance(provider)) {
                provider.invalidateRefreshToken();
            }
        }
    }

    public Token authorize(Class provider) {
        // The root provider is checked first. Otherwise the first matching session provider is
        // authorized with a fresh root token, and null is returned when nothing matches.
        if (provider.isInstance(rootProvider)) {
            return rootProvider.authorize(null);
        } else if (providers != null) {
            for (final SessionProvider subProvider : providers) {
                if (provider.isInstance(subProvider)) {
                    Token token = rootProvider.authorize(null);
                    return subProvider.authorize(token);
                }
            }
        }
        return null;
    }

    public void setProviders(CodeAuthProvider provider,
                             SessionProvider[] providers) {
        rootProvider = provider;
        this.providers = providers;
    }

    public boolean isLoggedIn() {
        return rootProvider != null && rootProvider.isLoggedIn();
    }

    public void login(String code, String state) throws IOException, OAuthException,
            ErrorCodeException, JSONException {
        if (rootProvider == null || code == null || state == null) {
            logLoginCancelled(code, state);
            return;
        }

        // Session providers are authorized only after the code exchange succeeds; an exception
        // from loginWithCode leaves them untouched.
        final Token token = rootProvider.loginWithCode(code, state);
        authorizeProviders(token);
    }

    public void logout() {
        // Order for each provider: end the session, then invalidate the refresh token, then delete
        // the access token; the root provider goes first.
        if (rootProvider != null) {
            rootProvider.endSession();
            rootProvider.invalidateRefreshToken();
            rootProvider.deleteAccessToken();
        }
        for (final SessionProvider provider : providers) {
            provider.endSession();
            provider.invalidateRefreshToken();
            provider.deleteAccessToken();
        }
    }
}
