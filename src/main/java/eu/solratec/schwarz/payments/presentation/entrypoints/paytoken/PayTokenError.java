/*
 * Possible outcomes of a pay token request, each modelled as a singleton type that carries no
 * data. Every nested type has a private constructor and a public INSTANCE, so callers compare
 * against INSTANCE or test with instanceof. equals treats any object of the same type as equal,
 * and hashCode returns a fixed constant, which keeps the two consistent. Despite the interface
 * name, Success2 is one of the variants, so a PayTokenError value can stand for success.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

public interface PayTokenError {
    /**
     * Canceled outcome; toString gives its plain name for logs and debugging.
     */
    public static final class Canceled implements PayTokenError {
        public static final Canceled INSTANCE = new Canceled();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            if (!(other instanceof Canceled)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Any constant satisfies the hashCode contract here because every Canceled object
            // compares equal to every other.
            return -135170317;
        }

        public String toString() {
            return "Canceled";
        }

        /**
         * Private, so INSTANCE is the only instance that ordinary code can create.
         */
        private Canceled() {
        }
    }

    /**
     * Same singleton pattern as Canceled; only the hash constant and the string differ.
     */
    public static final class ConnectionError implements PayTokenError {
        public static final ConnectionError INSTANCE = new ConnectionError();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionError)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1266455088;
        }

        public String toString() {
            return "ConnectionError";
        }

        private ConnectionError() {
        }
    }

    /**
     * Same pattern; kept separate from ProfileDeleted and ProfileNotFoundError, so each compares
     * equal only to itself.
     */
    public static final class ProfileBlocked implements PayTokenError {
        public static final ProfileBlocked INSTANCE = new ProfileBlocked();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileBlocked)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1938405085;
        }

        public String toString() {
            return "ProfileBlocked";
        }

        private ProfileBlocked() {
        }
    }

    public static final class ProfileDeleted implements PayTokenError {
        public static final ProfileDeleted INSTANCE = new ProfileDeleted();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileDeleted)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -784661238;
        }

        public String toString() {
            return "ProfileDeleted";
        }

        private ProfileDeleted() {
        }
    }

    /**
     * Unlike ProfileBlocked and ProfileDeleted, its toString keeps the Error suffix.
     */
    public static final class ProfileNotFoundError implements PayTokenError {
        public static final ProfileNotFoundError INSTANCE = new ProfileNotFoundError();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileNotFoundError)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1372758794;
        }

        public String toString() {
            return "ProfileNotFoundError";
        }

        private ProfileNotFoundError() {
        }
    }

    /**
     * The class is named Success2, but toString returns "Success", so logs and string comparisons
     * see the name without the suffix.
     */
    public static final class Success2 implements PayTokenError {
        public static final Success2 INSTANCE = new Success2();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success2)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1313367447;
        }

        public String toString() {
            return "Success";
        }

        private Success2() {
        }
    }

    /**
     * Same singleton pattern; equals matches only other TechnicalError objects, never
     * ConnectionError.
     */
    public static final class TechnicalError implements PayTokenError {
        public static final TechnicalError INSTANCE = new TechnicalError();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TechnicalError)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1246165893;
        }

        public String toString() {
            return "TechnicalError";
        }

        private TechnicalError() {
        }
    }
}
