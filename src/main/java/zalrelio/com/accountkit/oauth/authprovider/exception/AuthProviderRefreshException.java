package zalrelio.com.accountkit.oauth.authprovider.exception;

/**
 * The access token could not be renewed with the stored refresh token.
 */
public class AuthProviderRefreshException extends AuthProviderException {
    public AuthProviderRefreshException(int code, String message) {
        super(code, message);
    }

    public AuthProviderRefreshException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
