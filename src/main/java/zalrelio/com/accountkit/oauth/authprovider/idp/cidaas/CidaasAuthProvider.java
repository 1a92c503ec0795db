/*
 * Manages a code-based OAuth session against a token server. loginWithCode exchanges a code
 * through CidaasTokenRequester, authorize returns a stored access token or refreshes it with the
 * stored refresh token, and endSession calls the session-end endpoint with the ID token. Token
 * JSON replies are parsed into Token objects, saved in the TokenStore under CIDAAS_PROVIDER_TYPE
 * and passed to an optional TokenListener. Exchange and refresh both run while holding the
 * OAuthManager class lock, so they do not overlap. A subclass must fill the protected dependency
 * fields before any method runs.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import static zalrelio.com.accountkit.oauth.authprovider.AccountManagerConstants.CIDAAS_PROVIDER_TYPE;
import static zalrelio.com.accountkit.oauth.authprovider.AccountManagerConstants.TOKEN_EXPIRY;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import zalrelio.com.accountkit.HttpClientBase;
import zalrelio.com.accountkit.errorhandler.ErrorObserver;
import zalrelio.com.accountkit.errorhandler.ErrorWithDetails;
import zalrelio.com.accountkit.oauth.OAuthManager;
import zalrelio.com.accountkit.oauth.Token;
import zalrelio.com.accountkit.oauth.TokenStore;
import zalrelio.com.accountkit.oauth.authprovider.CodeAuthProvider;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.ErrorCodeException;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.OAuthException;
import zalrelio.com.accountkit.oauth.tokenparser.ClientIdParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The second interface has the same simple name as this class, so it is written fully qualified.
 */
public abstract class CidaasAuthProvider implements CodeAuthProvider,
        zalrelio.com.accountkit.oauth.authprovider.impl.cidaas.CidaasAuthProvider {

    protected TokenStore tokenStore;
    protected ClientIdParser tokenParser;
    protected HttpClientBase httpClient;
    protected CidaasSettings settings;
    protected ErrorObserver errorHandler;
    protected CidaasTokenRequester tokenRequester;
    /**
     * Optional; while null, replies are stored without any notification.
     */
    private TokenListener tokenListener;

    /**
     * Posts the code and state, then stores all three tokens from the reply. Missing tokens are
     * reported but still saved as empty Tokens. The lock is the same one authorize takes, so a
     * refresh cannot write tokens in the middle of a login.
     */
    private Token exchangeCode(String code, String state) throws IOException, OAuthException, ErrorCodeException, JSONException {
        synchronized (OAuthManager.class) {
            String jsonResponse = tokenRequester.requestTokenByCode(code, state);
            JSONObject obj = new JSONObject(jsonResponse);

            Token refreshToken = parseToken(obj, "refresh_token", "refresh_expires_in");
            Token token = parseToken(obj, "access_token", "expires_in");
            Token idToken = parseToken(obj, "id_token", "id_token_expires_in");

            tokenStore.saveAccessToken(CIDAAS_PROVIDER_TYPE, token);
            tokenStore.saveIdToken(CIDAAS_PROVIDER_TYPE, idToken);
            tokenStore.saveRefreshToken(CIDAAS_PROVIDER_TYPE, refreshToken);

            notifyTokenListener(obj);

            return token;
        }
    }

    /**
     * Runs only inside authorize's lock. The access and ID tokens are always replaced, even when
     * empty. The refresh token is replaced only when the reply contains one, so a server that does
     * not rotate it leaves the old one in place. Any failure, checked ones included, leaves
     * through sneakyThrow, because authorize declares no exceptions.
     */
    private Token refreshAccessToken(String refreshToken, String clientId) {
        JSONObject obj;
        try {
            String jsonResponse = tokenRequester.requestRefreshToken(refreshToken, clientId);
            obj = new JSONObject(jsonResponse);

            String accessToken = obj.optString("access_token");
            String idToken = obj.optString("id_token");

            if (accessToken.isEmpty()) {
                HashMap<String, String> extra = new HashMap<>();
                extra.put("client_id", settings.getClientId());

                String message = "access token by refresh token is empty";
                errorHandler.emitEvent(message);
                errorHandler.emitError(new ErrorWithDetails(message, extra));
            }

            Token token = new Token(
                    accessToken,
                    obj.optLong("expires_in"),
                    false);
            Token tokenId = new Token(
                    idToken,
                    obj.optLong("id_token_expires_in"),
                    false);

            tokenStore.saveAccessToken(CIDAAS_PROVIDER_TYPE, token);
            tokenStore.saveIdToken(CIDAAS_PROVIDER_TYPE, tokenId);

            if (obj.has("refresh_token")) {
                Token newRefreshToken = new Token(
                        obj.optString("refresh_token"),
                        obj.optLong("refresh_expires_in"),
                        false);
                tokenStore.saveRefreshToken(CIDAAS_PROVIDER_TYPE, newRefreshToken);
            }

            notifyTokenListener(obj);

            return token;
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads one token and its lifetime. org.json's optString returns "" and optLong returns 0 for
     * an absent key, so a reply without id_token gives Token("", 0, false) after the error is
     * reported.
     */
    private Token parseToken(JSONObject obj, String tokenKey, String expiryKey) {
        String tokenValue = obj.optString(tokenKey);
        if (tokenValue.isEmpty()) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("client_id", settings.getClientId());

            String message = tokenKey + " is empty on log in";
            errorHandler.emitEvent(message);
            errorHandler.emitError(new ErrorWithDetails(message, extra));
        }
        return new Token(tokenValue, obj.optLong(expiryKey), false);
    }

    /**
     * Builds a separate Token from the reply's access_token and expires_in; an empty value or a
     * missing listener skips the call.
     */
    private void notifyTokenListener(JSONObject obj) {
        String token = obj.optString("access_token");
        long expiresIn = obj.optLong("expires_in");
        if (!token.isEmpty() && tokenListener != null) {
            tokenListener.onTokenReceived(new Token(token, expiresIn, false));
        }
    }

    @Override
    public Token loginWithCode(String code, String hmac) throws IOException, OAuthException, ErrorCodeException, JSONException {
        return exchangeCode(code, hmac);
    }

    @Override
    public Token authorize(Token token) {
        if (!isLoggedIn()) {
            if (token == null) {
                errorHandler.emitEvent("authorize canceled");
                return null;
            }
        }

        synchronized (OAuthManager.class) {
            Token refreshToken = tokenStore.getRefreshToken(CIDAAS_PROVIDER_TYPE);
            if (refreshToken == null) {
                return null;
            }

            Token accessToken = tokenStore.getAccessToken(CIDAAS_PROVIDER_TYPE);
            if (accessToken != null && !accessToken.isExpired()) {
                return accessToken;
            }

            String clientId = tokenParser.parseClientId(accessToken);
            if (clientId == null) {
                clientId = settings.getClientId();
            }

            return refreshAccessToken(refreshToken.getValue(), clientId);
        }
    }

    @Override
    public void deleteAccessToken() {
        tokenStore.clearAccessToken(CIDAAS_PROVIDER_TYPE);
        tokenStore.clearIdToken(CIDAAS_PROVIDER_TYPE);
    }

    @Override
    public void endSession() {
        Response response = null;

        try {

            // Refreshes first so the ID token used as the hint is current. When logged out this
            // only emits "authorize canceled", and any stored ID token is still used.
            authorize(null);
            Token token = tokenStore.getIdToken(CIDAAS_PROVIDER_TYPE);
            if (token == null) {
                return;
            }

            String endSessionUrl = settings.getBaseUrl() + "/session/end_session?id_token_hint=" + token.getValue() + "&v=1.5.21";

            try {

                Request request = new Request.Builder()
                        .url(new URL(endSessionUrl))
                        .get()
                        .build();

                response = httpClient.newClientBuilder()
                        .build()
                        .newCall(request).execute();

                // A non-2xx reply is reported but not thrown, and the stored tokens are left
                // untouched either way.
                if (!response.isSuccessful()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("End session call not successful.").append(" Code: ").append(response.code())
                            .append("\nBody: ").append(response.body());
                    errorHandler.emitError(new ErrorWithDetails(stringBuilder.toString(), new HashMap<>()));
                }
            } catch (IOException e) {
                // a failed end-session call is ignored
            } finally {
                if(response != null) {
                    response.close();
                }
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // checked exceptions rethrown by authorize() end the call silently
        }
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public CidaasAuthProvider setTokenListener(TokenListener listener) {
        tokenListener = listener;
        return this;
    }

    @Override
    public void invalidateAccessToken() {
        // Stores an expiry 10 000 ms before the current time under TOKEN_EXPIRY, e.g. a clock of
        // 50 000 stores "40000"; the access token itself is kept.
        long expiredDate = System.currentTimeMillis() - 10000;
        tokenStore.setUserData(CIDAAS_PROVIDER_TYPE, TOKEN_EXPIRY, String.valueOf(expiredDate));
    }

    @Override
    public void invalidateRefreshToken() {
        tokenStore.clearRefreshToken(CIDAAS_PROVIDER_TYPE);
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a stored refresh token with a non-null value. The access token is not
        // consulted, so an expired one still counts.
        Token refreshToken = tokenStore.getRefreshToken(CIDAAS_PROVIDER_TYPE);
        return refreshToken != null && refreshToken.getValue() != null;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
