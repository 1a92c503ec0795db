/*
 * Maps 1 to APPROVED and 2 to CANCELLED; any other value throws NullPointerException through throw
 * null.
 */
package at.privatra.sdk.token;

public final class ConfirmationStatus {
    public static String toStatusName(int status) {
        if (status == 1) {
            return "APPROVED";
        }
        if (status == 2) {
            return "CANCELLED";
        }
        throw null;
    }
}
