package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * A provider failed to authorize.
 */
public class AuthProviderException extends Exception {
    private final int code;

    public AuthProviderException(String message) {
        this(401, message);
    }

    public AuthProviderException(String message, Throwable cause) {
        super(message, cause);
        this.code = 401;
    }

    /** code: the HTTP status the refusal came with. */
    public AuthProviderException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
