package eu.solratec.schwarz.payments.presentation.enrollment.tracking;

/**
 * Single no-argument event callback with no result.
 */
public interface EnrollmentTracker {
    void trackEvent();
}
