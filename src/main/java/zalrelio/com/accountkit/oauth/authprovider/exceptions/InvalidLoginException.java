package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * The login was refused: wrong or unknown credentials or authorization code.
 */
public class InvalidLoginException extends Exception {
    private final int code;

    public InvalidLoginException(String message) {
        this(401, message);
    }

    public InvalidLoginException(String message, Throwable cause) {
        super(message, cause);
        this.code = 401;
    }

    /** code: the HTTP status the refusal came with. */
    public InvalidLoginException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
