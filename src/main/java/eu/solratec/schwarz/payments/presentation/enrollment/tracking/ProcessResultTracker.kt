/*
 * Declares the single tracking call for the pending-result screen.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.tracking

internal interface ProcessResultTracker {
    fun trackPendingView()
}
