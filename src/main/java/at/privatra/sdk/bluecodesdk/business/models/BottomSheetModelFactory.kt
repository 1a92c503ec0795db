/*
 * Builds each kind of bottom-sheet model from one shared set of values. The title, the opened,
 * popped and dismissed callbacks and the background colour are fixed when the factory is
 * constructed and passed into every model it creates. Each create method adds only the values that
 * its own sheet needs. No create method keeps state between calls, so each call returns a new
 * model.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt

/**
 * title and backgroundColor are public so callers can read them, while the three callbacks are
 * private and reach callers only through the models built here.
 */
internal class BottomSheetModelFactory(
    val title: String?,
    private val onBottomSheetOpened: () -> Unit,
    private val onBottomSheetPopped: () -> Unit,
    private val onBottomSheetDismissed: () -> Unit,
    @ColorInt val backgroundColor: Int?,
) {
    fun createAlipayModel(
        url: String,
        params: String?,
        headers: Map<String, String>?,
        userAgent: String?,
    ) =
        BottomSheetAlipayModel(
            title,
            url,
            onBottomSheetOpened,
            onBottomSheetPopped,
            onBottomSheetDismissed,
            backgroundColor,
            params,
            headers,
            userAgent,
        )

    fun createCameraModel(codeScannedCallback: (String) -> Unit) =
        BottomSheetCameraModel(
            title, codeScannedCallback,
            onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor
        )

    fun createCustomModel() =
        BottomSheetCustomModel(
            title,
            onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor
        )

    fun createCustomUrlModel(customUrl: String, params: String?) =
        BottomSheetCustomUrlModel(
            title,
            customUrl,
            onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor,
            params
        )

    /**
     * Only the NFC, onboarding and settings models take a will-dismiss callback; it is given per
     * call rather than shared, and may be null.
     */
    fun createNfcModel(params: String?, onBottomSheetWillDismiss: (() -> Unit)?) =
        BottomSheetNfcModel(
            title,
            params,
            onBottomSheetOpened,
            onBottomSheetPopped,
            onBottomSheetWillDismiss,
            onBottomSheetDismissed,
            backgroundColor
        )

    /**
     * paramsList defaults to null, and because it comes before the callback, callers that omit it
     * must pass onBottomSheetWillDismiss by name.
     */
    fun createOnboardingModel(
        url: String,
        paramsList: Map<String, String>? = null,
        onBottomSheetWillDismiss: (() -> Unit)?
    ) =
        BottomSheetOnboardingModel(
            title,
            url,
            onBottomSheetOpened,
            onBottomSheetPopped,
            onBottomSheetWillDismiss,
            onBottomSheetDismissed,
            backgroundColor,
            paramsList
        )

    fun createSettingsModel(params: String?, onBottomSheetWillDismiss: (() -> Unit)?) =
        BottomSheetSettingsModel(
            title,
            params,
            onBottomSheetOpened,
            onBottomSheetPopped,
            onBottomSheetWillDismiss,
            onBottomSheetDismissed,
            backgroundColor
        )
}
