package zalrelio.com.accountkit.oauth.authprovider.exception;

/**
 * A provider failed to authorize; code is the HTTP status of the refusal (e.g. 401).
 */
public class AuthProviderException extends Exception {
    private final int code;

    public AuthProviderException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AuthProviderException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
