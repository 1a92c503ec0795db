/*
 * Checked exception raised by the encrypted preference store for crypto and storage failures,
 * optionally wrapping the cause.
 */
package at.privatra.sdk.token;

final class BCTokenException2 extends Exception {
    public BCTokenException2(String message) {
        super(message);
    }

    public BCTokenException2(String message, Exception exc) {
        super(message, exc);
    }
}
