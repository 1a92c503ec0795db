/*
 * Checked exception carrying a status and body; (401, "bad") gives the message "ErrorCode: 401
 * ErrorBody: bad".
 */
package zalrelio.com.accountkit.oauth.authprovider.exceptions;

public class ErrorCodeException extends Exception {
    public ErrorCodeException(int errorCode, String errorBody) {
        super("ErrorCode: " + errorCode + " ErrorBody: " + errorBody);
    }
}
