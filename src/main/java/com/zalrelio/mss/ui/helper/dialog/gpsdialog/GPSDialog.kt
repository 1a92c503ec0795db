/*
 * A dialog fragment that draws a Compose GPS dialog from values kept in its arguments bundle.
 * newGPSDialogInstance writes the optional values into the bundle, and the getters read them back
 * when the content is composed, so they outlive recreation of the fragment. The click callbacks
 * are plain properties outside the bundle, so a fragment the system recreates starts with no-op
 * handlers.
 */
package com.zalrelio.mss.ui.helper.dialog.gpsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.zalrelio.mss.R

class GPSDialog : Hilt_GPSDialog() {

    /**
     * The drawable fallback applies when arguments is null or the id is 0. getInt returns 0 for a
     * missing or null entry.
     */
    private val iconId: Int
        get() = arguments?.getInt(ICON_ID)?.takeIf { it != 0 } ?: R.drawable.ic_warning_big
    private val title: String?
        get() = arguments?.getString(TITLE)
    private val message: String?
        get() = arguments?.getString(MESSAGE)
    private val secondMessage: String?
        get() = arguments?.getString(SECOND_MESSAGE)
    private val primaryButtonText: String?
        get() = arguments?.getString(PRIMARY_BUTTON_TEXT)
    private val secondaryButtonText: String?
        get() = arguments?.getString(SECONDARY_BUTTON_TEXT)

    /**
     * These are read when the content is composed, so assign them before the dialog is shown.
     */
    var onClickPrimaryButton: () -> Unit = {}
    var onClickSecondaryButton: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // This ties the composition to the fragment's view lifecycle, so it is disposed with
            // the view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GPSDialogView(
                    GPSDialogData(
                        iconId = iconId,
                        title = title,
                        message = message,
                        secondMessage = secondMessage,
                    ),
                    primaryButtonText = primaryButtonText,
                    secondaryButtonText = secondaryButtonText,
                    onClickPrimaryButton,
                    onClickSecondaryButton

                )
            }
        }
    }

    companion object {
        private const val ICON_ID = "icon_id"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val SECOND_MESSAGE = "second_message"
        private const val PRIMARY_BUTTON_TEXT = "primary_button_text"
        private const val SECONDARY_BUTTON_TEXT = "secondary_button_text"

        fun newGPSDialogInstance(
            iconId: Int? = null,
            title: String? = null,
            message: String? = null,
            secondMessage: String? = null,
            primaryButtonText: String? = null,
            secondaryButtonText: String? = null,
        ) = GPSDialog().apply {
            // Null arguments are stored as null entries. For example, newGPSDialogInstance(title =
            // "x") leaves iconId null, so the icon falls back to ic_warning_big, and message reads
            // back as null.
            arguments = bundleOf(
                ICON_ID to iconId,
                TITLE to title,
                MESSAGE to message,
                SECOND_MESSAGE to secondMessage,
                PRIMARY_BUTTON_TEXT to primaryButtonText,
                SECONDARY_BUTTON_TEXT to secondaryButtonText
            )
        }
    }
}
