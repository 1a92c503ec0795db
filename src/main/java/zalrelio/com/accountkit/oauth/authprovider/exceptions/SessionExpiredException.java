package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * The session can't be renewed any more (the refresh token was refused): the user has to log in again.
 */
public class SessionExpiredException extends Exception {
    private final int code;

    public SessionExpiredException(String message) {
        this(401, message);
    }

    public SessionExpiredException(String message, Throwable cause) {
        super(message, cause);
        this.code = 401;
    }

    /** code: the HTTP status the refusal came with. */
    public SessionExpiredException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
