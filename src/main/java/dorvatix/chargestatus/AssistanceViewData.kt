/*
 * Holds the texts and Int image values for a titled, two-step assistance screen, plus button label
 * and version string.
 */
package dorvatix.chargestatus

data class AssistanceViewData(
    val title: String,
    val stepOneImage: Int,
    val stepOneTitle: String,
    val stepOneDescription: String,
    val stepTwoImage: Int,
    val stepTwoTitle: String,
    val stepTwoDescription: String,
    val positiveButton: String,
    val emobilityVersion: String,
)
