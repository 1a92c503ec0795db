package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * A provider failed to authorize.
 */
public class AuthProviderException extends Exception {
    public AuthProviderException(String message) {
        super(message);
    }

    public AuthProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
