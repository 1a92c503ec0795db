package at.privatra.sdk.token

/**
 * Provide information on how the BiometricPrompt should be presented to the user.
 *
 * @property title Main title displayed as topic.
 * @property subTitle Subtitle – meant to provide additional information.
 * @property description Description – meant to provide more information than the subtitle.
 * @property negativeButtonText The text for the negative button.
 */
class BCBiometricPromptInfo(
    val title: String,
    val subTitle: String,
    val description: String,
    val negativeButtonText: String
)
