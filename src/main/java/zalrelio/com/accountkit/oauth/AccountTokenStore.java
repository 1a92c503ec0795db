/*
 * Keeps OAuth tokens for each provider name in one Android device account, whose type is the
 * configured client id and whose name is the auth URL. Tokens are stored as auth tokens, and the
 * access token expiry is stored as user data. Each goes under a key built from the token URL, the
 * provider name and the token kind. Reads try the provider's own key first and then two fixed
 * fallback provider names, and clearing invalidates all three. Every operation first finds or
 * creates the account. The subclass must set authConfig, errorHandler and context, and then call
 * initAccountManager, before any of them.
 */
package zalrelio.com.accountkit.oauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import zalrelio.com.accountkit.AuthConfig;
import zalrelio.com.accountkit.errorhandler.ErrorObserver;

public abstract class AccountTokenStore implements TokenStore {

    private static final String TAG = "e";

    protected Context context;

    private static final String ACCESS_TOKEN_TYPE = "ACCESS_TOKEN_TYPE";
    private static final String ID_TOKEN_TYPE = "ID_TOKEN_TYPE";
    private static final String REFRESH_TOKEN_TYPE = "REFRESH_TOKEN_TYPE";
    private static final String TOKEN_CODE_EXPIRY = "TOKEN_CODE_EXPIRY";

    private AccountManager accountManager;

    protected AuthConfig authConfig;

    protected ErrorObserver errorHandler;

    /**
     * Concatenates without separators: token URL "T", provider "P" and key ACCESS_TOKEN_TYPE give
     * "TPACCESS_TOKEN_TYPE".
     */
    private String buildKey(String providerName, String key) {
        return authConfig.getTokenUrl() + providerName + key;
    }

    private Account createAccount() {
        Account account = new Account(authConfig.getAuthUrl(), authConfig.getClientId());
        try {
            // Returns null when the account manager refuses the account or throws
            // SecurityException, so every caller must handle a missing account.
            if (accountManager.addAccountExplicitly(account, null, new Bundle())) {
                return account;
            }
        } catch (SecurityException e) {
        }
        return null;
    }

    private Account getOrCreateAccount() {
        // Accounts are looked up by type alone, and when several exist the first one returned is
        // used.
        Account[] listOfAccounts = accountManager.getAccountsByType(authConfig.getClientId());
        return listOfAccounts.length > 0 ? listOfAccounts[0] : createAccount();
    }

    /**
     * Returns the first non-null token among the provider's key and the two fallback names, or
     * null if none of them holds a token.
     */
    private String peekToken(Account account, String providerName, String tokenType) {
        String token = accountManager.peekAuthToken(account, buildKey(providerName, tokenType));
        if (token != null) {
            return token;
        }
        // fall back to tokens stored under older key prefixes
        token = accountManager.peekAuthToken(account, buildKey("e", tokenType));
        if (token != null) {
            return token;
        }
        String CIDAAS_VALUE = "CidaasProvider_";
        return accountManager.peekAuthToken(account, buildKey(CIDAAS_VALUE, tokenType));
    }

    /**
     * Uses the same lookup order as peekToken, but over user data and with its own two fallback
     * names.
     */
    private String getUserDataValue(String providerName, String tokenCode, Account account) {
        String userData = accountManager.getUserData(account, buildKey(providerName, tokenCode));
        if (userData != null) {
            return userData;
        }
        // fall back to user data stored under older key prefixes
        userData = accountManager.getUserData(account, buildKey("d", tokenCode));
        if (userData != null) {
            return userData;
        }
        String CIDAAS_VALUE = "CidaasProvider";
        return accountManager.getUserData(account, buildKey(CIDAAS_VALUE, tokenCode));
    }

    private void invalidateTokens(Account account, String providerName, String tokenType) {
        String token = accountManager.peekAuthToken(account, buildKey(providerName, tokenType));
        if (token != null) {
            // invalidateAuthToken removes the token by its value for the whole account type, not
            // by key.
            accountManager.invalidateAuthToken(account.type, token);
        }
        // also invalidate tokens stored under older key prefixes
        token = accountManager.peekAuthToken(account, buildKey("e", tokenType));
        if (token != null) {
            accountManager.invalidateAuthToken(account.type, token);
        }
        String CIDAAS_VALUE = "CidaasProvider_";
        token = accountManager.peekAuthToken(account, buildKey(CIDAAS_VALUE, tokenType));
        if (token != null) {
            accountManager.invalidateAuthToken(account.type, token);
        }
    }

    private void clearToken(String providerName, String tokenType) {
        // Finds or creates the account even when there is nothing stored to clear.
        Account account = getOrCreateAccount();
        if (account != null) {
            invalidateTokens(account, providerName, tokenType);
        }
    }

    @Override
    public void saveIdToken(String providerName, Token idToken) {
        String token = "";
        if (idToken != null) {
            token = idToken.getValue();
        }

        // A null token and a token with an empty value are both rejected here, after reporting an
        // event.
        if (token.isEmpty()) {
            Log.i(TAG, "idToken provided is null");
            errorHandler.emitEvent("idToken.isEmpty()");
            return;
        }

        Account accountByType = getOrCreateAccount();
        if (accountByType == null) {
            errorHandler.emitEvent("accountByType == null");
            return;
        }

        accountManager.setAuthToken(
                accountByType, buildKey(providerName, ID_TOKEN_TYPE), token);
        // The id token writes no expiry: TOKEN_CODE_EXPIRY holds the access token's only.
    }

    @Override
    public void clearAccessToken(String providerName) {
        clearToken(providerName, ACCESS_TOKEN_TYPE);
    }

    @Override
    public void saveAccessToken(String providerName, Token token) {
        // The expiry is stored as the decimal string of getExpiresAt; getAccessToken parses it
        // back with Long.valueOf as an absolute expiry.
        String expiredTime = "";
        if (token != null) {
            expiredTime = ((token.getExpiresAt()).toString());
        }
        String str = "";
        if (token != null) {
            str = token.getValue();
        }

        if (str.isEmpty()) {
            Log.i(TAG, "accessToken provided is null");
            errorHandler.emitEvent("token.isEmpty()");
            return;
        }

        Account accountByType = getOrCreateAccount();
        if (accountByType == null) {
            errorHandler.emitEvent("accountByType == null");
            return;
        }

        accountManager.setAuthToken(
                accountByType, buildKey(providerName, ACCESS_TOKEN_TYPE), str);
        // Written after the token, under TOKEN_CODE_EXPIRY for this provider; within this class it
        // is the only write to that key.
        setUserData(providerName, TOKEN_CODE_EXPIRY, expiredTime);
    }

    @Override
    public Token getRefreshToken(String providerName) {
        Account accountByType = getOrCreateAccount();
        if (accountByType == null) {
            return null;
        }

        String peekAuthToken = peekToken(accountByType, providerName, REFRESH_TOKEN_TYPE);
        // Refresh tokens are rebuilt without an expiry, so the returned token never reports itself
        // as expired.
        if (peekAuthToken == null || peekAuthToken.isEmpty()) {
            return null; // No refresh token
        }
        return new Token(peekAuthToken, null, false);
    }

    @Override
    public Token getAccessToken(String providerName) {
        Account accountByType = getOrCreateAccount();
        if (accountByType == null) {
            return null;
        }
        String peekAuthToken = peekToken(accountByType, providerName, ACCESS_TOKEN_TYPE);
        String userDataValue = getUserDataValue(providerName, TOKEN_CODE_EXPIRY, accountByType);

        // Both the token and its stored expiry must be present; a token whose expiry entry is
        // missing reads back as null.
        if (peekAuthToken == null ||
                peekAuthToken.isEmpty() ||
                userDataValue == null ||
                userDataValue.isEmpty()) {
            return null;
        }
        return new Token(peekAuthToken, Long.valueOf(userDataValue), true);
    }

    @Override
    public void setUserData(String providerName, String key, String value) {
        accountManager.setUserData(getOrCreateAccount(), buildKey(providerName, key), value);
    }

    @Override
    public void clearIdToken(String providerName) {
        clearToken(providerName, ID_TOKEN_TYPE);
    }

    @Override
    public void clearRefreshToken(String providerName) {
        clearToken(providerName, REFRESH_TOKEN_TYPE);
    }

    @Override
    public void saveRefreshToken(String providerName, Token refresh_token) {
        String token = "";
        if (refresh_token != null) {
            token = refresh_token.getValue();
        }

        // Unlike the other save methods, an empty refresh token or a missing account returns
        // without emitting an event.
        if (token.isEmpty()) {
            Log.i(TAG, "refreshToken provided is null");
            return;
        }

        Account accountByType = getOrCreateAccount();
        if (accountByType == null) {
            return;
        }
        accountManager.setAuthToken(
                accountByType, buildKey(providerName, REFRESH_TOKEN_TYPE), token);
    }

    @Override
    public Token getIdToken(String providerName) {
        Account accountByType = getOrCreateAccount();
        if (accountByType == null) {
            return null;
        }

        String peekAuthToken = peekToken(accountByType, providerName, ID_TOKEN_TYPE);
        // Reads the same expiry entry as the access token, so an id token is returned only once an
        // access token expiry has been stored for this provider or a fallback name.
        String userDataValue = getUserDataValue(providerName, TOKEN_CODE_EXPIRY, accountByType);

        if (peekAuthToken == null ||
                peekAuthToken.isEmpty() ||
                userDataValue == null ||
                userDataValue.isEmpty()) {
            return null;
        }
        return new Token(peekAuthToken, Long.valueOf(userDataValue), true);
    }

    public void initAccountManager() {
        // Must run after context is set, since every other method uses the manager fetched here.
        accountManager = AccountManager.get(context);
    }
}
