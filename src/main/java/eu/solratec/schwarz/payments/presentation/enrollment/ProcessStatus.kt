/*
 * Three possible states of a process: succeeded, failed or still pending.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

internal enum class ProcessStatus {
    SUCCESS,
    FAILURE,
    PENDING,
}
