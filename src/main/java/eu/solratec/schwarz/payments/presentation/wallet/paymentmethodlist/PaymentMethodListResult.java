/*
 * Closed set of outcomes the payment method list screen reports: Success, Canceled and
 * ProfileErrorCloseScreen. Each one is a stateless singleton reached through its INSTANCE field
 * and built by a private constructor. Equality holds for any object of the same class, so callers
 * can match outcomes with equals or instanceof.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

public interface PaymentMethodListResult {

    public final static class Success implements PaymentMethodListResult {
        /**
         * The single shared instance; the private constructor below stops callers from creating
         * more.
         */
        public final static PaymentMethodListResult.Success INSTANCE = new PaymentMethodListResult.Success();

        private Success() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof PaymentMethodListResult.Success)) {
                return false;
            } else {
                // Any other Success object counts as equal, because the class holds no state to
                // compare.
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, since all Success objects
            // are equal.
            return 2013547416;
        }

        @Override
        public String toString() {
            return "Success";
        }
    }

    public final static class Canceled implements PaymentMethodListResult {
        /**
         * Shared singleton, built the same way as Success.
         */
        public final static PaymentMethodListResult.Canceled INSTANCE = new PaymentMethodListResult.Canceled();

        private Canceled() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof PaymentMethodListResult.Canceled)) {
                return false;
            } else {
                // Same rule as Success: any Canceled object is equal to this one.
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A constant hash, which matches the class-only equality above.
            return -80024668;
        }

        @Override
        public String toString() {
            return "Canceled";
        }
    }

    public final static class ProfileErrorCloseScreen implements PaymentMethodListResult {
        /**
         * Shared singleton for the case where a profile error closes the screen.
         */
        public final static PaymentMethodListResult.ProfileErrorCloseScreen INSTANCE = new PaymentMethodListResult.ProfileErrorCloseScreen();

        private ProfileErrorCloseScreen() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof PaymentMethodListResult.ProfileErrorCloseScreen)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A constant hash, consistent with equals for this stateless class.
            return -1950970182;
        }

        @Override
        public String toString() {
            return "ProfileErrorCloseScreen";
        }
    }

}
