/*
 * Checked exception that TokenHeader throws when the header string isn't wrapped in braces.
 */
package at.privatra.sdk.token;

final class HeaderFormatException extends Exception {

    public HeaderFormatException(String message) {
        super(message);
    }
}
