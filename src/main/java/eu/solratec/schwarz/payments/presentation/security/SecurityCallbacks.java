/*
 * Defines the callbacks a security input reports through: a completed value with its validity, a
 * validation result, and a state change carrying input and submit flags.
 */
package eu.solratec.schwarz.payments.presentation.security;

public interface SecurityCallbacks {
    void onInputCompleted(String value, boolean valid);
    void onValidated(boolean valid);
    void onStateChanged(boolean inputChanged, boolean submit);

    // Default-argument bridge: "valid" falls back to false when bit 2 of the mask is set
    abstract class DefaultImpls {
        /**
         * A non-null handler throws at once; with mask 2 the call passes false, with mask 0 it
         * passes valid unchanged.
         */
        public static void onInputCompleted$default(SecurityCallbacks callbacks, String value, boolean valid, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onInputCompleted");
            }
            callbacks.onInputCompleted(value, (mask & 2) != 0 ? false : valid);
        }
    }
}
