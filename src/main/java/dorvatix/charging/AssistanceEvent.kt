/*
 * Commands sent through the view model's command flow. An Assistance with show set to false
 * carries no view data, and the mapper emits one in that form to hide the assistance view.
 */
package dorvatix.charging

internal sealed class AssistanceEvent {
    data class Assistance(val show: Boolean, val viewData: AssistanceViewData? = null) : AssistanceEvent()
    data class LoadingVisibility(val isLoadingVisible: Boolean) : AssistanceEvent()
    object Dismissed : AssistanceEvent()
    object Closed : AssistanceEvent()
    object Reloaded : AssistanceEvent()
    data class ErrorEvent(val error: String) : AssistanceEvent()
}
