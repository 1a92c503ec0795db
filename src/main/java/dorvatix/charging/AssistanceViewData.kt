/*
 * Texts and Int image values for a two-step assistance view, carried to the screen inside
 * AssistanceEvent.Assistance.
 */
package dorvatix.charging

data class AssistanceViewData(
    val title: String,
    val stepOneImage: Int,
    val stepOneTitle: String,
    val stepOneDescription: String,
    val stepTwoImage: Int,
    val stepTwoTitle: String,
    val stepTwoDescription: String,
    val positiveButton: String,
    val emobilityVersion: String
)
