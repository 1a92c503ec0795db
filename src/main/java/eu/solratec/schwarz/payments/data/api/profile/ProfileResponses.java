/*
 * Guards a profile response: validateProfile returns non-null input unchanged and turns null into
 * a ServiceError with code 400.
 */
package eu.solratec.schwarz.payments.data.api.profile;

import eu.solratec.schwarz.payments.data.network.ServiceError;

public abstract class ProfileResponses {
    public static final PaymentProfileResponse validateProfile(PaymentProfileResponse paymentProfile) {
        try {
            if (paymentProfile == null) {
                throw new ServiceError(400, "Acme Profile not found");
            }
            return paymentProfile;
        } catch (Throwable thrown) {
            // The ServiceError from the null branch lands here and leaves through rethrow as the
            // same object.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
