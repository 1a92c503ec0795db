/*
 * Checked exception that carries a message together with the exception that caused it.
 */
package at.privatra.sdk.token;

final class BCTokenJsonException extends Exception {

    public BCTokenJsonException(String msg, Exception base) {
        super(msg, base);
    }

}
