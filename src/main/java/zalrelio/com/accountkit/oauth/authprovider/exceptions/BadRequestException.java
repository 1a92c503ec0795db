package zalrelio.com.accountkit.oauth.authprovider.exceptions;

/**
 * The identity provider refused a request as malformed (HTTP 400).
 */
public class BadRequestException extends Exception {
    public BadRequestException(String message) {
        super(message);
    }

    public BadRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
