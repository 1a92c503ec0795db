/*
 * Final outcome of a pay token flow, as one of two singletons that carry no data: canceled or
 * success. As in PayTokenError, equality is by type and hashCode is a fixed constant.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

public interface PayTokenResult2 {
    public static final class Canceled implements PayTokenResult2 {
        public static final Canceled INSTANCE = new Canceled();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof check also returns false for null.
            if (!(other instanceof Canceled)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1636531033;
        }

        public String toString() {
            return "Canceled";
        }

        private Canceled() {
        }
    }

    /**
     * Named Success2, yet toString returns "Success", so code that matches on the string must use
     * the form without the suffix.
     */
    public static final class Success2 implements PayTokenResult2 {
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
            return 406352195;
        }

        public String toString() {
            // This differs from the class name, unlike Canceled, whose string matches its class.
            return "Success";
        }

        private Success2() {
        }
    }
}
