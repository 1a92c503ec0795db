package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

/**
 * Interface for SEPA launch result callback.
 */
public interface SepaLaunchResultCallback {
    /**
     * Receives a successful result. Failures go to onError instead.
     */
    void onResult(Object result);
    void onError(String errorMessage);
}
