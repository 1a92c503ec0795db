package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * The session can't be renewed any more (the refresh token was refused): the user has to log in again.
 */
public class SessionExpiredException extends Exception {
    public SessionExpiredException(String message) {
        super(message);
    }

    public SessionExpiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
