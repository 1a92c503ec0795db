package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * The login was refused: wrong or unknown credentials or authorization code.
 */
public class InvalidLoginException extends Exception {
    public InvalidLoginException(String message) {
        super(message);
    }

    public InvalidLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
