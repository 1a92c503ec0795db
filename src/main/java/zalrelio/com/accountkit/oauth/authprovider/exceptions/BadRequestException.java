package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * The identity provider refused a request as malformed (HTTP 400).
 */
public class BadRequestException extends Exception {
    private final int code;

    public BadRequestException(String message) {
        this(400, message);
    }

    public BadRequestException(String message, Throwable cause) {
        super(message, cause);
        this.code = 400;
    }

    /** code: the HTTP status the refusal came with. */
    public BadRequestException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
