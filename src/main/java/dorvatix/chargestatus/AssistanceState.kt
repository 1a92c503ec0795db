/*
 * Closed set of states for the assistance display: an error text, loading visibility, assistance
 * content with optional view data, or the data-less Hidden, Dismissed and Reset markers.
 */
package dorvatix.chargestatus

internal sealed class AssistanceState {
    data class Error(val error: String) : AssistanceState()

    data class ShowLoading(val isLoadingVisible: Boolean) : AssistanceState()
    data class Assistance(val show: Boolean, val viewData: AssistanceViewData?) : AssistanceState()
    object Hidden : AssistanceState()
    object Dismissed : AssistanceState()
    object Reset : AssistanceState()
}
