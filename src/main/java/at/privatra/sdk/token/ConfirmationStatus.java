package at.privatra.sdk.token;

public final class ConfirmationStatus {
    /**
     * Only 1 and 2 are accepted; any other value ends in a NullPointerException.
     */
    public static String toStatusName(int i) {
        if (i == 1) {
            return "APPROVED";
        }
        if (i == 2) {
            return "CANCELLED";
        }
        throw null;
    }
}
