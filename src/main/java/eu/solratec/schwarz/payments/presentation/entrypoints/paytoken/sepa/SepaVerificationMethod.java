/*
 * Verification requirement for SEPA payments, expressed as one of seven singleton types that carry
 * no data. SepaMfaResolver produces them and PayTokenNavigator.showSepaVerification consumes them.
 * Each type has a private constructor and a public INSTANCE, equals matches any object of the same
 * type, and hashCode returns a fixed constant. Callers can therefore compare by INSTANCE, use
 * instanceof, or use the values as map keys.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa;

public interface SepaVerificationMethod {
    /**
     * The class carries a 2 suffix, but toString returns "Address", so string output omits the
     * suffix.
     */
    public static final class Address2 implements SepaVerificationMethod {
        public static final Address2 INSTANCE = new Address2();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            if (!(other instanceof Address2)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A constant hash is valid because all Address2 objects are equal.
            return 1341768240;
        }

        public String toString() {
            return "Address";
        }

        /**
         * The private constructor leaves INSTANCE as the only instance that ordinary code can
         * create.
         */
        private Address2() {
        }
    }

    /**
     * A combined case, a separate type from both Address2 and Email; equals never treats it as
     * either of them.
     */
    public static final class AddressAndEmail implements SepaVerificationMethod {
        public static final AddressAndEmail INSTANCE = new AddressAndEmail();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddressAndEmail)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1180015019;
        }

        public String toString() {
            return "AddressAndEmail";
        }

        private AddressAndEmail() {
        }
    }

    /**
     * Compares equal only to other Email objects, never to AddressAndEmail.
     */
    public static final class Email implements SepaVerificationMethod {
        public static final Email INSTANCE = new Email();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Email)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1538314456;
        }

        public String toString() {
            return "Email";
        }

        private Email() {
        }
    }

    public static final class NoMfa implements SepaVerificationMethod {
        public static final NoMfa INSTANCE = new NoMfa();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoMfa)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1546665379;
        }

        /**
         * Spelled NoMFA with capital letters, which differs from the class name NoMfa.
         */
        public String toString() {
            return "NoMFA";
        }

        private NoMfa() {
        }
    }

    /**
     * Same singleton pattern; a separate type from PriskPendingValidation, so the two never
     * compare equal.
     */
    public static final class PriskBlocked implements SepaVerificationMethod {
        public static final PriskBlocked INSTANCE = new PriskBlocked();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PriskBlocked)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1558499569;
        }

        public String toString() {
            return "PriskBlocked";
        }

        private PriskBlocked() {
        }
    }

    public static final class PriskPendingValidation implements SepaVerificationMethod {
        public static final PriskPendingValidation INSTANCE = new PriskPendingValidation();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PriskPendingValidation)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -304313803;
        }

        public String toString() {
            return "PriskPendingValidation";
        }

        private PriskPendingValidation() {
        }
    }

    /**
     * SepaNoErrors and NoMfa are separate types that never compare equal, so checks must name the
     * one they mean.
     */
    public static final class SepaNoErrors implements SepaVerificationMethod {
        public static final SepaNoErrors INSTANCE = new SepaNoErrors();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SepaNoErrors)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1797878963;
        }

        public String toString() {
            return "SepaNoErrors";
        }

        private SepaNoErrors() {
        }
    }
}
