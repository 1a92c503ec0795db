/*
 * Screen state for assistance: Data holds the texts and drawable resource ids for the version,
 * title, three steps and call button, while Empty leaves the views untouched.
 */
package dorvatix.assistance

internal sealed class AssistanceState {

    data class Data(
        val emobilityVersion: String,
        val title: String,
        val step1Image: Int,
        val step1Title: String,
        val step1Body: String,
        val step2Image: Int,
        val step2Title: String,
        val step2Body: String,
        val step3Image: Int,
        val step3Title: String,
        val step3Body: String,
        val callButtonText: String
    ) : AssistanceState()

    object Empty : AssistanceState()
}
